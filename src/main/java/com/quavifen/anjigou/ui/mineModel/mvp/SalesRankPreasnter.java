/*
 * Loads the seller ranking in pages of 10, plus the province list, for a SalesRankView.
 * getSalesRank keeps page, hasMoreData and mList across calls. It appends each page to mList and
 * passes the whole accumulated list to onSuccess, while a refresh call clears the list and starts
 * again at page 1. getProvincelist is a separate one-shot request that sends no token.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.ProvinceBean;
import com.quavifen.anjigou.bean.SellerRankBean;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalesRankPreasnter extends BasePresenter<SalesRankView> {
    public SalesRankPreasnter(SalesRankView baseView) {
        super(baseView);
    }

    // 销售排名
    int page = 1;
    /**
     * hasMoreData goes false after a page shorter than 10 rows and is reset only by a refresh.
     */
    boolean hasMoreData = true;

    /**
     * Accumulates every applied page, and the same list object is handed to the view on each
     * success.
     */
    List<SellerRankBean> mList = new ArrayList<>();

    public void getSalesRank(boolean refresh, String province) {
        if (refresh) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(10));
        map.put("province", province);
        addDisposable(apiServer.sellerranking(map), new BaseObserver<List<SellerRankBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<SellerRankBean>> listBaseResponse) {
                if (baseView != null) {
                    if (refresh) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    // Pages are appended, so after pages of 10 and 4 rows the view receives 14
                    // rows. The 4-row page sets hasMoreData to false, and page stays at 2.
                    if (hasMoreData && !Utils.isNullOrEmpty(listBaseResponse.getData())) {
                        mList.addAll(listBaseResponse.getData());
                        if (listBaseResponse.getData().size() < 10) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else {
                            page++;
                        }
                    }
                    baseView.onSuccess(mList);
                }

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // A failure closes the indicator this call opened as failed and leaves page
                    // unchanged, so a retry asks for the same page.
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

    // 获取省列表
    public void getProvincelist() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.getProvincelist(map), new BaseObserver<List<ProvinceBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<ProvinceBean>> response) {
                if (baseView != null) {
                    baseView.onProvinceSuccess(response.getData());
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
