/*
 * Prepares and submits orders: loads confirmation data, delivery times, address-based amounts and
 * shipping options, places normal orders, handles points-exchange orders, and recalculates totals
 * as options change. Each method fills a string parameter map, usually with the user token from
 * App, and passes the API call plus an observer to addDisposable. The observer forwards data or a
 * toast to the WriteOrderView only while baseView is non-null. No state is kept between calls, so
 * the view must pass every choice again on each request.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import android.text.TextUtils;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.AddressMoney;
import com.quavifen.anjigou.bean.AsyncUpdateCart;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.IntegralOrder;
import com.quavifen.anjigou.bean.InvoiceBean;
import com.quavifen.anjigou.bean.SendTime;
import com.quavifen.anjigou.bean.ShippingName;
import com.quavifen.anjigou.bean.SubmitOrder;
import com.quavifen.anjigou.bean.WriteOrder;
import com.quavifen.anjigou.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteOrderPresenter extends BasePresenter<WriteOrderView> {
    public WriteOrderPresenter(WriteOrderView baseView) {
        super(baseView);
    }

    /**
     * Loads confirmation data for one goods purchase. uid must not be null, since isEmpty is
     * called on it; an empty uid is left out of the request.
     */
    public void getWriteOrder(String goodsId, String goodsNum, String item_id, String barId, String action,String uid) {
        HashMap<String, String> param = new HashMap<>();
        param.put("goods_id", goodsId);
        param.put("goods_num", String.valueOf(goodsNum));
        param.put("item_id", item_id);
        // The bargain id is sent under the key "bar_id", the same key used by placeorder and
        // AsyncUpdateCart.
        param.put("bar_id", barId);
        param.put("action", action);
        if(!uid.isEmpty()){
            param.put("uid", uid);
        }
        param.put("token", App.getInstance().getToken());
        addDisposable(apiServer.getWriteOrder(param), new BaseObserver<WriteOrder>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<WriteOrder> bean) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onSuccess(bean.getData());
                }
            }

            @Override
            public void onError(String msg) {
                // Unlike the other methods here, failure is reported both to the view's onError
                // and as a toast.
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onError(msg);
                    ToastUtil.showShort(msg);
                }
            }
        });
    }

    public void getSendTime() {
        // Sends an empty parameter map with no token; the delivery time options go to
        // onSendTimeSuccess.
        HashMap<String, String> param = new HashMap<>();
        addDisposable(apiServer.getSendTime(param), new BaseObserver<List<SendTime>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<SendTime>> bean) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onSendTimeSuccess(bean.getData());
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

    public void selectAddressMoney(String addressId) {
        // Sends the chosen address id with the token; the per-address amounts come back as a list
        // for onAddressMoneySuccess.
        HashMap<String, String> param = new HashMap<>();
        param.put("address_id", addressId);
        param.put("token", App.getInstance().getToken());
        addDisposable(apiServer.selectAddressMoney(param), new BaseObserver<List<AddressMoney>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<AddressMoney>> bean) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onAddressMoneySuccess(bean.getData());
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

    public void placeorder(String addressId, String giveGoodsTime, String custom, List<InvoiceBean> invoiceBeans, String couponId, String integral, String walletMoney, String remarks, String action, String goodsId, String goodsNum,
                           String item_id, String shipping, String barId, String uid, String PayPassword) {
        // Submits the order with every choice the view holds. giveGoodsTime and invoiceBeans must
        // not be null, while the remaining values are put into the map as given.
        HashMap<String, String> param = new HashMap<>();
        param.put("token", App.getInstance().getToken());
        param.put("address_id", addressId);
        if (!giveGoodsTime.isEmpty()) {
            param.put("give_goods_time", giveGoodsTime);
        }
        param.put("coupon_id", couponId);
        param.put("pay_points", integral);
        param.put("user_money", walletMoney);
        param.put("user_note", remarks);
        param.put("action", action);
        param.put("goods_id", goodsId);
        param.put("goods_num", goodsNum);
        param.put("item_id", item_id);
        param.put("bar_id", barId);
        param.put("uid", uid);
        param.put("payPwd", PayPassword);
        // shipping_name is left out when shipping is null or empty.
        if (!TextUtils.isEmpty(shipping)){
            param.put("shipping_name", shipping);
        }
        // Only the first invoice is used. With one present, is_taxpayer is "1" and its title, tax
        // and bank fields are sent; with none, is_taxpayer is "0" and no invoice fields go out.
        if (invoiceBeans.size()>0){
            InvoiceBean invoiceBean = invoiceBeans.get(0);
            param.put("is_taxpayer", "1");
            param.put("invoice_title_type", invoiceBean.getInvoice_title_type());
            param.put("invoice_type", invoiceBean.getInvoice_type());
            param.put("invoice_title", invoiceBean.getInvoice_title());
            param.put("taxpayer", invoiceBean.getTaxpayer());
            param.put("company_address", invoiceBean.getCompany_address());
            param.put("company_tel", invoiceBean.getCompany_tel());
            param.put("company_open_bank", invoiceBean.getCompany_open_bank());
            param.put("company_bank_num", invoiceBean.getCompany_bank_num());
            param.put("invoice_content", invoiceBean.getInvoice_content());
        }else {
            param.put("is_taxpayer", "0");
        }

        addDisposable(apiServer.placeorder(param), new BaseObserver<SubmitOrder>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<SubmitOrder> bean) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // The payment password given to placeorder is passed back to the view
                    // alongside the created order data.
                    baseView.onSubmitOrder(bean.getData(),PayPassword);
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

    /**
     * Fetches the shipping options for the user token and hands them to onShipping.
     */
    public void getshippinglist() {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", App.getInstance().getToken());
        addDisposable(apiServer.getshippinglist(param), new BaseObserver<List<ShippingName>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<ShippingName>> bean) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onShipping(bean.getData());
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
    /**
     * Loads confirmation data for a points-exchange order of one goods item and spec.
     */
    public void getIntegralOrder(String goodsId, String item_id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("goods_id",goodsId);
        param.put("item_id",item_id);
        param.put("token", App.getInstance().getToken());
        addDisposable(apiServer.getIntegralOrder(param), new BaseObserver<IntegralOrder>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<IntegralOrder> bean) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.onSuccessIntegral(bean.getData());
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

    /**
     * Submits a points exchange with act "submit_order". giveGoodsTime must not be null and is
     * left out when empty; the password goes under the pay_password key, not placeorder's payPwd.
     */
    public void integralExchange(String goodsId,int AddressId,String itemId,String giveGoodsTime,String user_note,String PayPassword) {
        HashMap<String, String> param = new HashMap<>();
        param.put("goods_id",goodsId);
        // The int address id is sent as decimal text, e.g. 15 becomes "15".
        param.put("address_id",String.valueOf(AddressId));
        param.put("item_id",itemId);
        if (!giveGoodsTime.isEmpty()) {
            param.put("give_goods_time", giveGoodsTime);
        }
        param.put("user_note",user_note);
        param.put("pay_password",PayPassword);
        param.put("act","submit_order");
        param.put("token", App.getInstance().getToken());
        addDisposable(apiServer.integralExchange(param), new BaseObserver<IntegralOrder>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<IntegralOrder> bean) {
                if (baseView != null) {
                    // Success carries no data to the view; only the completion is signalled.
                    baseView.onSuccessIt();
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

    /**
     *
     * @param isCart 是否来自购物车
     * @param AddressId 地址ID
     * @param couponId  优惠券ID
     * @param invoiceType 发票
     * @param integralOn 是否使用积分
     * @param action 判断从哪里进入
     * @param goodsId 商品ID
     * @param goodsNum 商品数量
     * @param itemId 规格属性
     * @param ktId 砍价ID
     * @param barId 砍价ID
     */
    public void AsyncUpdateCart(String isCart,int AddressId,String couponId,String invoiceType,String integralOn,String action,String goodsId,String goodsNum,String itemId,String ktId,String barId) {
        // Recalculates order totals for the current choices without placing the order; the result
        // goes to onSuccessAsync.
        HashMap<String, String> param = new HashMap<>();
        param.put("token", App.getInstance().getToken());
        param.put("is_cart",isCart);
        param.put("address_id",String.valueOf(AddressId));
        param.put("coupon_id",couponId);
        param.put("invoice_type",invoiceType);
        // is_taxpayer follows invoiceType: an empty string gives "0", and any other value, e.g.
        // "1", gives "1". invoiceType must not be null.
        if(invoiceType.isEmpty()){
            param.put("is_taxpayer","0");
        }else {
            param.put("is_taxpayer","1");
        }
        param.put("integral_on",integralOn);
        param.put("action",action);
        param.put("goods_id",goodsId);
        param.put("goods_num",goodsNum);
        param.put("item_id",itemId);
        param.put("kt_id",ktId);
        param.put("bar_id",barId);
        addDisposable(apiServer.AsyncUpdateCart(param), new BaseObserver<AsyncUpdateCart>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<AsyncUpdateCart> bean) {
                if (baseView != null) {
                    baseView.onSuccessAsync(bean.getData());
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
}
