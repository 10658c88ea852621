/*
 * Callbacks for the after-sale screens: paging indicators, the refund list, refund detail, generic
 * success, the carrier list and shipping-info success. Errors arrive through BaseView.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.RefundDetail;
import com.quavifen.anjigou.bean.RefundList;
import com.quavifen.anjigou.bean.ShippingName;

import java.util.ArrayList;
import java.util.List;

public interface AfterSaleView extends BaseView {

    void closeRefresh(boolean success);

    void closeLoadMore(boolean success);

    void showOrderList(ArrayList<RefundList> list);

    void showRefundDetail(RefundDetail refundDetail);

    void showSuccess();

    /**
     * Receives the whole response, not only its data list.
     */
    void getShipList(BaseResponse<List<ShippingName>> response);

    void deliveryGoodsSuccess();
}
