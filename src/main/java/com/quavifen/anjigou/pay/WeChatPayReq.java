package com.quavifen.anjigou.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 微信支付请求。
 * <p>
 * 计费替身：不调用微信 SDK，结果由 PayAPI 的计费替身决定，默认"未支付"，
 * 像微信回调 errCode -1（ERR_COMM）那样回调 onPayFailure；
 * 测试设了 PayAPI.setPaidForTest(true) 才回调 onPaySuccess（errCode 0）。
 * 和真实 SDK 一样，结果在主线程异步回调。
 */
public class WeChatPayReq {

    private static final int ERR_OK = 0;
    private static final int ERR_COMM = -1;

    private Activity mActivity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String packageValue;
    private OnWeChatPayListener mOnWeChatPayListener;

    private WeChatPayReq() {
    }

    public WeChatPayReq setOnWeChatPayListener(OnWeChatPayListener onWeChatPayListener) {
        this.mOnWeChatPayListener = onWeChatPayListener;
        return this;
    }

    void send() {
        final boolean paid = PayAPI.isPaidForTest();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    mOnWeChatPayListener.onPaySuccess(ERR_OK);
                } else {
                    mOnWeChatPayListener.onPayFailure(ERR_COMM);
                }
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;
        private String packageValue;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WeChatPayReq create() {
            WeChatPayReq req = new WeChatPayReq();
            req.mActivity = activity;
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            req.packageValue = packageValue;
            return req;
        }
    }

    public interface OnWeChatPayListener {
        void onPaySuccess(int errCode);

        void onPayFailure(int errCode);

        void onPayCancel(int errCode);
    }
}
