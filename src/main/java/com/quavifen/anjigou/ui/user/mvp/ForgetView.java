/*
 * Callbacks ForgetPresenter calls once a code is sent or login succeeds.
 */
package com.quavifen.anjigou.ui.user.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;

public interface ForgetView extends BaseView {
    void loginSuccess();
    void sendCodeSuccess();
}
