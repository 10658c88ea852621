/*
 * Fetches a store, its goods search categories, a paged goods search, collecting, and spec and
 * price lookups, and forwards each result to a StoreView. Every method builds a string-to-string
 * parameter map and hands the API call plus an observer to addDisposable. The observer calls back
 * into the view only while baseView is non-null. Only getGoodsList keeps state between calls:
 * page, hasMoreData and mList drive refresh versus load-more paging, so a refresh (isFirst true)
 * must come before load-more calls.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import android.text.TextUtils;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.bean.Store;
import com.quavifen.anjigou.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorePresenter extends BasePresenter<StoreView> {

    /**
     * Next page number to request. It starts at 1, is reset to 1 on refresh, and advances only
     * after a full page arrives.
     */
    int page = 1;//当前页（规定使用p）

    /**
     * Set false once a page returns fewer than 10 goods. While it is false, later load-more
     * responses are not appended until a refresh resets it.
     */
    boolean hasMoreData = true;

    /**
     * All goods loaded since the last refresh. It is cleared on refresh, and the same list
     * instance is passed to onGoodsSuccess each time.
     */
    List<GoodsBean.GoodsList> mList = new ArrayList<>();

    public StorePresenter(StoreView baseView) {
        super(baseView);
    }

    /**
     * Sends the user token and store id; the store data goes to showStore and an error message to
     * showError.
     */
    public void getStore(String sid) {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", App.getInstance().getToken());
        param.put("sid", sid);
        addDisposable(apiServer.getStore(param), new BaseObserver<Store>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<Store> bean) {
                if (baseView!=null){
                    baseView.showStore(bean.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Sentinel rules: the flag ints (is_recommend, is_hot, is_new) are sent only when they are 0
     * or 1. Prices are sent only when they are 0 or more, is_store only when it is 1, and type only
     * when it is 1 or 2. cids, orderName, orderSort and keyWord must not be null.
     */
    public void getGoodsList(boolean isFirst,List<String> cids, String orderName, String orderSort, String keyWord,int is_recommend, int is_hot, int is_new, int min_price, int max_price, int is_store, String storeId,int type,String gids) {
        // A refresh restarts paging before the page number is put into the request.
        if (isFirst) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("p", String.valueOf(page));
        // Page size is fixed at 10, matching the less-than-10 check in the success handler that
        // ends paging.
        param.put("psize", String.valueOf(10));
        if(type == 1 || type == 2){
            param.put("type", String.valueOf(type));
        }
        if (is_recommend == 0 || is_recommend == 1) {
            param.put("is_recommend", String.valueOf(is_recommend));//是否为精品 1是，0否
        }
        if (is_hot == 0 || is_hot == 1) {
            param.put("is_hot", String.valueOf(is_hot));
        }
        if (is_new == 0 || is_new == 1) {
            param.put("is_new", String.valueOf(is_new));
        }
        if (min_price >= 0) {
            param.put("min_price", String.valueOf(min_price));
        }
        if (max_price >= 0) {
            param.put("max_price", String.valueOf(max_price));
        }
        if (is_store == 1) {
            param.put("is_store", String.valueOf(is_store));
        }
        param.put("store_id", String.valueOf(storeId));
        // Several ids are joined with commas, e.g. ["3","7"] gives "3,7". A single "0" or an empty
        // list sends no cids at all.
        if (cids.size()>1){
            StringBuffer buffer = new StringBuffer();
            for (String cid:cids){
                buffer.append(cid);
                buffer.append(",");
            }
            // Drops the trailing comma added after the last id.
            param.put("cids", buffer.substring(0, buffer.length() - 1));
        }else if (cids.size() == 1 && !cids.get(0).equals("0")){
            param.put("cids", cids.get(0));
        }
        // Empty strings leave the key out, so the server receives no ordering or keyword for them.
        if (!orderName.isEmpty())
            param.put("order_name", orderName);
        if (!orderSort.isEmpty())
            param.put("order_sort", orderSort);
        if (!keyWord.isEmpty()){
            param.put("keyword", keyWord);
        }
        if(!TextUtils.isEmpty(gids)){
            param.put("gids", gids);
        }
        addDisposable(apiServer.search_goods(param), new BaseObserver<GoodsBean>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<GoodsBean> bean) {
                if (baseView!=null){
                    // A refresh closes the refresh indicator and clears old goods before the new
                    // page is added. A load-more closes the load-more indicator with the flag as
                    // it stood before this page.
                    if (isFirst) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    }else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    if (hasMoreData){
                        if (bean.getData().getList1()!=null) {
                            mList.addAll(bean.getData().getList1());
                            // Example: page 1 returns 10 goods, so page becomes 2. Page 2 then
                            // returns 4 goods, so hasMoreData turns false, page stays 2, and
                            // load-more is closed again with false.
                            if (bean.getData().getList1().size() < 10) {
                                hasMoreData = false;
                                baseView.closeLoadMore(hasMoreData);
                            } else {
                                page = page + 1;
                            }
                        }
                    }
                    // Called on every success, even when nothing was appended, so the view always
                    // redraws from mList.
                    baseView.onGoodsSuccess(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.hideLoading();
                    // Failure closes only the indicator that was opened. Page and mList are left
                    // as they were, so a retry requests the same page.
                    if (isFirst){
                        baseView.closeRefresh(false);
                    }else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Loads the category list for one store's search filter; errors show a toast rather than going
     * to showError.
     */
    public void getGoodSearchCategory(String storeId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("store_id", String.valueOf(storeId));
        addDisposable(apiServer.getGoodSearchCategory(param), new BaseObserver<List<GoodSearchCategory>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<GoodSearchCategory>> bean) {
                if (baseView!=null){
                    baseView.showGoodSearchCategory(bean.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    ToastUtil.showShort(msg);
                }
            }
        });
    }
    /**
     * 执行收藏参数
     * @param id
     * @param flag
     */
    public void getCollect(String id, boolean flag) {
        // The flag is not sent to the server. It is handed back unchanged to onCollect after
        // success, together with the hidden result of the request.
        HashMap<String, String> param = new HashMap<>();
        param.put("tid", "2");
        param.put("id", id);
        param.put("token", App.getInstance().getToken());
        addDisposable(apiServer.getCollect(param), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse bean) {
                if (baseView!=null){
                    baseView.hideLoading();
                    baseView.onCollect(flag);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.hideLoading();
                    ToastUtil.showShort(msg);
                }
            }
        });
    }

    /**获取规格
     *
     * @param goodsId
     */
    public void getGoodsSpec(String goodsId) {
        // Requests the spec list for one goods id and hands it to onSpecSuccess.
        HashMap<String, String> param = new HashMap<>();
        param.put("gid",goodsId);
        addDisposable(apiServer.getGoodsSpec(param), new BaseObserver<List<SpecBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<SpecBean>> bean) {
                if (baseView!=null){
                    baseView.hideLoading();
                    baseView.onSpecSuccess(bean.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.hideLoading();
                    ToastUtil.showShort(msg);
                }
            }
        });
    }

    /**根据规格获取其他数据
     *
     * @param goodsId
     * @param specIds
     */
    public void getGoodsItem(String goodsId,String specIds) {
        HashMap<String, String> param = new HashMap<>();
        param.put("gid",goodsId);
        // The spec ids are sent exactly as given; the data returned for that spec combination goes
        // to onSpecPriceSuccess.
        param.put("spec_ids",specIds);
        addDisposable(apiServer.getGoodsItem(param), new BaseObserver<SpecPriceBean>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<SpecPriceBean> bean) {
                if (baseView!=null){
                    baseView.hideLoading();
                    baseView.onSpecPriceSuccess(bean.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.hideLoading();
                    ToastUtil.showShort(msg);
                }
            }
        });
    }
}
