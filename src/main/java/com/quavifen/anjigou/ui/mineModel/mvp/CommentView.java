/*
 * View for CommentPresenter. It receives comment details, the accumulated comment list and the
 * count text, and it is told when refresh or load-more ends. A false argument to closeLoadMore
 * means no more pages.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.CommentDetail;
import com.quavifen.anjigou.bean.CommentList;

import java.util.List;

public interface CommentView extends BaseView {
    void showComment(List<CommentDetail> detail);
    void showCommentList(List<CommentList.Comments> commentList);
    /**
     * 关闭加载更多
     */
    void closeLoadMore(boolean isOpenLoadMore);

    /**
     * 关闭刷新
     */
    void closeRefresh(boolean isOpenRefresh);
    //显示评价总数
    void showCommentNum(String num);
    /**
     * Called after addcomment succeeds. No payload is passed.
     */
    void showSuccess();
}
