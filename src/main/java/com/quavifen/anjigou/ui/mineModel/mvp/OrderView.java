/*
 * Callbacks through which OrderPresenter shows order lists, details, shipping records and action
 * results. closeRefresh receives whether the refresh succeeded. closeLoadMore receives
 * hasMoreData, or false after an error.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.OrderDetailed;
import com.quavifen.anjigou.bean.Orderlist;
import com.quavifen.anjigou.bean.ShippingList;
import com.quavifen.anjigou.bean.StoreOrderDetailed;
import com.quavifen.anjigou.bean.StoreOrderlist;

import java.util.ArrayList;
import java.util.List;

public interface OrderView extends BaseView {

    void showOrderList(ArrayList<Orderlist> orderlist);

    void showStoreOrderList(ArrayList<StoreOrderlist> orderlist);

    void showShipList(List<ShippingList> shippingLists);

    void showSuccess();

    void showOrderDetailed(OrderDetailed bean);

    void showStoreOrderDetailed(StoreOrderDetailed bean);

    void closeRefresh(boolean flag);


    void closeLoadMore(boolean flag);
}
