/*
 * Callbacks for the store-side return screens: closing of refresh and load-more, the accumulated
 * list, one request's detail, and the server message after an action.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ReturnGoodsDetail;
import com.quavifen.anjigou.bean.StoreReturnList;

import java.util.ArrayList;

public interface AfterSaleSellView extends BaseView {

    void closeRefresh(boolean success);

    void closeLoadMore(boolean success);

    void showStoreReturnList(ArrayList<StoreReturnList> list);

    void showDetail(ReturnGoodsDetail detail);

    void actionSuccess(String msg);
}
