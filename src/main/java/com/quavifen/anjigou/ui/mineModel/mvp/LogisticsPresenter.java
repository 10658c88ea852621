/*
 * Fetches an order's shipment list and the detail of one shipment, sending each result unchanged
 * to a LogisticsView, or the error text to showError. Both requests carry the token from App, and
 * each callback checks that the view is still set.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.Shipping;
import com.quavifen.anjigou.bean.ShippingList;

import java.util.HashMap;
import java.util.List;

public class LogisticsPresenter extends BasePresenter<LogisticsView> {

    public LogisticsPresenter(LogisticsView baseView) {
        super(baseView);
    }

    public void getShippingList(String orderSn,String storeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // ordersn is always sent here; an empty storeId leaves store_id out, and storeId must not
        // be null because isEmpty is called on it.
        map.put("ordersn",orderSn);
        if(!storeId.isEmpty())
            map.put("store_id", storeId);
        addDisposable(apiServer.getShippingLists(map), new BaseObserver<List<ShippingList>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<ShippingList>> response) {
                if (baseView!= null){
                    baseView.showShipList(response.getData());
                }

            }
            @Override
            public void onError(String msg) {
                if (baseView!= null){
                    baseView.showError(msg);
                }
            }
        });

    }
    public void getShipping(String orderSn,String id,String typeid,String storeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // Unlike getShippingList, ordersn is optional in this request, while id and typeid are
        // always sent.
        if(!orderSn.isEmpty())
            map.put("ordersn",orderSn);
        map.put("id",id);
        map.put("typeid",typeid);
        if(!storeId.isEmpty())
            map.put("store_id", storeId);
        addDisposable(apiServer.getShipping(map), new BaseObserver<Shipping>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<Shipping> response) {
                if (baseView!= null){
                    baseView.showShipping(response.getData());
                }

            }
            @Override
            public void onError(String msg) {
                if (baseView!= null){
                    baseView.showError(msg);
                }
            }
        });
    }
}
