/*
 * A courier pair; code is the key and name is the label.
 */
package com.quavifen.anjigou.bean;

/**
 * 快递公司
 */
public class ShippingName {

    private String code;//快递公司编码
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
