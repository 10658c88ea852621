/*
 * Builds request parameters for the goods category, search category, goods search and points-shop
 * endpoints, sends each through apiServer with addDisposable, and hands the result to the
 * ClassView. The three lookup calls only toast a failure message. The goods search also closes the
 * refresh or load-more state and reports the error to the view. The goods search is paged: page,
 * hasMoreData and mList persist between calls, so a refresh call must come before load-more calls
 * for the accumulated list to start clean.
 */
package com.quavifen.anjigou.ui.classModel.mvp;

import android.text.TextUtils;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.GoodsCategory;
import com.quavifen.anjigou.bean.IntegralShop;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassPresenter extends BasePresenter<ClassView> {


    public ClassPresenter(ClassView baseView) {
        super(baseView);
    }
    /**
     * Sends the category id as "cid" and passes the same cid back with the result, so the view can
     * tell which category the data belongs to.
     */
    public void getGoodsCategory(int cid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", String.valueOf(cid));
        addDisposable(apiServer.getGoodsCategory(map), new BaseObserver<GoodsCategory>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<GoodsCategory> response) {
                if (baseView != null) {
                    baseView.showGoodsCategory(response.getData(),cid);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    ToastUtil.showShort(msg);
                }
            }
        });
    }

    /**
     * 获取商品搜索分类列表
     */
    public void getGoodSearchCategory() {
        HashMap<String, String> map = new HashMap<>();
        // The parameter map is sent empty, so this endpoint gets no filters.
        addDisposable(apiServer.getGoodSearchCategory(map), new BaseObserver<List<GoodSearchCategory> >(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<GoodSearchCategory> > response) {
                if (baseView != null) {
                   baseView.showGoodSearchCategory(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    ToastUtil.showShort(msg);
                }
            }
        });
    }

    /**
     * Next page to request on a load-more. It advances only after a full page of 10 arrives and is
     * reset to 1 by a successful refresh.
     */
    int page = 1;
    /**
     * Turns false once a page shorter than 10 items arrives. While it is false, further load-more
     * responses add nothing to mList.
     */
    boolean hasMoreData = true;
    /**
     * All goods loaded since the last successful refresh. The same list object is handed to
     * onGoodsSuccess each time.
     */
    List<GoodsBean.GoodsList> mList = new ArrayList<>();
    /**
     * 获取商品列表
     *
     * @param refresh 是否刷新
     */
    public void getGoodsList(boolean refresh, List<String> cids, String order_name, String order_sort,
                             String keyword, int isRecommend, int is_hot, int isNew,
                             int min_price, int max_price, int is_store, String store_id, int type ,String gids) {
        // A refresh asks for page 1 and re-enables paging once it succeeds; a load-more reuses the
        // page left by the last successful full page.
        final int requestPage = refresh ? 1 : page;
        HashMap<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(requestPage));
        // Page size is fixed at 10, which is also the threshold used below to decide that the last
        // page was reached.
        map.put("psize", String.valueOf(10));
        // The type filter is sent only for 1 or 2. The flags below are sent only when 0 or 1, so a
        // value such as -1 leaves that filter off.
        if (type == 1 || type == 2) {
            map.put("type", String.valueOf(type));
        }
        if (isRecommend == 0 || isRecommend == 1)
            map.put("is_recommend", String.valueOf(isRecommend));
        if (is_hot == 0 || is_hot == 1)
            map.put("is_hot", String.valueOf(is_hot));
        if (isNew == 0 || isNew == 1)
            map.put("is_new", String.valueOf(isNew));
        // Only a negative price leaves the bound off, so 0 still sends a bound of 0.
        if (min_price >= 0)
            map.put("min_price", String.valueOf(min_price));
        if (max_price >= 0)
            map.put("max_price", String.valueOf(max_price));
        if (is_store == 1)
            map.put("is_store", String.valueOf(is_store));
        map.put("store_id", String.valueOf(store_id));
        // Several ids are joined with commas, for example ["3","7"] becomes "3,7" once the
        // trailing comma is cut. A single id of "0" sends no category filter, and an empty list
        // sends none either.
        if (cids.size() > 1) {
            StringBuffer buffer = new StringBuffer();
            for (String s : cids) {
                buffer.append(s).append(",");
            }
            map.put("cids", buffer.substring(0, buffer.length() - 1));
        } else if (cids.size() == 1 && !cids.get(0).equals("0")) {
            map.put("cids", cids.get(0));
        }
        // The order name "isNew" is never sent as a sort key, and an empty string also omits it.
        if (!order_name.isEmpty() && !order_name.equals("isNew"))
            map.put("order_name", order_name);
        if (!order_sort.isEmpty())
            map.put("order_sort", order_sort);

        if (!keyword.isEmpty())
            map.put("keyword", keyword);
        if (!TextUtils.isEmpty(gids))
            map.put("gids",gids);


        addDisposable(apiServer.search_goods(map), new BaseObserver<GoodsBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<GoodsBean> baseBean) {
                if (baseView != null) {
                    // A successful refresh discards earlier results and resets paging before this
                    // page is added, so the page-1 result replaces the list.
                    if (refresh) {
                        baseView.closeRefresh(true);
                        mList.clear();
                        page = 1;
                        hasMoreData = true;
                    } else {
                        // On load-more the view is told the paging state from before this
                        // response. The short-page check below may then close it again.
                        baseView.closeLoadMore(hasMoreData);
                    }
                    if (hasMoreData) {
                        if (!Utils.isNullOrEmpty(baseBean.getData().getList1())) {
                            mList.addAll(baseBean.getData().getList1());
                            // Example: after a refresh returns 10 items, page becomes 2 and the
                            // next load-more asks for p=2. If that returns 4 items, hasMoreData
                            // turns false and page stays 2. An empty or null page changes neither
                            // value.
                            if (baseBean.getData().getList1().size() < 10) {
                                hasMoreData = false;
                                baseView.closeLoadMore(hasMoreData);
                            } else {
                                page++;
                            }
                        }
                    }
                    // Called even when nothing was added, so the view always receives the current
                    // accumulated list.
                    baseView.onGoodsSuccess(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // A failed request leaves page, hasMoreData and mList unchanged, so the next
                    // load-more asks for the same page again.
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
     * 获取积分商城数据
     */
    public void getIntegralShop() {
        // Sends only the token held by App. The result goes to showIntegralShop.
        addDisposable(apiServer.getIntegralShop(App.getInstance().getToken()), new BaseObserver<IntegralShop> (baseView, true) {
            @Override
            public void onSuccess(BaseResponse<IntegralShop> response) {
                if (baseView != null) {
                    baseView.showIntegralShop(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    ToastUtil.showShort(msg);
                }
            }
        });
    }

}
