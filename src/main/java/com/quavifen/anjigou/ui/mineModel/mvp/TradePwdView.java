/*
 * Callbacks for the trade password flow: the code was sent, and the password was changed.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;

public interface TradePwdView extends BaseView {
    void sendCodeSuccess();

    void onSuccess();
}
