/*
 * Sends follow requests and pages through a fans list for a FollowFansView. The list uses a page
 * counter, an end-of-data flag and an accumulated list, with a page size of 10. Follow failures go
 * to the view's showError. List failures close the refresh or load-more state and show a toast.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.Fans;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowFansPresenter extends BasePresenter<FollowFansView> {

    private int page = 1;
    private boolean hasMoreData = true;


    private List<Fans> mList = new ArrayList<>();


    public FollowFansPresenter(FollowFansView v) {
        super(v);
    }

    public void follow(String id) {
        HashMap<String, String> map = new HashMap<>();
        // The token is put unconditionally here, unlike getFansList, which adds it only when the
        // user is logged in.
        map.put("token", App.getInstance().getToken());
        map.put("to_id", id);
        addDisposable(apiServer.follow(map), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                if (baseView != null) {
                    baseView.onFollowSuccess();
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
     * type is sent as typeid. refresh resets page to 1 and hasMoreData to true before the request
     * is built.
     */
    public void getFansList(boolean refresh, int type) {
        if (refresh) {
            page = 1;
            hasMoreData = true;
        }

        HashMap<String, String> map = new HashMap<>();
        if (App.getInstance().isLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(10));
        map.put("typeid", String.valueOf(type));
        addDisposable(apiServer.getFansList(map), new BaseObserver<List<Fans>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<Fans>> t) {
                if (baseView != null) {
                    if (refresh) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    // Example: two full pages of 10 give 20 rows and move page to 3. A third page
                    // of 4 rows gives 24 rows, sets hasMoreData false and leaves page at 3.
                    if (!Utils.isNullOrEmpty(t.getData()) && hasMoreData) {
                        mList.addAll(t.getData());

                        if (t.getData().size() < 10) {
                            hasMoreData = false;
                            baseView.closeLoadMore(true);
                        } else {
                            hasMoreData = true;
                            page++;
                        }
                    }

                    baseView.showFansList(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // A failure leaves page, hasMoreData and mList as they were, so the next
                    // load-more retries the same page.
                    if (refresh) {
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    ToastUtil.showShort(msg);
                }
            }
        });
    }


}
