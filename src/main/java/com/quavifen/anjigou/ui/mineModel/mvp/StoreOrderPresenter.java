/*
 * Loads the courier name list and submits shipping details for a store order on behalf of a
 * StoreOrderView. getShippingList hands the view the whole BaseResponse. storeshippingedit ignores
 * the returned ShipList data and only calls showSuccess.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.ShipList;
import com.quavifen.anjigou.bean.ShippingName;

import java.util.HashMap;
import java.util.List;

public class StoreOrderPresenter extends BasePresenter<StoreOrderView> {
        public StoreOrderPresenter(StoreOrderView baseView) {
            super(baseView);
        }

        // 快递名称列表
        public void getShippingList(  ){
            HashMap<String, String> map = new HashMap<>();
            addDisposable(apiServer.getshippinglist(map), new BaseObserver<List<ShippingName>>(baseView, true) {
                @Override
                public void onSuccess(BaseResponse<List<ShippingName>> listBaseResponse) {
                    if (baseView != null) {
                        baseView.getShipList(listBaseResponse);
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

        // 店铺订单发货编辑
        public void storeshippingedit(String order_sn , String shippingCode ,String shippingName , String shippingNumber , String deliveryId , int delivery_type ){
            // All shipping fields are put as given. deliveryId must be non-null because isEmpty is
            // called on it directly, and an empty string leaves delivery_id out of the request.
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("order_sn", order_sn);
            map.put("shipping_code", shippingCode);
            map.put("shipping_name", shippingName);
            map.put("shipping_number", shippingNumber);
            if (!deliveryId.isEmpty()){
                map.put("delivery_id", deliveryId);
            }
            // delivery_type is sent as its decimal string, so 1 becomes "1".
            map.put("delivery_type", String.valueOf(delivery_type));

            addDisposable(apiServer.storeshippingedit(map), new BaseObserver<List<ShipList>>(baseView, true) {
                @Override
                public void onSuccess(BaseResponse<List<ShipList>> listBaseResponse) {
                    if (baseView != null) {
                        baseView.showSuccess();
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
