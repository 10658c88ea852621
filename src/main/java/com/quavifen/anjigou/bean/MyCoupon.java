/*
 * A read-only coupon record. Every value arrives as a string, including the face value money and
 * the threshold need. Callers must parse them before any arithmetic or comparison.
 */
package com.quavifen.anjigou.bean;

/**
 * 优惠券/红包:我的优惠券列表和填写订单页可选的优惠券
 */
public class MyCoupon {

    private String id;
    private String title;
    private String money;//面额
    private String need;//使用条件
    private String usetype;//使用范围

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getNeed() {
        return need;
    }

    public String getUsetype() {
        return usetype;
    }
}
