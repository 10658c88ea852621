/*
 * Backs the after-sale screens: a paged refund list, plus detail, cancel, shipping-info
 * submission, carrier list and return-confirmation requests. Each request is sent through
 * apiServer with addDisposable and answered through AfterSaleView callbacks. Only the list keeps
 * state between calls: page, hasMoreData and mList accumulate pages of 15 and are reset once a
 * refresh succeeds. Each callback checks baseView for null before using it, and every failure
 * reaches showError.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.RefundDetail;
import com.quavifen.anjigou.bean.RefundList;
import com.quavifen.anjigou.bean.ShippingName;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AfterSalePresenter extends BasePresenter<AfterSaleView> {

    /**
     * Page used by the next load-more. A successful refresh sets it to 1, and it advances after
     * each full page.
     */
    private int page;
    private boolean hasMoreData;
    /**
     * Refund rows gathered across pages. The same list object goes to showOrderList each time.
     */
    private ArrayList<RefundList> mList = new ArrayList<>();

    public AfterSalePresenter(AfterSaleView baseView) {
        super(baseView);
    }

    /**
     * 获取售后服务列表
     */
    public void getRefundList(int type, String search, boolean refresh, String seller_name, String start_time, String end_time, String time_frame) {
        // A refresh requests page 1, and resets paging and re-enables appending once it succeeds.
        // Load more reuses the page left by the last full page.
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

        addDisposable(apiServer.getRefundList(map), new BaseObserver<List<RefundList>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<RefundList>> response) {
                if (null != baseView) {
                    if (refresh) {
                        baseView.closeRefresh(true);
                        // Paging is reset only here, on success, so a failed refresh keeps the old
                        // page, hasMoreData and list.
                        page = 1;
                        hasMoreData = true;
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(true);
                    }
                    if (!Utils.isNullOrEmpty(response.getData())) {
                        if (hasMoreData) {
                            mList.addAll(response.getData());
                            // Page size is 15. Example: a refresh returns 15 rows, so page goes
                            // from 1 to 2 and the next load-more asks for p=2. If that returns 4
                            // rows, they are appended, hasMoreData turns false and
                            // closeLoadMore(false) is called.
                            if (response.getData().size() < 15) {
                                hasMoreData = false;
                                baseView.closeLoadMore(false);
                            } else {
                                hasMoreData = true;
                                page++;
                            }
                        }
                    }
                    // Shown on every success, even when the page was empty or was not appended.
                    baseView.showOrderList(mList);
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
     * 获取退货详情
     */
    public void getRefundDetail(String refundid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("refundid", String.valueOf(refundid));

        // The token and refundid are passed to the API as direct arguments, and the detail goes to
        // showRefundDetail unchanged.
        addDisposable(apiServer.getRefundDetail(App.getInstance().getToken(), refundid), new BaseObserver<RefundDetail>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<RefundDetail> response) {
                if (null != baseView) {
                    baseView.showRefundDetail(response.getData());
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
     * 取消申请
     */
    public void refundCancel(String refundid) {

        // Only success is reported; the response body is not read.
        addDisposable(apiServer.refundCancel(App.getInstance().getToken(), refundid), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (null != baseView) {
                    baseView.showSuccess();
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
     * 填写物流信息
     *
     * @param refundid      退货申请id
     * @param invoice_code  物流单号
     * @param shipping_id   物流公司id
     */
    public void deliveryGoods(String refundid, String invoice_code, String shipping_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("refundid", refundid);
        map.put("invoice_code", invoice_code);
        map.put("shipping_id", shipping_id);

        // The three values are sent as given, and success goes to deliveryGoodsSuccess rather than
        // showSuccess.
        addDisposable(apiServer.deliveryGoods(map), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (null != baseView) {
                    baseView.deliveryGoodsSuccess();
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
     * 获取物流列表
     */
    public void getShippingList() {
        HashMap<String, String> map = new HashMap<>();
        // The request map is empty, so no token is sent. The whole response, not just its data,
        // goes to getShipList.
        addDisposable(apiServer.getshippinglist(map), new BaseObserver<List<ShippingName>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<ShippingName>> response) {
                if (null != baseView) {
                    baseView.getShipList(response);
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
     * 确认收到退货
     */
    public void confirmreturn(String refundid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("refundid", refundid);

        // Uses the same showSuccess callback as refundCancel, so the view gets the same signal for
        // both results.
        addDisposable(apiServer.confirmreturn(map), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null) {
                    baseView.showSuccess();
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
