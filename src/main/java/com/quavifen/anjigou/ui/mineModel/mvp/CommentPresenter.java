/*
 * Presenter for order and product comments. getCommentDetail fetches existing comments for an
 * order. addcomment builds one multipart request from per-item ratings, texts and photos.
 * getCommentList pages through a product's comments 15 at a time. The paging fields page,
 * hasMoreData and mList persist across getCommentList calls. Because page starts at 0 and
 * hasMoreData at false, the first call must pass isFresh true, or its results are never appended.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.http.RetrofitUtil;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.CommentDetail;
import com.quavifen.anjigou.bean.CommentList;
import com.quavifen.anjigou.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class CommentPresenter extends BasePresenter<CommentView> {

    /**
     * This is the next page number to request. It is set to 1 on refresh and raised by one after
     * each full page.
     */
    private int page;
    /**
     * Once this is false, later load-more responses are ignored, and only a refresh sets it back
     * to true.
     */
    private boolean hasMoreData;
    /**
     * Scratch holder for the parts built for one item. It is overwritten on each loop pass and
     * copied into mlist.
     */
    private List<MultipartBody.Part> parts;
    /**
     * Comments accumulated over all pages. The same list instance is handed to showCommentList
     * each time.
     */
    List<CommentList.Comments> mList = new ArrayList<>();

    public CommentPresenter(CommentView baseView) {
        super(baseView);
    }

    public void getCommentDetail(String orderSn) {
        // The token and order number are passed as direct arguments. The CommentDetail list goes
        // to showComment.
        addDisposable(apiServer.getCommentDetail(App.getInstance().getToken(), orderSn), new BaseObserver<List<CommentDetail>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<CommentDetail>> baseResponse) {
                if (baseView != null) {
                    baseView.showComment(baseResponse.getData());
                }
            }

            @Override
            public void onError(String onError) {
                if (baseView != null) {
                    baseView.showError(onError);
                }
            }
        });
    }

    /**
     * Preconditions: rankMap and imagesMap must have keys 0 to size-1; rec_id must be at
     * least as long as each map and as content; and imagesMap.get(i) must not be null. Each field
     * name ends with its rec_id, for example "ranknum12" or "content12".
     */
    public void addcomment(String orderSn, HashMap<Integer, String> rankMap, List<String> content, HashMap<Integer, List<File>> imagesMap, List<String> rec_id) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", App.getInstance().getToken());
        paramsMap.put("ordersn", orderSn);
        // The loop calls rankMap.get(i) with the boxed index, so the keys must be exactly 0 to
        // size-1, or a value comes back null.
        for (int i = 0; i < rankMap.size(); i++) {
            paramsMap.put("ranknum" + rec_id.get(i), rankMap.get(i));
        }
        for (int i = 0; i < content.size(); i++) {
            paramsMap.put("content" + rec_id.get(i), content.get(i));
        }
        // All rec_ids are also sent together as one field, built by Utils.joinWithCommas.
        paramsMap.put("rec_id", Utils.joinWithCommas(rec_id));
        List<MultipartBody.Part> mlist = new ArrayList<>();
        for (int i = 0; i < imagesMap.size(); i++) {
            List<File> filelist = imagesMap.get(i);//根据下标索引
            // An item with an empty photo list adds no parts. With rec_id "12", photos go under
            // "images12[]".
            if (filelist.size() > 0) {
                parts = RetrofitUtil.filesToMultipartBodyParts(filelist, "images" + rec_id.get(i) + "[]");
                mlist.addAll(parts);
            }

        }
        // If no item had photos, one part with an empty name and value is added, so the list
        // passed to addcomment always holds at least one part.
        if (mlist.size() == 0) {
            mlist.add(MultipartBody.Part.createFormData("", ""));
        }
        addDisposable(apiServer.addcomment(paramsMap, mlist), new BaseObserver<Object>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (baseView != null) {
                    baseView.showSuccess();
                }
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }

    /**
     * Example: refresh, and 15 comments arrive, so page becomes 2. Load more, and 7 arrive, so
     * hasMoreData becomes false and closeLoadMore(false) is called.
     */
    public void getCommentList(String gid, boolean isFresh) {
        if (isFresh) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("p", String.valueOf(page));
        // The page size of 15 must match the less-than-15 check below, which decides whether more
        // pages exist.
        map.put("psize", "15");
        map.put("gid", gid);
        addDisposable(apiServer.getCommentList(map), new BaseObserver<CommentList>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<CommentList> response) {
                if (baseView != null) {
                    if (isFresh) {
                        //刷新之后
                        baseView.closeRefresh(true);
                        // mList is cleared only when a refresh succeeds, so a failed refresh
                        // leaves the earlier list in place.
                        mList.clear();
                    } else {
                        //加载之后
                        baseView.closeLoadMore(true);
                    }
                    // An empty or missing page changes neither page nor hasMoreData, so the next
                    // load-more asks for the same page again.
                    if (!Utils.isNullOrEmpty(response.getData().getCommentlist()) && hasMoreData) {
                        mList.addAll(response.getData().getCommentlist());
                        if (response.getData().getCommentlist().size() < 15) {
                            hasMoreData = false;
                            // On the load-more path this follows the earlier closeLoadMore(true),
                            // so the view receives true and then false.
                            baseView.closeLoadMore(hasMoreData);
                        } else {
                            hasMoreData = true;
                            page++;
                        }
                    }
                    // The list and the count text are pushed even when nothing was appended.
                    baseView.showCommentList(mList);
                    baseView.showCommentNum(response.getData().getCommenttext());
                }
            }

            @Override
            public void onError(String o) {
                if (baseView != null) {
                    // Errors leave page unchanged, so a retry asks for the same page.
                    if (isFresh) {
                        //刷新之后
                        baseView.closeRefresh(false);
                    } else {
                        //加载之后
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(o);
                }
            }
        });
    }

}
