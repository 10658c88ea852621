/*
 * Callbacks FollowFansPresenter uses to report a follow, end refresh or load-more states, and show
 * the accumulated fans list.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.Fans;

import java.util.List;

public interface FollowFansView extends BaseView {
    void onFollowSuccess();

    void closeLoadMore(boolean hasMoreData);

    void closeRefresh(boolean succrss);

    void showFansList(List<Fans> mList);
}
