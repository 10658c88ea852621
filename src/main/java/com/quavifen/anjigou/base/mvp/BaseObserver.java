/*
 * Base subscriber for BaseResponse streams. When asked, it shows the view's loading dialog on
 * subscribe and hides it on any outcome. Responses are split on errcode, and every failure is
 * reduced to a single string, so subclasses implement only onSuccess and onError(String). view may
 * be null, and then only the callbacks run.
 */
package com.quavifen.anjigou.base.mvp;

import com.google.gson.JsonParseException;
import com.quavifen.anjigou.bean.BaseResponse;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;

/**
 * 统一处理接口结果：errcode 为 "1" 时交给 onSuccess，否则把服务器的提示交给 onError
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {
    /**
     * Compared with equals, so a null errcode counts as failure.
     */
    public static final String SUCCESS = "1";

    protected BaseView view;
    private final boolean isShowDialog;

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        // onStart runs when the observer is subscribed, before any request result arrives.
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<T> o) {
        // Hiding first means a success, a server error or an exception from onSuccess all dismiss
        // the dialog.
        hideDialog();
        if (SUCCESS.equals(o.getErrcode())) {
            try {
                onSuccess(o);
            } catch (IOException e) {
                // An IOException thrown inside onSuccess goes to onError(String) with its message.
                onError(e.getMessage());
            }
        } else {
            if (view != null) {
                // The view gets the whole response before the message is passed on to onError.
                view.onErrorCode(o);
            }
            onError(o.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        hideDialog();
        // A Gson parse failure and an I/O failure such as a timeout or no connection each get a
        // fixed message. Anything else passes its own message on, and String.valueOf turns a null
        // message into "null".
        if (e instanceof JsonParseException) {
            onError("数据解析失败");
        } else if (e instanceof IOException) {
            onError("网络连接失败，请检查网络");
        } else {
            onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    private void hideDialog() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(BaseResponse<T> o) throws IOException;

    public abstract void onError(String msg);
}
