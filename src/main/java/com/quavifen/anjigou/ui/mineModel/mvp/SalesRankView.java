/*
 * Callbacks that SalesRankPreasnter uses to deliver the ranking list and the province list, and to
 * close the list's refresh and load-more indicators.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ProvinceBean;
import com.quavifen.anjigou.bean.SellerRankBean;

import java.util.List;

public interface SalesRankView extends BaseView {
    void closeRefresh(boolean isSuccess);

    void closeLoadMore(boolean hasMore);
    void onProvinceSuccess(List<ProvinceBean> list);
    void onSuccess(List<SellerRankBean> list);
}
