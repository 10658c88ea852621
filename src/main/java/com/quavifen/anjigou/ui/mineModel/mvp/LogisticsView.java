/*
 * Callbacks through which LogisticsPresenter delivers one shipment's detail or an order's shipment
 * list to the screen.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.Shipping;
import com.quavifen.anjigou.bean.ShippingList;

import java.util.List;

public interface LogisticsView extends BaseView {
     void showShipping(Shipping data);
     void showShipList(List<ShippingList> data);
}
