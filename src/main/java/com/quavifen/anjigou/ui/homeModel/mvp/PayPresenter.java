/*
 * Handles payment. payWay lists the available payment methods, and getPay requests payment for an
 * order with the chosen method. Both send the session token, hide loading on either outcome, and
 * toast errors. getPay's success path splits in two: a payment the server reports as already
 * complete goes to onYEPaySuccess, and anything else goes to onPay with the returned PayBean for
 * the view to continue.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import android.text.TextUtils;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.PayBean;
import com.quavifen.anjigou.bean.PayWay;
import com.quavifen.anjigou.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class PayPresenter extends BasePresenter<PayView> {
    public PayPresenter(PayView view) {
        super(view);
    }

    public void payWay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        addDisposable(apiServer.pay_way(map), new BaseObserver<List<PayWay>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<PayWay>> response) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onPayWaySuccess(response.getData());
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

    public void getPay(String source, String order_sn, String pay_code, String is_master_order, String pay_password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("source", source);
        map.put("ordersn", order_sn);
        map.put("pay_code", pay_code);
        map.put("is_master_order", is_master_order);
        // The password is sent only when non-empty. TextUtils.isEmpty also treats null as empty,
        // so null is accepted here.
        if (!TextUtils.isEmpty(pay_password)) {
            map.put("pay_password", pay_password);
        }
        addDisposable(apiServer.getPayCode(map), new BaseObserver<PayBean>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<PayBean> response) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // A payment counts as completed only when errcode is "1" and the message is
                    // exactly "支付完成" (payment complete). Any other text, even with errcode 1,
                    // falls through to onPay. Both getters must be non-null or equals throws.
                    if (response.getErrcode().equals("1") && response.getMessage().equals("支付完成")) {
                        baseView.onYEPaySuccess();

                    } else {
                        baseView.onPay(response.getData());
                    }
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
