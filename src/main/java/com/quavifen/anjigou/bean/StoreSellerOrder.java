/*
 * Holds one order in a day of sales analysis, as order number and total amount, both kept as
 * strings.
 */
package com.quavifen.anjigou.bean;

/**
 * 销售分析里某一天的一笔订单
 */
public class StoreSellerOrder {

    private String order_sn;
    private String total_amount;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}
