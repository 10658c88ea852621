/*
 * Callbacks from InformationPresenter: the article detail, the current list, and signals that
 * close the refresh and load-more indicators.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.bean.Information;

import java.util.List;

public interface InformationView extends BaseView {
    void getInformationSuccess(ArticleDetail data);
    void getListSuccess(List<Information> data);
    void closeRefresh(boolean hasData);

    void closeLoadMore(boolean hasData);
}
