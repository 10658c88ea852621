/*
 * Callbacks through which ForumPresenter delivers business data, list pages and clickUp results,
 * and ends the screen's refresh and load-more indicators.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.BusinessBean;
import com.quavifen.anjigou.bean.BusinessList;

import java.util.List;

public interface ForumView extends BaseView {
    void onBusinessSuccess(BusinessBean businessBean);

    void onBusinessListSuccess(List<BusinessList> businessList);

    void onClickUpSuccess(boolean Uprised, int position);

    void closeRefresh(boolean isShow);

    void closeLoadMore(boolean isShow);

}
