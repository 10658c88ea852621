/*
 * Loads bargain data for a view: the details of one bargain, plus two lists that page
 * independently. Each list keeps its own running list, page counter and more-data flag. Every
 * request is a string map that carries the app token and goes to addDisposable with an observer,
 * which passes results or errors back to the view. Each paged load should start with a refresh,
 * which sets its counter to 1; later non-refresh calls append the next page.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BarginInfo;
import com.quavifen.anjigou.bean.BarginList;
import com.quavifen.anjigou.bean.BarginLog;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubPricePresenter extends BasePresenter<SubPriceView> {
    /**
     * Until a refresh sets them, the counters are 0 and the flags false, so a load-more before any
     * refresh sends page 0 and appends nothing.
     */
    private int page, page2;
    private boolean hasMoreData, hasMoreData2;
    /**
     * The same list objects go to the view after every response, so the view always receives every
     * page loaded so far.
     */
    private ArrayList<BarginLog> mList = new ArrayList<>();
    private ArrayList<BarginList> mList2 = new ArrayList<>();

    public SubPricePresenter(SubPriceView view) {
        super(view);
    }

    public void getBargainInfo(String barId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("id", barId);
        addDisposable(apiServer.getBargainInfo(params), new BaseObserver<BarginInfo>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<BarginInfo> baseResponse) {
                if (baseView != null) {
                    baseView.getBgInfoSuccess(baseResponse.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * No page size is sent, but a response with fewer than 20 rows is treated as the last page.
     */
    public void getBargainLog(boolean isRefresh, String id) {
        if (isRefresh) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("p", String.valueOf(page));
        params.put("id", id);
        addDisposable(apiServer.getBargainLog(params), new BaseObserver<List<BarginLog>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<BarginLog>> baseResponse) {
                if (baseView != null) {
                    if (isRefresh) {
                        baseView.closeRefresh(true);
                        // The list is cleared only after a refresh succeeds, so a failed refresh
                        // leaves the rows already shown in place.
                        mList.clear();
                    } else {
                        // This reports the flag as it was before this page is checked; if the page
                        // turns out to be the last, closeLoadMore is called again below with
                        // false.
                        baseView.closeLoadMore(hasMoreData);
                    }
                    // For example, page 1 returns 20 rows and page becomes 2; page 2 returns 7
                    // rows, which are added and set hasMoreData to false. Later load-more
                    // responses then add nothing until a refresh.
                    if (!Utils.isNullOrEmpty(baseResponse.getData()) && hasMoreData) {
                        mList.addAll(baseResponse.getData());
                        if (baseResponse.getData().size() < 20) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else {
                            hasMoreData = true;
                            page++;
                        }
                    }
                    baseView.showBarLogList(mList);
                }
            }

            // The counter does not advance on failure, so the next load-more asks for the same
            // page again.
            @Override
            public void onError(String msg) {
                if (baseView != null) {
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
     * Pages the same way as getBargainLog with its own counter, flag and list, but it sends a page
     * size of 15 and treats fewer than 15 rows as the last page.
     */
    public void getBargainList(boolean isRefresh) {
        if (isRefresh) {
            page2 = 1;
            hasMoreData2 = true;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("p", String.valueOf(page2));
        params.put("psize", "15");
        addDisposable(apiServer.getBargainList(params), new BaseObserver<List<BarginList>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<BarginList>> baseResponse) {
                if (baseView != null) {
                    if (isRefresh) {
                        baseView.closeRefresh(true);
                        mList2.clear();
                    } else {
                        baseView.closeLoadMore(hasMoreData2);
                    }
                    // A null or empty page skips this block, so hasMoreData2 stays true, page2
                    // stays the same, and the next load-more asks for that page again.
                    if (!Utils.isNullOrEmpty(baseResponse.getData()) && hasMoreData2) {
                        mList2.addAll(baseResponse.getData());
                        if (baseResponse.getData().size() < 15) {
                            hasMoreData2 = false;
                            baseView.closeLoadMore(hasMoreData2);
                        } else {
                            hasMoreData2 = true;
                            page2++;
                        }
                    }
                    baseView.showBarginList(mList2);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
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
}
