/*
 * Callbacks that HomepagePresenter uses to return results: closeRefresh takes whether the refresh
 * succeeded, and closeLoadMore whether more pages remain.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.BusinessList;
import com.quavifen.anjigou.bean.UserBusiness;

import java.util.List;

public interface HomepageView extends BaseView {
    void onUserBusinessSuccess(UserBusiness data);

    void onBusinessListSuccess(List<BusinessList> data);

    void onDelSuccess();

    void onClickUpSuccess(boolean isUp, int pos);

    void onFollowSuccess();

    void closeRefresh(boolean success);

    void closeLoadMore(boolean hasData);
}
