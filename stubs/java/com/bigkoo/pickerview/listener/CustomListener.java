// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which the registry does not serve.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Android-PickerView passes the whole inflated custom layout here, wheels included, not just the
 * bar.
 */
public interface CustomListener {
    /** Gets the inflated custom layout (the bar above the wheel columns). */
    void customLayout(View v);
}
