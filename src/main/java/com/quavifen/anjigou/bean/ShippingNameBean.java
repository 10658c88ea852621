/*
 * Pairs a store_id with a shipping name. The only constructor takes both, so an instance cannot be
 * created without them, though the setters can later change either one or set it to null.
 */
package com.quavifen.anjigou.bean;

public class ShippingNameBean {

    private String store_id;
    private String shippingName;

    public ShippingNameBean(String store_id, String shippingName) {
        this.store_id = store_id;
        this.shippingName = shippingName;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }
}
