/*
 * Callbacks ForumCommentPresenter uses to deliver a page of replies, confirm a posted reply, and
 * end refresh or load-more states.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ArticleComment;

import java.util.List;

public interface ForumCommentView extends BaseView {
    void onCommentListSuccess(List<ArticleComment.SubList> data);

    void postCommentSuccess();

    void closeLoadMore(boolean hasMoreData);

    void closeRefresh(boolean succrss);
}
