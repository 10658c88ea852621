/*
 * Loads paged buyer and store order lists, single order details and shipping records, and runs
 * order actions and re-ordering, reporting each result to an OrderView. Both list methods share
 * one page counter and one hasMoreData flag. A call with flag true refreshes and resets them; a
 * call with flag false loads the next page from them, so a call for one list also moves the paging
 * position of the other. Each list method keeps its own accumulated list, clears it on a
 * successful refresh and passes the whole list to the view after every page. The other methods
 * send one request each and forward the data or the error.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.OrderDetailed;
import com.quavifen.anjigou.bean.Orderlist;
import com.quavifen.anjigou.bean.ShippingList;
import com.quavifen.anjigou.bean.StoreOrderDetailed;
import com.quavifen.anjigou.bean.StoreOrderlist;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView> {

    /**
     * Next page to request. It is set to 1 by a refresh and advanced only when a full page of 15
     * arrives. Before the first refresh it is 0, so p=0 is sent.
     */
    private int page;
    /**
     * Cleared once a non-empty page shorter than 15 arrives. While it is false, later pages are
     * not appended.
     */
    private boolean hasMoreData;
    /**
     * Buyer orders gathered across pages. This list and mStoreList are reused for every call and
     * are passed to the view directly.
     */
    private ArrayList<Orderlist> mList = new ArrayList<>();
    private ArrayList<StoreOrderlist> mStoreList = new ArrayList<>();

    public OrderPresenter(OrderView view) {
        super(view);
    }


    //获取订单列表
    public void getOrderlist(int typeId, String searchKey, boolean flag, String consignee, String mobile, String start_time, String end_time, String time_frame, String prom_type) {
        // A refresh restarts at page 1. A load-more call keeps the current page and hasMoreData.
        if (flag) {
            page = 1;
            hasMoreData = true;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("p", String.valueOf(page));
        // This page size must match the 15 in the short-page checks in the callbacks. If the two
        // differ, end-of-data detection breaks.
        map.put("psize", "15");
        map.put("typeid", String.valueOf(typeId));
        map.put("search_key", searchKey);
        map.put("consignee", consignee);
        map.put("mobile", mobile);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("time_frame", time_frame);
        // prom_type is sent only when it is non-empty. The other filter values are always put,
        // even when they are empty.
        if (!prom_type.isEmpty()) {
            map.put("prom_type", prom_type);
        }

        addDisposable(apiServer.getOrderlist(map), new BaseObserver<List<Orderlist>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<Orderlist>> baseResponse) {
                if (baseView != null) {
                    // The list is cleared only after the refresh succeeds, so a failed refresh
                    // leaves the rows already shown in place.
                    if (flag) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        // closeLoadMore receives hasMoreData as it was before this page is
                        // checked. It may be called again below with false.
                        baseView.closeLoadMore(hasMoreData);
                    }
                    if (!Utils.isNullOrEmpty(baseResponse.getData())) {
                        // Example: a refresh returns 15 rows, so the list holds 15 and page
                        // becomes 2. A load-more then returns 7 rows, so the list holds 22,
                        // hasMoreData turns false and page stays 2. An empty page changes neither
                        // page nor hasMoreData.
                        if (hasMoreData) {
                            mList.addAll(baseResponse.getData());
                            if (baseResponse.getData().size() < 15) {
                                hasMoreData = false;
                                baseView.closeLoadMore(hasMoreData);
                            } else {
                                hasMoreData = true;
                                page++;
                            }
                        }
                    }
                    baseView.showOrderList(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The indicator that this request opened is closed. A failed load-more passes
                    // false.
                    if (flag) {
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(msg);
                }
            }
        });
    }

    //获取订单详情
    public void getOrderDetailed(String ordersn) {

        addDisposable(apiServer.getOrderDetailed(App.getInstance().getToken(), ordersn), new BaseObserver<OrderDetailed>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<OrderDetailed> baseResponse) {
                if (baseView != null) {
                    baseView.showOrderDetailed(baseResponse.getData());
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


    //获取门店订单列表
    public void getStoreOrderlist(int typeId, String searchKey, boolean flag, String consignee, String mobile, String start_time, String end_time, String time_frame) {
        if (flag) {
            page = 1;
            hasMoreData = true;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("p", String.valueOf(page));
        map.put("psize", "15");
        String orderStatus;
        // Maps typeId to the order_status value sent: 1 to "0", 2 to "1", 3 to "3" and 4 to "4".
        // Any other typeId sends an empty string. Unlike getOrderlist, this call sends no typeid
        // and no prom_type.
        switch (typeId) {
            case 1:
                orderStatus = "0";
                break;
            case 2:
                orderStatus = "1";
                break;
            case 3:
                orderStatus = "3";
                break;
            case 4:
                orderStatus = "4";
                break;

            default:
                orderStatus = "";
                break;
        }
        map.put("order_status", orderStatus);
        map.put("search_key", searchKey);
        map.put("consignee", consignee);
        map.put("mobile", mobile);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("time_frame", time_frame);
        // Same paging logic as getOrderlist, but it uses mStoreList and showStoreOrderList.
        addDisposable(apiServer.getStoreOrderlist(map), new BaseObserver<List<StoreOrderlist>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<StoreOrderlist>> baseResponse) {
                if (baseView != null) {
                    if (flag) {
                        baseView.closeRefresh(true);
                        mStoreList.clear();
                    } else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    if (!Utils.isNullOrEmpty(baseResponse.getData())) {
                        if (hasMoreData) {
                            mStoreList.addAll(baseResponse.getData());
                            if (baseResponse.getData().size() < 15) {
                                hasMoreData = false;
                                baseView.closeLoadMore(hasMoreData);
                            } else {
                                hasMoreData = true;
                                page++;
                            }
                        }
                    }
                    baseView.showStoreOrderList(mStoreList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    if (flag) {
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(msg);
                }
            }
        });
    }

    //获取门店订单详情
    public void getstoreOrderDetailed(String ordersn) {

        addDisposable(apiServer.getstoreOrderDetailed(App.getInstance().getToken(), ordersn), new BaseObserver<StoreOrderDetailed>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<StoreOrderDetailed> baseResponse) {
                if (baseView != null) {
                    baseView.showStoreOrderDetailed(baseResponse.getData());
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

    //订单操作
    public void orderhandle(String ordersn, int typeId) {
        // Here typeId is sent unchanged as typeid, without the mapping used by the store list. On
        // success showSuccess is called and no response data is passed on.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("ordersn", ordersn);
        map.put("typeid", String.valueOf(typeId));
        addDisposable(apiServer.orderhandle(map), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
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


    //重新购买
    public void againOrder(String ordersn) {
        addDisposable(apiServer.againOrder(App.getInstance().getToken(), ordersn), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    // Success is not reported through the view. Instead
                    // App.finishOther(MainActivity.class) is called and a RefreshEvent with code
                    // 19 and no payload is posted on RxBus. These steps still run only when
                    // baseView is non-null.
                    App.getInstance().finishOther(MainActivity.class);
                    RxBus.getDefault().post(new RefreshEvent<>(19, null));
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


    //物流
    public void getShippingList(String ordersn, int storeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("ordersn", ordersn);
        // A storeId of 0 leaves store_id out of the request.
        if (storeId != 0) {
            map.put("store_id", String.valueOf(storeId));
        }
        addDisposable(apiServer.getShippingLists(map), new BaseObserver<List<ShippingList>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<ShippingList>> baseResponse) {
                if (baseView != null) {
                    baseView.showShipList(baseResponse.getData());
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
