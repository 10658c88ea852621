/*
 * The single callback LoginPresenter invokes after the token is saved.
 */
package com.quavifen.anjigou.ui.user.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;

public interface LoginView extends BaseView {
    void loginSuccess();
}
