/*
 * Callbacks that SalesAnalysisPresenter uses to deliver sales analysis results and to close the
 * refresh and load-more indicators of its paged list, in addition to the BaseView loading and
 * error methods.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ProvinceBean;
import com.quavifen.anjigou.bean.StoreSellerBean;
import com.quavifen.anjigou.bean.StoreSellerList;
import com.quavifen.anjigou.bean.StoreSellerOrder;

import java.util.List;

public interface SalesAnalysisView extends BaseView {
    void closeRefresh(boolean isSuccess);

    void closeLoadMore(boolean hasMore);
    void storeSellerSuccess(StoreSellerBean storeSellerBean);
    void storeSellerOrderSuccess(List<StoreSellerOrder> list);
    void onProvinceSuccess(List<ProvinceBean> list);
    void storeSellerListSuccess(List<StoreSellerList> list);
}
