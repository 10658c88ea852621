/*
 * View for ChangePhonePresenter, which gets back the requested scene and a final success signal.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;

public interface ChangePhoneView extends BaseView {
    void sendCodeSuccess(int scene);
    void onSuccess();
}
