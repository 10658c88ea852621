/*
 * Callbacks WriteOrderPresenter uses to deliver confirmation data, delivery times, address
 * amounts, shipping options, submitted orders, points-exchange results and recalculated totals. It
 * also has a separate failure callback, onError, used only for the confirmation load.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.AddressMoney;
import com.quavifen.anjigou.bean.AsyncUpdateCart;
import com.quavifen.anjigou.bean.IntegralOrder;
import com.quavifen.anjigou.bean.SendTime;
import com.quavifen.anjigou.bean.ShippingName;
import com.quavifen.anjigou.bean.SubmitOrder;
import com.quavifen.anjigou.bean.WriteOrder;

import java.util.List;

public interface WriteOrderView extends BaseView {

    void onSuccess(WriteOrder bean);

    void onError(String msg);

    void onSendTimeSuccess(List<SendTime> bean);

    void onAddressMoneySuccess(List<AddressMoney> bean);

    /**
     * Receives the created order together with the same payment password that placeorder sent.
     */
    void onSubmitOrder(SubmitOrder bean,String payPassword);

    void onShipping(List<ShippingName> list);

    void onSuccessIntegral(IntegralOrder bean);

    void onSuccessIt();

    void onSuccessAsync(AsyncUpdateCart bean);
}
