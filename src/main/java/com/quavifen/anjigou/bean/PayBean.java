/*
 * The payment response, read through getters only. Every value, timestamp included, is a string
 * passed on unchanged.
 */
package com.quavifen.anjigou.bean;

/**
 * 支付接口的返回:支付宝时只有 alipay(订单串),微信时是调起微信支付的参数
 */
public class PayBean {

    /**
     * Set for the Alipay case; the WeChat parameters below are for the other case.
     */
    private String alipay;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * Read through getPackageStr. Java reserves the word package, so neither a field nor a getter
     * can use that exact name.
     */
    private String packageStr;

    public String getAlipay() {
        return alipay;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageStr() {
        return packageStr;
    }
}
