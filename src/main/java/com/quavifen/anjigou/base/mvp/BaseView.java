package com.quavifen.anjigou.base.mvp;

import com.quavifen.anjigou.bean.BaseResponse;

/**
 * Implemented by BaseActivity and BaseFragment; BaseObserver and presenters call through it for
 * loading state and errors.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    /**
     * 服务器返回了失败的状态码
     */
    void onErrorCode(BaseResponse model);
}
