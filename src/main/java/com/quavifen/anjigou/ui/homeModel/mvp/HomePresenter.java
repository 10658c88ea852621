/*
 * Feeds the home screen from three independent requests: the home index, a dynamic feed and a
 * paged goods list. Each is sent through apiServer, tracked by addDisposable and answered through
 * HomeView while the view is attached. The index and dynamic calls hide loading on both outcomes,
 * skip the callback when no data comes back and do not show errors. getGoodsList keeps page,
 * hasMoreData and mList across calls, so load more continues after the last full page of 20.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.Dynamic;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.HomeBean;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Next goods page to request. It is reset by a refresh and advanced only after a full page of
     * 20.
     */
    int page = 1;
    boolean hasMoreData = true;
    /**
     * Holds only the latest page, not every page. It is emptied on a refresh or an empty result
     * before being handed to the view.
     */
    List<GoodsBean.GoodsList> mList=new ArrayList<>();

    public HomePresenter(HomeView baseView) {
        super(baseView);
    }

    public void getHomeIndex() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.homeIndex(map), new BaseObserver<HomeBean>(baseView, false) {

            @Override
            public void onSuccess(BaseResponse<HomeBean> o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if(o.getData()!=null) {
                        baseView.onSuccess(o.getData());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                }
            }
        });
    }

    public void getDynamic() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.getDynamic(map), new BaseObserver<Dynamic>(baseView, false) {

            @Override
            public void onSuccess(BaseResponse<Dynamic> o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if(o.getData()!=null) {
                        baseView.onSuccessDynamic(o.getData());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                }
            }
        });
    }


    public void getGoodsList(boolean isRefresh,String cids) {
        if (isRefresh) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(20));
        // type is fixed at "1" and cids is sent as given. Example: a refresh asks for p=1, and 20
        // goods move page to 2. A later page of 12 ends paging and leaves page at 2.
        map.put("type", "1");
        map.put("cids", cids);
        addDisposable(apiServer.search_goods(map), new BaseObserver<GoodsBean>(baseView, false) {

            @Override
            public void onSuccess(BaseResponse<GoodsBean> o) {
                if (baseView != null) {
                    if (isRefresh) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    // A null data body or an empty page sends an empty list.
                    if (!hasMoreData || o.getData() == null || Utils.isNullOrEmpty(o.getData().getList1())) {
                        hasMoreData = false;
                        // The empty list is delivered on load more as well as on refresh, so the
                        // view gets a callback for every successful response.
                        mList.clear();
                        baseView.closeLoadMore(hasMoreData);
                    } else {
                        mList = o.getData().getList1();
                        if (o.getData().getList1().size() < 20) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else {
                            page++;
                        }
                    }
                    baseView.onGoodsSuccess(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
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
}
