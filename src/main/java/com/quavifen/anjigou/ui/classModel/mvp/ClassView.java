/*
 * Callbacks that ClassPresenter uses to deliver category, search-category, paged goods and
 * points-shop results, and to end a refresh or load-more with a success or has-more flag.
 */
package com.quavifen.anjigou.ui.classModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.GoodsCategory;
import com.quavifen.anjigou.bean.IntegralShop;

import java.util.List;

public interface ClassView extends BaseView {

    void showGoodsCategory(GoodsCategory goodsCategory,int cid);
    void  showGoodSearchCategory(List<GoodSearchCategory> goodsCategory);
    void onGoodsSuccess(List<GoodsBean.GoodsList> list);

    void closeRefresh(boolean isSuccess);

    void closeLoadMore(boolean moreData);
    void showIntegralShop(IntegralShop integralShop);
}
