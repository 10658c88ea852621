/*
 * Callbacks ForumDetailPresenter uses to show the detail record, echo like and follow toggles
 * after success, show a page of comments, confirm a posted comment, and end refresh or load-more
 * states.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ArticleComment;
import com.quavifen.anjigou.bean.BusinessDetail;

import java.util.List;

public interface ForumDetailView extends BaseView {
    void onDetailSuccess(BusinessDetail data);

    void onClickUpSuccess(boolean hasCLickUp);

    void onFollowSuccess(boolean hasFollow);

    void onCommentListSuccess(List<ArticleComment> data);

    void postCommentSuccess();

    void closeLoadMore(boolean hasMoreData);

    void closeRefresh(boolean succrss);
}
