/*
 * Payment callbacks: the list of payment methods, payment data to act on, and notice that payment
 * has already completed.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.PayBean;
import com.quavifen.anjigou.bean.PayWay;

import java.util.List;

public interface PayView extends BaseView {
    void onPayWaySuccess(List<PayWay> data);

    void onPay(PayBean data);

    void onYEPaySuccess();
}
