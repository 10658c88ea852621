// Stand-in for the Alipay and WeChat Pay billing services (com.quavifen.anjigou.pay), which can't be had; it always answers unpaid, and only a test's own call (PayAPI.setPaidForTest) makes it answer paid.
package com.quavifen.anjigou.pay;

import android.app.Activity;

/**
 * 支付宝支付请求。
 * <p>
 * 计费替身：不调用支付宝 SDK，结果由 PayAPI 的计费替身决定，默认"未支付"，
 * 像 SDK 的 resultStatus 4000（订单支付失败）那样回调 onPayFailure；
 * 测试设了 PayAPI.setPaidForTest(true) 才回调 onPaySuccess（resultStatus 9000）。
 * 和真实 SDK 一样，结果在主线程异步回调；订单信息不交给任何人，所以不留存。
 */
public class AliPayReq {

    private static final String RESULT_SUCCESS = "9000";
    private static final String RESULT_FAILURE = "4000";

    private OnAliPayListener mOnAliPayListener;

    private AliPayReq() {
    }

    public AliPayReq setOnAliPayListener(OnAliPayListener onAliPayListener) {
        this.mOnAliPayListener = onAliPayListener;
        return this;
    }

    void send() {
        PayAPI.answer(() -> mOnAliPayListener.onPaySuccess(RESULT_SUCCESS),
                () -> mOnAliPayListener.onPayFailure(RESULT_FAILURE));
    }

    public static class Builder {

        public Builder with(Activity activity) {
            return this;
        }

        /**
         * 服务器签好名的订单信息
         */
        public Builder setSignedAliPayOrderInfo(String signedAliPayOrderInfo) {
            return this;
        }

        public AliPayReq create() {
            return new AliPayReq();
        }
    }

    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultInfo);

        void onPayCancel(String resultInfo);
    }
}
