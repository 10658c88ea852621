/*
 * Callbacks for ChangePwdPresenter: code sent and password changed.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;

public interface ChangePwdView extends BaseView {
    void sendCodeSuccess();
    void onSuccess();
}
