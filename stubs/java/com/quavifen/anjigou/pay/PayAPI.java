// Stand-in for the Alipay and WeChat Pay billing services (com.quavifen.anjigou.pay), which can't be had; it always answers unpaid, and only a test's own call (PayAPI.setPaidForTest) makes it answer paid.
package com.quavifen.anjigou.pay;

import android.os.Handler;
import android.os.Looper;

/**
 * 支付入口：把支付宝/微信支付请求交给计费替身。
 * <p>
 * 计费替身（billing stand-in）：支付宝和微信支付是拿不到的计费服务，这里不接任何支付 SDK。
 * 请求总是得到"未支付"的回答（像真实 SDK 在支付没有完成时那样回调 onPayFailure）；
 * 只有测试自己调用 {@link #setPaidForTest(boolean)} 才会得到"已支付"。App 代码从不设置这个开关。
 */
public class PayAPI {

    private static final PayAPI INSTANCE = new PayAPI();

    /**
     * 计费替身的唯一开关，默认未支付；只给测试用
     */
    private static boolean paidForTest = false;

    private PayAPI() {
    }

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * 计费替身的回答：和真实 SDK 一样在主线程异步回调
     */
    static void answer(Runnable paid, Runnable unpaid) {
        new Handler(Looper.getMainLooper()).post(paidForTest ? paid : unpaid);
    }

    public void sendPayRequest(AliPayReq aliPayReq) {
        aliPayReq.send();
    }

    public void sendPayRequest(WeChatPayReq weChatPayReq) {
        weChatPayReq.send();
    }
}
