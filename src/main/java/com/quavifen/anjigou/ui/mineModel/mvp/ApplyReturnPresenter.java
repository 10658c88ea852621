/*
 * Presenter for an after-sale application screen. It loads one application record by id, loads
 * three option lists (goods status, refund reasons and exchange reasons), and submits the
 * completed form with photos. Every request is a string form map carrying the session token from
 * App. The request is registered through addDisposable with a BaseObserver, whose callbacks pass
 * the data or error text to the matching ApplyReturnView method. The presenter keeps no state
 * between calls, so the view can issue them in any order.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.http.RetrofitUtil;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.ReturnApply;
import com.quavifen.anjigou.bean.SendTime;
import com.quavifen.anjigou.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ApplyReturnPresenter extends BasePresenter<ApplyReturnView> {

    public ApplyReturnPresenter(ApplyReturnView baseView) {
        super(baseView);
    }

    /**
     * Sends the token and the given id under "rid". The ReturnApply payload goes to
     * returnApplySuccess.
     */
    public void returnapply(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("rid", String.valueOf(id));
        addDisposable(apiServer.returnapply(map), new BaseObserver<ReturnApply>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<ReturnApply> o) {
                // Each callback checks baseView for null before using it, so a response that
                // arrives when there is no view is dropped without effect.
                if (baseView != null) {
                    baseView.returnApplySuccess(o.getData());
                }
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }

            }
        });
    }

    /**
     * Submits the application. reason, describe, num and goodsStatus are sent under the form
     * keys reason, describe, num and goods_status.
     */
    public void subReturnApply(int rid, int type, String reason, String describe, String num, String goodsStatus, List<File> filelist) {
        // rid and type are sent as decimal strings, for example rid 7 and type 2 become "7" and
        // "2". The text fields go exactly as passed, with no trimming or checks here.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", App.getInstance().getToken());
        paramsMap.put("rid", String.valueOf(rid));
        paramsMap.put("type", String.valueOf(type));
        paramsMap.put("reason", reason);
        paramsMap.put("describe", describe);
        paramsMap.put("num", num);
        paramsMap.put("goods_status", goodsStatus);
        // The photos go as file parts under the form name "images[]". An empty file list relies on
        // RetrofitUtil to handle it.
        addDisposable(apiServer.subReturnApply(paramsMap, RetrofitUtil.filesToMultipartBodyParts(filelist, "images[]")), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<Object> o) {
                if (baseView != null) {
                    // The server's message is toasted first; showSuccess then signals the view,
                    // which gets no payload.
                    ToastUtil.showShort(o.message);
                    baseView.showSuccess();
                }
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }

    /**
     * This is a token-only request. The returned SendTime list feeds showGoodsStatusSuccess.
     */
    public void getgoodstatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        addDisposable(apiServer.getgoodstatus(map), new BaseObserver<List<SendTime>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<SendTime>> o) {
                if (baseView != null) {
                    baseView.showGoodsStatusSuccess(o.getData());
                }
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }

            }
        });
    }

    /**
     * Same shape as getgoodstatus, but on a different endpoint. Its list goes to
     * showReturnMoneySuccess.
     */
    public void getreturnmoneyreason() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        addDisposable(apiServer.getreturnmoneyreason(map), new BaseObserver<List<SendTime>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<SendTime>> o) {
                if (baseView != null) {
                    baseView.showReturnMoneySuccess(o.getData());
                }
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }

            }
        });
    }

    /**
     * Same shape again. The exchange-reason list goes to showExchangeSuccess, so the view can tell
     * the three SendTime lists apart only by which callback fires.
     */
    public void getexchangegoodsreason() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        addDisposable(apiServer.getexchangegoodsreason(map), new BaseObserver<List<SendTime>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<SendTime>> o) {
                if (baseView != null) {
                    baseView.showExchangeSuccess(o.getData());
                }
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }

            }
        });
    }

}
