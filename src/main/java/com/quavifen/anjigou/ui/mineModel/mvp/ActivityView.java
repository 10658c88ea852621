/*
 * Callbacks ActivityPresenter uses to hand back sections, section pages, coupons, turntable
 * results and refresh or load-more state.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ActivityBean;

import java.util.ArrayList;
import java.util.List;

public interface ActivityView extends BaseView {

    void closeRefresh(boolean isRefresh);

    void closeLoadMore(boolean isLoadMore);

    void getActSuccess(ActivityBean data, int typeid);

    void showTurn(Integer data);

    /**
     * list and title are parallel: title.get(i) names list.get(i).
     */
    void onIndexSuccess(ArrayList<ActivityBean> list, ArrayList<String> title);

    void onCouponSuccess(List<ActivityBean.Coupon> couponlist, ArrayList<String> title);
}
