// Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout), which the registry serves only as an androidx build; written from this app's calls.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Text tabs from CustomTabEntity titles (icons are not drawn).
 */
public class CommonTabLayout extends TabStrip {

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        List<String> titles = new ArrayList<>();
        // The library throws IllegalStateException on a null or empty list, while this stub builds
        // no tabs for an empty one.
        for (CustomTabEntity entity : tabEntitys) {
            titles.add(entity.getTabTitle());
        }
        setTitles(titles);
    }
}
