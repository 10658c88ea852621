/*
 * Callbacks StorePresenter uses to deliver store data, goods pages, categories, specs, prices and
 * collect results. It also has the refresh and load-more indicator controls that getGoodsList
 * drives.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.bean.Store;

import java.util.List;

public interface StoreView extends BaseView {
    void onCollect(boolean collect);

    void onGoodsSuccess(List<GoodsBean.GoodsList> bean);

    void onSpecPriceSuccess(SpecPriceBean bean);

    void onSpecSuccess(List<SpecBean> bean);

    void showGoodSearchCategory(List<GoodSearchCategory> data);

    void showStore(Store data);

    void closeRefresh(boolean success);

    /**
     * Receives false when no more pages remain or when the load-more request failed.
     */
    void closeLoadMore(boolean hasMoreData);
}
