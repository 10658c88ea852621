// Stand-in for the TurntableView library module (com.turntableview), which no registry serves; it draws plain coloured sectors with their names.
package com.turntableview;

public interface ITurntableListener {
    void onStart();

    /** position: the prize the wheel stopped on, name: its text. */
    void onEnd(int position, String name);
}
