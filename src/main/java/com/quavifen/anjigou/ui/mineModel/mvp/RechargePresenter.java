/*
 * Requests payment for a recharge. It sends the token, the payment code, the account value and the
 * fixed source "1", then tells RechargeView either that the payment is already complete or passes
 * the returned PayBean so the view can go on with the payment.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.PayBean;

import java.io.IOException;
import java.util.HashMap;

public class RechargePresenter extends BasePresenter<RechargeView> {

    public RechargePresenter(RechargeView view) {
        super(view);
    }


    public void getPay(String pay_code, String account) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("pay_code", pay_code);
        map.put("account", account);
        map.put("source", "1");
        addDisposable(apiServer.getPay(map), new BaseObserver<PayBean>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<PayBean> baseResponse) throws IOException {
                if (baseView != null) {
                    baseView.hideLoading();
                    // Completion is recognized only when errcode is "1" and the message equals
                    // this fixed text exactly. Any other successful response goes to onPay with
                    // its data.
                    if (baseResponse.getErrcode().equals("1") && baseResponse.getMessage().equals("支付完成")) {
                        baseView.onYEPaySuccess();
                    } else {
                        baseView.onPay(baseResponse.getData());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
