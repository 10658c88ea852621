/*
 * Backs the store-side return screens: a paged list of return requests, the details of one
 * request, and the store's action on a request. Each is sent through apiServer with addDisposable
 * and reported through AfterSaleSellView. The list follows the same paging rules as the refund
 * list: pages of 15 accumulate in mList, and page and hasMoreData are reset only when a refresh
 * succeeds. Every callback checks baseView for null first.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.ReturnGoodsDetail;
import com.quavifen.anjigou.bean.StoreReturnList;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AfterSaleSellPresenter extends BasePresenter<AfterSaleSellView> {
    /**
     * Next page for load-more. It becomes 1 after a successful refresh and grows by one for each
     * full page of 15.
     */
    private int page;
    /**
     * Cleared by a page shorter than 15. While it is false, further pages are not appended.
     */
    private boolean hasMoreData;
    private ArrayList<StoreReturnList> mList = new ArrayList<>();

    public AfterSaleSellPresenter(AfterSaleSellView baseView) {
        super(baseView);
    }

    /**
     * 获取商家端退货申请列表
     */
    public void getStoreReturnGoods(int type, String search, boolean refresh, String seller_name, String start_time, String end_time, String time_frame){
        // A refresh requests page 1 and re-enables appending once it succeeds; load more continues from page.
        final int requestPage = refresh ? 1 : page;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("p", String.valueOf(requestPage));
        map.put("typeid", String.valueOf(type));
        map.put("search_key", search);
        map.put("seller_name", seller_name);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("time_frame", time_frame);

        addDisposable(apiServer.getStoreReturnGoods(map), new BaseObserver<List<StoreReturnList>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<StoreReturnList>> response) {
                if (null != baseView) {
                    // The reset happens on success only, so a failed refresh leaves the previous
                    // list and page intact.
                    if (refresh) {
                        baseView.closeRefresh(true);
                        page = 1;
                        hasMoreData = true;
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(true);
                    }
                    if (!Utils.isNullOrEmpty(response.getData())) {
                        if (hasMoreData) {
                            mList.addAll(response.getData());
                            // Example: 15 rows on page 1 set page to 2. A second page of 9 rows is
                            // then appended, hasMoreData becomes false and the load-more indicator
                            // is closed with false.
                            if (response.getData().size() < 15) {
                                hasMoreData = false;
                                baseView.closeLoadMore(false);
                            } else {
                                hasMoreData = true;
                                page++;
                            }
                        }
                    }
                    baseView.showStoreReturnList(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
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
     * 获取具体退货申请详情页
     */
    public void getReturnGoodsDetails(String refundid){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("refundid", refundid);

        // The detail arrives as ReturnGoodsDetail and is passed to showDetail unchanged.
        addDisposable(apiServer.getReturnGoodsDetails(map), new BaseObserver<ReturnGoodsDetail>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<ReturnGoodsDetail> response) {
                if (null != baseView) {
                    baseView.showDetail(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 商家处理退货申请
     * @param refundid         退货申请id
     * @param typeid           退货申请操作类型
     * @param reason           理由，为空时不传
     */
    public void returnGoodsAction(String refundid, int typeid, String reason){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("refundid", refundid);
        map.put("typeid", String.valueOf(typeid));
        // reason must be non-null. An empty string leaves the key out of the request.
        if (!reason.isEmpty()) {
            map.put("reason", reason);
        }

        addDisposable(apiServer.returnGoodsAction(map), new BaseObserver<ReturnGoodsDetail>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<ReturnGoodsDetail> response) {
                if (null != baseView) {
                    // Only the server's message is forwarded; the ReturnGoodsDetail body is not
                    // read.
                    baseView.actionSuccess(response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
