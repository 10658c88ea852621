/*
 * One entry per store, matched by store_id; all amounts are text.
 */
package com.quavifen.anjigou.bean;

/**
 * 按收货地址算出的每个店铺的运费与金额。
 */
public class AddressMoney {
    private String store_id;
    private String shipping_price;
    private String store_money;

    public String getStore_id() {
        return store_id;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public String getStore_money() {
        return store_money;
    }
}
