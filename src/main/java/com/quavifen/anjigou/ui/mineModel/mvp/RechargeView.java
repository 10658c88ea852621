/*
 * Outcomes of RechargePresenter.getPay: the payment completed, or payment data was returned.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.PayBean;

public interface RechargeView extends BaseView {

    void onYEPaySuccess();

    void onPay(PayBean bean);
}
