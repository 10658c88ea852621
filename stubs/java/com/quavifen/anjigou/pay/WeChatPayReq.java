// Stand-in for the Alipay and WeChat Pay billing services (com.quavifen.anjigou.pay), which can't be had; it always answers unpaid, and only a test's own call (PayAPI.setPaidForTest) makes it answer paid.
package com.quavifen.anjigou.pay;

import android.app.Activity;

/**
 * 微信支付请求。
 * <p>
 * 计费替身：不调用微信 SDK，结果由 PayAPI 的计费替身决定，默认"未支付"，
 * 像微信回调 errCode -1（ERR_COMM）那样回调 onPayFailure；
 * 测试设了 PayAPI.setPaidForTest(true) 才回调 onPaySuccess（errCode 0）。
 * 和真实 SDK 一样，结果在主线程异步回调；支付参数不交给任何人，所以不留存。
 */
public class WeChatPayReq {

    private static final int ERR_OK = 0;
    private static final int ERR_COMM = -1;

    private OnWeChatPayListener mOnWeChatPayListener;

    private WeChatPayReq() {
    }

    public WeChatPayReq setOnWeChatPayListener(OnWeChatPayListener onWeChatPayListener) {
        this.mOnWeChatPayListener = onWeChatPayListener;
        return this;
    }

    void send() {
        PayAPI.answer(() -> mOnWeChatPayListener.onPaySuccess(ERR_OK),
                () -> mOnWeChatPayListener.onPayFailure(ERR_COMM));
    }

    public static class Builder {

        public Builder with(Activity activity) {
            return this;
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            return this;
        }

        public Builder setSign(String sign) {
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            return this;
        }

        public WeChatPayReq create() {
            return new WeChatPayReq();
        }
    }

    public interface OnWeChatPayListener {
        void onPaySuccess(int errCode);

        void onPayFailure(int errCode);

        void onPayCancel(int errCode);
    }
}
