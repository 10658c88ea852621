/*
 * Drives a detail screen: it loads one detail record, sends like and follow requests, pages
 * through the article's comments and posts comments, reporting each result to a ForumDetailView.
 * Like and follow pass the caller's boolean straight back to the view on success without sending
 * it to the server. The comment list keeps page and hasMoreData between calls, and each accepted
 * page replaces mList rather than being added to it. All failures go through the view's showError.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.ArticleComment;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.BusinessDetail;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumDetailPresenter extends BasePresenter<ForumDetailView> {
    /**
     * page is the next comment page to request. hasMoreData turns false after a page shorter than
     * 15 comments.
     */
    int page = 1;
    boolean hasMoreData = true;

    /**
     * Holds only the most recently accepted page of comments.
     */
    List<ArticleComment> mList = new ArrayList<>();

    public ForumDetailPresenter(ForumDetailView articleDetailView) {
        super(articleDetailView);
    }


    /**
     * The token is added only for a logged-in user, so a guest request carries only the id.
     */
    public void getBusinessDetail(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        if (App.getInstance().isLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        addDisposable(apiServer.getBusinessDetail(map), new BaseObserver<BusinessDetail>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<BusinessDetail> t) {
                if (baseView != null) {
                    baseView.onDetailSuccess(t.getData());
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

    /**
     * hasCLickUp is not sent to the server. It is handed back to onClickUpSuccess only when the
     * request succeeds, and a failure leaves the view's state untouched.
     */
    public void clickUp(String id, boolean hasCLickUp) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", id);

        addDisposable(apiServer.clickup(map), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                if (baseView != null) {
                    baseView.onClickUpSuccess(hasCLickUp);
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

    /**
     * Sends the token unconditionally along with to_id. hasFollow is returned unchanged to
     * onFollowSuccess, and only on success.
     */
    public void follow(String id, boolean hasFollow) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("to_id", id);
        addDisposable(apiServer.follow(map), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                if (baseView != null) {
                    baseView.onFollowSuccess(hasFollow);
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

    /**
     * No token is sent for the comment list. refresh resets paging before the map is built.
     */
    public void getCommentList(boolean refresh, String article_id) {
        if (refresh) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(15));
        map.put("id", article_id);
        addDisposable(apiServer.getCommentlist(map), new BaseObserver<List<ArticleComment>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<ArticleComment>> t) {
                if (baseView != null) {
                    if (refresh) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    // Example: a first page of 15 comments moves page to 2 and is shown. A second
                    // page of 9 comments replaces it, sets hasMoreData false, and calls
                    // closeLoadMore(false) after the earlier closeLoadMore(true).
                    if (hasMoreData && !Utils.isNullOrEmpty(t.getData())) {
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
     * article_id is sent as id and comment_id as cid. Success only calls postCommentSuccess,
     * leaving any reload of the comment list to the view.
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
