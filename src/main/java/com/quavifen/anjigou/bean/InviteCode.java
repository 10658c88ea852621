/*
 * Read-only pair of text values from the invite reply, with getters only.
 */
package com.quavifen.anjigou.bean;

/**
 * 邀请二维码接口的返回数据：qr_code 为二维码图片地址，tcode 为邀请码（扫码注册时带上）
 */
public class InviteCode {
    private String qr_code;
    private String tcode;

    public String getQr_code() {
        return qr_code;
    }

    public String getTcode() {
        return tcode;
    }
}
