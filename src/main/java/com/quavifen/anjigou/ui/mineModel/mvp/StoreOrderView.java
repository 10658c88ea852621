/*
 * Callbacks that StoreOrderPresenter uses to confirm a shipping edit and to pass the courier list
 * wrapped in its full BaseResponse.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.ShippingName;

import java.util.List;

public interface StoreOrderView extends BaseView {
    void showSuccess();
    void getShipList(BaseResponse<List<ShippingName>> listBaseResponse);
}
