// Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout), which the registry serves only as an androidx build; written from this app's calls.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Segmented bar: the selected segment is filled, so it shows even with empty titles.
 */
public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        // The library throws IllegalStateException on null or empty titles, while an empty array
        // here only leaves the bar blank.
        setTitles(Arrays.asList(titles));
    }

    @Override
    void paintTab(TextView tab, boolean selected) {
        tab.setTextColor(selected ? 0xffffffff : 0xff333333);
        tab.setBackgroundColor(selected ? 0xffe60d0d : 0);
    }
}
