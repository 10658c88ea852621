/*
 * Callbacks a product detail screen implements so that GoodsDetailPresenter can hand it the result
 * of each request.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.AddCart;
import com.quavifen.anjigou.bean.FlashSaleList;
import com.quavifen.anjigou.bean.GoodsDetailBean;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;

import java.util.ArrayList;
import java.util.List;

public interface GoodsDetailView extends BaseView {
    void onGoodsInfo(GoodsDetailBean o);
    void onGoodsInfo2(GoodsDetailBean o);
    void onCollect(boolean isCollect);
    void onSpecSuccess(List<SpecBean> List);
    void onSpecPriceSuccess( SpecPriceBean specPriceBean);
    /**
     * list is the presenter's collected flash-sale list, passed as the same object rather than a
     * copy, and data is the latest response body.
     */
    void flashSaleSuccess(ArrayList<FlashSaleList.FlashSale> list, FlashSaleList data);
    void onAddCart(AddCart addCart);
    void barGainSuccess(String bar_id);
    void closeLoadMore(boolean isShow);

    void onCartGoods();
}
