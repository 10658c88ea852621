/*
 * Loads and acts on one product detail page. Each method puts the goods id and related keys into a
 * map, sends one request via apiServer, registers it with addDisposable and answers through a
 * GoodsDetailView callback while the view is present. Most calls hide the loading indicator and
 * show failures as a short toast; the price-notice, bargain and cart-spec calls report errors
 * through showError instead. getFlashSaleList is the only stateful call: page, HasMoreDate and
 * list persist between calls and collect pages across load-more requests.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.AddCart;
import com.quavifen.anjigou.bean.Bargin;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.FlashSaleList;
import com.quavifen.anjigou.bean.GoodsDetailBean;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    /**
     * Next flash-sale page to request. It is reset to 1 by a refresh and advanced only after a
     * full page of 10 entries.
     */
    int page = 1;
    /**
     * Goes false once a page comes back shorter than 10. While it is false, entries from further
     * responses are not added.
     */
    private boolean HasMoreDate = true;
    /**
     * Collects every flash-sale page since the last refresh. The view is handed this same list
     * object, so later calls change what it holds.
     */
    ArrayList<FlashSaleList.FlashSale> list=new ArrayList<>();

    public GoodsDetailPresenter(GoodsDetailView baseView) {
        super(baseView);
    }

    public void getGoodsInfo(String gid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        // The token is added only for a logged-in user; without a login the request is still sent,
        // just without it.
        if (App.getInstance().isLogin()) {
            map.put("token", App.getInstance().getToken());
        }
        addDisposable(apiServer.goods_info(map), new BaseObserver<GoodsDetailBean>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<GoodsDetailBean> o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onGoodsInfo(o.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    ToastUtil.showShort(msg);
                    baseView.hideLoading();
                }
            }
        });
    }
    /**
     * Same shape as getGoodsInfo, but it calls a different endpoint, never sends a token and
     * answers through onGoodsInfo2.
     */
    public void getGoodsInfo2(String gid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        addDisposable(apiServer.getgoodsdetail(map), new BaseObserver<GoodsDetailBean>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<GoodsDetailBean> o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onGoodsInfo2(o.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    ToastUtil.showShort(msg);
                    baseView.hideLoading();
                }
            }
        });
    }

    public void getCollect(String gid, boolean isCollect) {
        HashMap<String, String> map = new HashMap<>();
        // The type key is fixed at "1" and the goods id travels as id. The token is sent whether
        // or not the user is logged in.
        map.put("tid", "1");
        map.put("id", gid);
        map.put("token", App.getInstance().getToken());
        addDisposable(apiServer.getCollect(map), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // The response body is not read; the view is told the isCollect value the
                    // caller passed, so the caller decides which state it now shows.
                    baseView.onCollect(isCollect);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    ToastUtil.showShort(msg);
                }
            }
        });
    }
    public void getGoodsSpec(String gid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        addDisposable(apiServer.getGoodsSpec(map), new BaseObserver<List<SpecBean>>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<List<SpecBean>> o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onSpecSuccess(o.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    ToastUtil.showShort(msg);
                }
            }
        });
    }

    public void getGoodsItem(String gid,String spec_ids) {
        // Like getGoodsSpec, this lookup sends no token, only the goods id and the caller's
        // spec_ids string.
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        map.put("spec_ids", spec_ids);
        addDisposable(apiServer.getGoodsItem(map), new BaseObserver<SpecPriceBean>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<SpecPriceBean> o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onSpecPriceSuccess(o.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    ToastUtil.showShort(msg);
                }
            }
        });
    }


    public void getFlashSaleList(String gid,String item_id,boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            HasMoreDate = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("gid", gid);
        map.put("item_id", item_id);
        // Example: a refresh asks for p=1, and 10 entries move page to 2. Four more entries then
        // make list 14 long and end paging, with page still at 2.
        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(10));
        addDisposable(apiServer.getFlashSaleList(map), new BaseObserver<FlashSaleList>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<FlashSaleList> o) {
                if (baseView != null) {
                    if(isRefresh){
                        // Old entries are dropped only once the refresh succeeds, so a failed
                        // refresh leaves the previous list in place.
                        list.clear();
                    }else {
                        // On load more, the footer is first closed with the state from before this
                        // page. A short page below closes it again with false.
                        baseView.closeLoadMore(HasMoreDate);
                    }
                    // Entries are added only while more data was expected, so a request after the
                    // end adds nothing even if the server returns rows.
                    if (!Utils.isNullOrEmpty(o.getData().getFlashsalelist())&&HasMoreDate) {
                        list.addAll(o.getData().getFlashsalelist());
                        if (o.getData().getFlashsalelist().size()<10) {
                            HasMoreDate=false;
                            baseView.closeLoadMore(HasMoreDate);
                        } else {
                            HasMoreDate=true;
                            page++;
                        }
                    }
                    // Called on every success, including an empty one, with the full collected
                    // list plus the whole response object.
                    baseView.flashSaleSuccess(list,o.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    ToastUtil.showShort(msg);
                }
            }
        });
    }

    public void addCart(String gid,int num ,String item_id) {
        HashMap<String, String> map = new HashMap<>();
        // The quantity is sent as decimal text, and the result comes back as an AddCart for
        // onAddCart.
        map.put("goods_num", String.valueOf(num));
        map.put("goods_id", gid);
        map.put("item_id", item_id);
        map.put("token", App.getInstance().getToken());
        addDisposable(apiServer.addCart(map), new BaseObserver<AddCart>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<AddCart> o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onAddCart(o.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    ToastUtil.showShort(msg);
                }
            }
        });
    }

    public void droppednotice(String gid,String phone,String price) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", gid);
        // No token is sent; the phone number and the price to be notified at go with the goods id.
        map.put("notice_price", price);
        map.put("mobile", phone);
        addDisposable(apiServer.droppednotice(map), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse o) {
                if (baseView != null) {
                    // Success is also reported through showError, carrying the server's message,
                    // since the view has no separate callback for this request.
                    baseView.showError(o.getMessage());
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

    public void barGain(String gid,String item_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("gid", gid);
        map.put("item_id", item_id);
        addDisposable(apiServer.barGain(map), new BaseObserver<Bargin>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<Bargin> o) {
                if (baseView != null) {
                    // Only the bar_id from the response reaches the view.
                    baseView.barGainSuccess(o.getData().getBar_id());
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

    public void cartgoodspec(String gid,int id,String item_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("gid", gid);
        // The int id is sent as decimal text, and the caller's item_id is sent under the spec_ids
        // key.
        map.put("id", String.valueOf(id));
        map.put("spec_ids", item_id);
        addDisposable(apiServer.cartgoodspec(map), new BaseObserver<Bargin>(baseView, true) {


            @Override
            public void onSuccess(BaseResponse<Bargin> o) {
                if (baseView != null) {
                    // RxBus subscribers are sent event code 10 with no payload before this view's
                    // own onCartGoods callback runs.
                    RxBus.getDefault().post(new RefreshEvent<>(10, null));
                    baseView.onCartGoods();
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
