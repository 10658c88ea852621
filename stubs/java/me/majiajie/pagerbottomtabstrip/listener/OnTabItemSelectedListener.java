// Stand-in for PagerBottomTabStrip 2.x (me.majiajie.pagerbottomtabstrip), which the registry does not serve; written from this app's calls.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    /**
     * @param index the newly selected tab
     * @param old   the tab selected before
     */
    void onSelected(int index, int old);

    void onRepeat(int index);
}
