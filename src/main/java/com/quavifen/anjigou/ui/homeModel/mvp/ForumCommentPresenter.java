/*
 * Pages through the replies under one comment and posts new replies for a ForumCommentView.
 * getCommentList sends the page number, a page size of 15 and the comment id, and keeps page and
 * hasMoreData between calls. Each accepted page replaces mList rather than being added to it, so
 * the view receives only the most recent page. Both calls put the app token unconditionally.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.ArticleComment;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumCommentPresenter extends BasePresenter<ForumCommentView> {
    /**
     * page is the next page to request. hasMoreData turns false after a page shorter than 15 rows.
     */
    int page = 1;
    boolean hasMoreData = true;

    List<ArticleComment.SubList> mList = new ArrayList<>();

    public ForumCommentPresenter(ForumCommentView articleDetailView) {
        super(articleDetailView);
    }


    public void getCommentList(boolean refresh, String comment_id) {
        if (refresh) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(15));
        map.put("id", comment_id);
        addDisposable(apiServer.getreply(map), new BaseObserver<List<ArticleComment.SubList>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<ArticleComment.SubList>> t) {
                if (baseView != null) {
                    if (refresh) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    if (hasMoreData && !Utils.isNullOrEmpty(t.getData())) {
                        // Example: a full page of 15 moves page from 1 to 2 and the view gets
                        // those 15 rows. A next page of 6 replaces them with the 6 rows and sets
                        // hasMoreData false.
                        mList = t.getData();

                        if (t.getData().size() < 15) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else {
                            page++;
                        }
                    }
                    // This is called on every success, so once hasMoreData is false a load-more
                    // hands the view the last accepted page again.
                    baseView.onCommentListSuccess(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (refresh) {
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(msg);
                }
            }
        });

    }


    /**
     * article_id is sent as id and comment_id as cid. Success only notifies the view, so reloading
     * the reply list is left to the view.
     */
    public void articleComment(String article_id, String comment_id, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", article_id);
        map.put("cid", comment_id);
        map.put("content", content);
        addDisposable(apiServer.articleComment(map), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                if (baseView != null) {
                    baseView.postCommentSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
