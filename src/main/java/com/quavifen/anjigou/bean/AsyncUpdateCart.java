/*
 * Read-only Gson bean; most amounts are text.
 */
package com.quavifen.anjigou.bean;

/**
 * 下单页改动后服务器重算的金额。
 */
public class AsyncUpdateCart {
    private String money;//应付总额
    private String pay_points;
    private String pay_points_money;
    private String invoice_money;
    /**
     * A double, not text, so an absent value reads as 0.0 rather than null.
     */
    private double mj_money;//满减优惠金额

    public String getMoney() {
        return money;
    }

    public String getPay_points() {
        return pay_points;
    }

    public String getPay_points_money() {
        return pay_points_money;
    }

    public String getInvoice_money() {
        return invoice_money;
    }

    public double getMj_money() {
        return mj_money;
    }
}
