/*
 * Drives a user's business page by building parameter maps, sending each through apiServer via
 * addDisposable, and handing results or error messages back to a HomepageView. getBusinessList is
 * the only method that uses the fields. page, hasMoreData and mList persist across its calls: a
 * refresh resets them, and each full page advances page so the next non-refresh call fetches the
 * following one. The other calls (business summary, delete, like, follow) are one-shot and only
 * forward their outcome. Every callback checks baseView for null before using it, so nothing is
 * delivered while no view is set.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.BusinessList;
import com.quavifen.anjigou.bean.UserBusiness;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomepagePresenter extends BasePresenter<HomepageView> {
    /**
     * Next page number to request. It starts at 1, a refresh sets it back to 1, and it is
     * incremented only when a page comes back full (3 items).
     */
    int page = 1;
    /**
     * Set to false once a page returns fewer than 3 items. While it is false, later load-more
     * responses are not taken into mList and page stops advancing.
     */
    boolean hasMoreData = true;
    /**
     * Holds the last page received rather than an accumulation, because a successful page replaces
     * this list object instead of appending to it.
     */
    List<BusinessList> mList = new ArrayList<>();

    public HomepagePresenter(HomepageView view) {
        super(view);
    }

    public void getUserBusiness(String uid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // uid.isEmpty() throws on null, so callers must pass "" rather than null to leave uid out.
        if (!uid.isEmpty()) {
            map.put("uid", uid);
        }
        addDisposable(apiServer.getUserBusiness(map), new BaseObserver<UserBusiness>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<UserBusiness> response) {
                if (baseView != null) {
                    baseView.onUserBusinessSuccess(response.getData());
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }

            }
        });
    }

    public void getBusinessList(boolean isRefresh, String typeid, String cid, String keyword, String uid) {
        // A refresh restarts paging, so the request below asks for page 1 even after earlier
        // load-mores.
        if (isRefresh) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> map = new HashMap<>();
        // The token is added only when logged in, so a logged-out user can still request the list.
        if (App.getInstance().isLogin()) {
            map.put("token", App.getInstance().getToken());
        }
        map.put("p", String.valueOf(page));
        // Page size 3 must match the size check in onSuccess; changing one without the other
        // breaks end-of-list detection.
        map.put("psize", String.valueOf(3));
        // String.valueOf sends a null argument as the text "null". The typeid entry is overwritten
        // just below in either branch.
        map.put("typeid", String.valueOf(typeid));
        map.put("cid", String.valueOf(cid));
        // keyword and uid must be non-null; an empty string leaves the parameter out of the
        // request.
        if (!keyword.isEmpty()) {
            map.put("keyword", keyword);
        }
        // With a uid the request carries typeid 1, and without one typeid 2, replacing whatever
        // typeid the caller passed.
        if (!uid.isEmpty()) {
            map.put("uid", uid);
            map.put("typeid", "1");
        } else {
            map.put("typeid", "2");
        }
        addDisposable(apiServer.getBusinessList(map), new BaseObserver<List<BusinessList>>(baseView, false) {

            @Override
            public void onSuccess(BaseResponse<List<BusinessList>> response) {
                if (baseView != null) {
                    // On refresh, the refresh indicator is closed as successful and the held list
                    // is cleared before the new page is taken in. On load-more, the footer is
                    // first closed with the current hasMoreData.
                    if (isRefresh) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    // Example with page size 3: a response of 3 items keeps hasMoreData true and
                    // moves page from 1 to 2, while a response of 2 items sets hasMoreData false
                    // so the footer reports no more data. A null or empty response changes neither
                    // page nor hasMoreData.
                    if (hasMoreData && !Utils.isNullOrEmpty(response.getData())) {
                        mList = response.getData();
                        if (response.getData().size() < 3) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else {
                            page++;
                            baseView.closeLoadMore(hasMoreData);
                        }
                    }
                    // The view receives this response's raw data, which may be null or empty, not
                    // mList.
                    baseView.onBusinessListSuccess(response.getData());
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    // The error path closes whichever indicator this request opened, refresh or
                    // load-more, as failed. It leaves page and hasMoreData unchanged, so a retry
                    // asks for the same page.
                    baseView.hideLoading();
                    if (isRefresh) {
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(message);
                }

            }
        });
    }

    public void delete(String id) {
        HashMap<String, String> map = new HashMap<>();
        // delete, clickUp and follow send the token without the login check that getBusinessList
        // makes.
        map.put("token", App.getInstance().getToken());
        map.put("id", id);
        addDisposable(apiServer.delbusiness(map), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null) {
                    baseView.onDelSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Errors here become a toast instead of going through baseView.showError, and
                    // only while a view is set.
                    ToastUtil.showShort(msg);
                }
            }
        });

    }

    public void clickUp(String id, boolean isUp, int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", id);
        addDisposable(apiServer.clickup(map), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null) {
                    // isUp and pos are not sent to the server; they are captured and passed back
                    // so the view can update the item at pos.
                    baseView.onClickUpSuccess(isUp, pos);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void follow(String to_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("to_id", to_id);
        addDisposable(apiServer.follow(map), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null) {
                    baseView.onFollowSuccess();
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
}
