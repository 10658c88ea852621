/*
 * One selectable payment method. code decides which method it is; name and icon are its label and
 * image.
 */
package com.quavifen.anjigou.bean;

/**
 * 支付方式,code 为 "usermoney" 时是余额支付
 */
public class PayWay {

    private String code;
    private String name;
    private String icon;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
