/*
 * Builds the query maps for the sales analysis screen, sends them through apiServer and hands each
 * result to a SalesAnalysisView. Every request is registered with addDisposable and answered by a
 * BaseObserver whose callbacks touch baseView only while it is non-null. storeSellerData,
 * storeSellerDataOrder and getProvincelist are independent one-shot calls. storeSellerDataDetailed
 * is paged and keeps page, hasMoreData and mList across calls: a refresh call resets the paging,
 * and later load-more calls advance it.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import android.text.TextUtils;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.ProvinceBean;
import com.quavifen.anjigou.bean.StoreSellerBean;
import com.quavifen.anjigou.bean.StoreSellerList;
import com.quavifen.anjigou.bean.StoreSellerOrder;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalesAnalysisPresenter extends BasePresenter<SalesAnalysisView> {
        public SalesAnalysisPresenter(SalesAnalysisView baseView) {
            super(baseView);
        }

        // 销售分析
        public void storeSellerData( String province , String year , String month , String day, int selectType){
            // The token comes from the App singleton. province is always put, even when null,
            // while year, month and day are added only when TextUtils.isEmpty finds them non-null
            // and non-empty.
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("province",province);
            // selectType is sent as its decimal string, so 2 becomes "2".
            map.put("select_type", String.valueOf(selectType));
            if (!TextUtils.isEmpty(year)){
            map.put("year", year);
            }
            if (!TextUtils.isEmpty(month)){
            map.put("month", month);
            }
            if (!TextUtils.isEmpty(day)){
            map.put("day", day);
            }
            // 未指定年月日时按周查询
            if (TextUtils.isEmpty(year) && TextUtils.isEmpty(month) && TextUtils.isEmpty(day)){
                map.put("week", "1");
            }
            // Only getData() reaches the view on success; a failure passes the observer's message
            // to showError.
            addDisposable(apiServer.storesellerdata(map), new BaseObserver<StoreSellerBean>(baseView, true) {
                @Override
                public void onSuccess(BaseResponse<StoreSellerBean> storeSellerBeanBaseResponse) {
                    if (baseView != null) {
                        baseView.storeSellerSuccess(storeSellerBeanBaseResponse.getData());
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
        // 分销详细数据
        int page = 1;
        /**
         * Paging state shared by storeSellerDataDetailed calls. hasMoreData turns false once a
         * page returns fewer than 10 rows, and only a refresh call sets it back to true together
         * with page 1.
         */
        boolean hasMoreData = true;
        /**
         * Holds the rows last handed to storeSellerListSuccess. It is cleared on refresh and
         * reassigned to the returned page list when a non-empty page is applied.
         */
        List<StoreSellerList> mList = new ArrayList<StoreSellerList>();
        /**
         * With refresh true the request asks for page 1. Otherwise it asks for the current page
         * value, which the success handler moved forward after the last full page.
         */
        public void storeSellerDataDetailed( boolean refresh ,String province , String year , String month , String day){
            if (refresh){
                page = 1;
                hasMoreData = true;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("p", String.valueOf(page));
            // The page size is fixed at 10, and the success handler compares against the same 10
            // to decide whether more pages exist.
            map.put("psize", String.valueOf(10));
            map.put("province",province);
            if (!TextUtils.isEmpty(year)){
                map.put("year", year);
            }
            if (!TextUtils.isEmpty(month)){
                map.put("month", month);
            }
            if (!TextUtils.isEmpty(day)){
                map.put("day", day);
            }
            // Uses the same week fallback as storeSellerData when no date part is given.
            if (TextUtils.isEmpty(year) && TextUtils.isEmpty(month) && TextUtils.isEmpty(day)){
                map.put("week", "1");
            }
            addDisposable(apiServer.storesellerdatadetailed(map), new BaseObserver<List<StoreSellerList>>(baseView, true) {
                @Override
                public void onSuccess(BaseResponse<List<StoreSellerList>> response) {
                        if (baseView != null) {
                            // A refresh closes the refresh indicator as successful and empties
                            // mList before new rows are applied. A load-more closes the load-more
                            // indicator with the hasMoreData value held before this page is
                            // examined.
                            if (refresh) {
                                baseView.closeRefresh(true);
                                mList.clear();
                            } else {
                                baseView.closeLoadMore(hasMoreData);
                            }
                            // A page is applied only while hasMoreData is still true and the data
                            // is non-empty, so after the last page, later load-more responses
                            // leave mList as it was. Example: 10 rows on page 1 move page to 2,
                            // while 7 rows set hasMoreData to false and close load-more with
                            // false. In that case the view can receive closeLoadMore twice for one
                            // response.
                            if (hasMoreData && !Utils.isNullOrEmpty(response.getData())) {
                                mList = response.getData();
                                if (response.getData().size() < 10) {
                                    hasMoreData = false;
                                    baseView.closeLoadMore(hasMoreData);
                                } else {
                                    page++;
                                }
                            }
                            // The view gets mList even when nothing was applied, so an empty
                            // refresh result shows an empty list.
                            baseView.storeSellerListSuccess(mList);
                        }

                }

                @Override
                public void onError(String msg) {
                    // On failure the loading state is hidden and the indicator this call opened is
                    // closed as failed. page and hasMoreData are left unchanged, so the next call
                    // requests the same page again.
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

        // 获取省列表
        public void getProvincelist( ){
            // No token or filter is sent, and the province list is passed to the view as returned.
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

        // 销售分析历史订单
        public void storeSellerDataOrder( String province , String day){
            // Unlike the other sales queries, province and day are put without empty checks, and
            // no week fallback applies.
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("province",province);
            map.put("day",day);

            addDisposable(apiServer.storesellerdataorder(map), new BaseObserver<List<StoreSellerOrder>>(baseView, true) {
                @Override
                public void onSuccess(BaseResponse<List<StoreSellerOrder>> listBaseResponse) {
                if (baseView != null) {
                    baseView.storeSellerOrderSuccess(listBaseResponse.getData());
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
