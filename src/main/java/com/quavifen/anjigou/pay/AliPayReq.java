package com.quavifen.anjigou.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 支付宝支付请求。
 * <p>
 * 计费替身：不调用支付宝 SDK，结果由 PayAPI 的计费替身决定，默认"未支付"，
 * 像 SDK 的 resultStatus 4000（订单支付失败）那样回调 onPayFailure；
 * 测试设了 PayAPI.setPaidForTest(true) 才回调 onPaySuccess（resultStatus 9000）。
 * 和真实 SDK 一样，结果在主线程异步回调。
 */
public class AliPayReq {

    private static final String RESULT_SUCCESS = "9000";
    private static final String RESULT_FAILURE = "4000";

    private Activity mActivity;
    private String signedAliPayOrderInfo;
    private OnAliPayListener mOnAliPayListener;

    private AliPayReq() {
    }

    public AliPayReq setOnAliPayListener(OnAliPayListener onAliPayListener) {
        this.mOnAliPayListener = onAliPayListener;
        return this;
    }

    void send() {
        final boolean paid = PayAPI.isPaidForTest();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    mOnAliPayListener.onPaySuccess(RESULT_SUCCESS);
                } else {
                    mOnAliPayListener.onPayFailure(RESULT_FAILURE);
                }
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private String signedAliPayOrderInfo;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * 服务器签好名的订单信息
         */
        public Builder setSignedAliPayOrderInfo(String signedAliPayOrderInfo) {
            this.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return this;
        }

        public AliPayReq create() {
            AliPayReq req = new AliPayReq();
            req.mActivity = activity;
            req.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return req;
        }
    }

    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultInfo);

        void onPayCancel(String resultInfo);
    }
}
