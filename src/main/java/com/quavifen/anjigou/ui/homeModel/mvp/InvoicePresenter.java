/*
 * Fetches invoice type data using an empty parameter map, so no token is sent, and passes the
 * result to InvoiceView.onSuccess. Both outcomes hide the loading indicator explicitly. Errors are
 * shown as a short toast instead of through the view.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.InvoiceType;
import com.quavifen.anjigou.util.ToastUtil;

import java.util.HashMap;

public class InvoicePresenter extends BasePresenter<InvoiceView> {
    public InvoicePresenter(InvoiceView view) {
        super(view);
    }

    public void invoice() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.invoice(map), new BaseObserver<InvoiceType>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<InvoiceType> response) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onSuccess(response.getData());
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    ToastUtil.showShort(message);
                }

            }
        });
    }
}
