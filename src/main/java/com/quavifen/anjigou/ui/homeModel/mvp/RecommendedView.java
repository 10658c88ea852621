/*
 * Receives category data from RecommendedPresenter. currentTab echoes the value given to
 * getGoodsCategory, not the cid that was sent.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsCategory;

import java.util.List;

public interface RecommendedView extends BaseView {
    void showGoodsCategory(GoodsCategory data, int currentTab);

    void showGoodSearchCategory(List<GoodSearchCategory> data);
}
