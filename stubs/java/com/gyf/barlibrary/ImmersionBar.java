// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which the registry does not serve; written from this app's calls.
// Status-bar styling is a device feature: this stand-in applies nothing.
package com.gyf.barlibrary;

import android.support.v4.app.Fragment;

public class ImmersionBar {

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar();
    }
}
