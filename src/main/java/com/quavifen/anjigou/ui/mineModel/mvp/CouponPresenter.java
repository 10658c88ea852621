/*
 * Presenter for the user's coupon list. getMyCouponList reads the token from SpUtils rather than
 * App, sends it with the coupon type under "tid", and passes the returned MyCoupon list to
 * CouponView.onSuccess. Errors go to showError only when baseView is not null.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.MyCoupon;
import com.quavifen.anjigou.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//我的优惠券P层
public class CouponPresenter extends BasePresenter<CouponView> {

    int page = 1;
    boolean hasMoreData = true;
    List<MyCoupon> mList = new ArrayList<>();

    public CouponPresenter(CouponView view) {
        super(view);
    }

    //获取我的优惠券列表
    public void getMyCouponList(String type) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read from SpUtils under the key "token". If nothing is stored, the empty
        // string is sent.
        String token = (String) SpUtils.getParam("token", "");
        map.put("token", token);
        map.put("tid", String.valueOf(type));
        addDisposable(apiServer.getMyCouponList(map), new BaseObserver<List<MyCoupon>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<MyCoupon>> listBaseResponse) {
                if (baseView != null) {
                    baseView.onSuccess(listBaseResponse.getData());
                }
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }
}
