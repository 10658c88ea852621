// Stand-in for XPopup 1.x (com.lxj.xpopup), which the registry does not serve; written from this app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Dialog-like box in the middle of the window (the base layout).
 */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
