/*
 * Callbacks the home screen implements for HomePresenter's index, dynamic feed and paged goods
 * results, plus closing its refresh and load-more indicators.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.Dynamic;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.HomeBean;

import java.util.List;

public interface HomeView extends BaseView {

    void onSuccess(HomeBean data);
    void onSuccessDynamic(Dynamic data);
    void onGoodsSuccess(List<GoodsBean.GoodsList> List);

    void closeRefresh(boolean isShow);

    void closeLoadMore(boolean isShow);
}
