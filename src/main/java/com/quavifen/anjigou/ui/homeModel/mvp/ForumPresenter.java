/*
 * Drives a paged business list screen. Each public method builds a parameter map, sends one
 * request through apiServer and registers it with addDisposable, then reports to the ForumView
 * callbacks after checking that the view is still attached. getBusinessList keeps page,
 * hasMoreData and mList between calls. A refresh resets them to the first page, and each load-more
 * call continues from where the last full page left off. clickUp sends a single request for one
 * item and passes the caller's own arguments back.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import android.text.TextUtils;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.BusinessBean;
import com.quavifen.anjigou.bean.BusinessList;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumPresenter extends BasePresenter<ForumView> {

    /**
     * Next page number to request. It starts at 1, is reset by a refresh and advances only after a
     * response brings the full 15 rows.
     */
    int page = 1;
    /**
     * Cleared once a page comes back empty or short. After that, load-more requests still go out,
     * but their rows are no longer delivered to the view.
     */
    boolean hasMoreData = true;
    /**
     * Holds only the page from the latest response, not every page so far, so the view receives
     * that page alone.
     */
    List<BusinessList> mList=new ArrayList<>();

    public ForumPresenter(ForumView baseView) {
        super(baseView);
    }

    public void getBusiness() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.getBusiness(map), new BaseObserver<BusinessBean>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<BusinessBean> o) {
                if (baseView != null) {
                    baseView.onBusinessSuccess(o.getData());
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

    public void getBusinessList(boolean isRefresh,String typeid, String cid, String keyword ) {
        if (isRefresh) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> map = new HashMap<>();
        if (App.getInstance().isLogin()) {
            map.put("token", App.getInstance().getToken());
        }
        // Example: a refresh requests p=1, and 15 rows back move page to 2. A following load-more
        // that gets 7 rows then marks the end and leaves page at 2.
        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(15));
        // String.valueOf turns a null typeid or cid into the text "null", so the key is still
        // sent.
        map.put("typeid", String.valueOf(typeid));
        map.put("cid", String.valueOf(cid));
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", String.valueOf(keyword));
        }
        addDisposable(apiServer.getBusinessList(map), new BaseObserver<List<BusinessList>>(baseView, false) {


            @Override
            public void onSuccess(BaseResponse<List<BusinessList>> o) {
                if (baseView != null) {
                    // Cleared before every result so that the empty-list callback below never
                    // carries rows from an earlier page.
                    mList.clear();
                    if (isRefresh) {
                        baseView.closeRefresh(true);
                    } else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    // An empty or null page ends paging; the view gets an empty list callback only
                    // on a refresh, so on load more it must not wait for one.
                    if (!hasMoreData || Utils.isNullOrEmpty(o.getData())) {
                        hasMoreData = false;
                        baseView.closeLoadMore(hasMoreData);
                        if (isRefresh) {
                            baseView.onBusinessListSuccess(mList);
                        }
                    } else {
                        mList = o.getData();
                        // A page shorter than the 15 requested is taken as the last one, so page
                        // is not advanced.
                        if (o.getData().size() < 15) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else {
                            page++;
                        }
                        baseView.onBusinessListSuccess(mList);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // On failure, page and hasMoreData are left unchanged, so a retry asks for the
                    // same page again.
                    baseView.hideLoading();
                    if (isRefresh) {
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
     * The token is sent without a login check. isUp and position are only passed back to the
     * view, so it can update the right row.
     */
    public void clickUp(String id, boolean isUp, int position ) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", id);
        // The raw observer never reads the response body; success only passes isUp and position
        // back to the view.
        addDisposable(apiServer.clickup(map), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null) {
                    baseView.onClickUpSuccess(isUp, position);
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
