/*
 * One parcel of an order: the record id, item name and thumbnail, courier, tracking number and
 * status text.
 */
package com.quavifen.anjigou.bean;

/**
 * 订单的一个包裹(物流记录)
 */
public class ShippingList {

    private String id;//发货记录 id
    private String name;
    private String thumb;
    private String shipping_name;//物流公司
    /**
     * Kept as a string, so leading zeros and letters survive.
     */
    private String invoice_no;//物流单号
    private String statusdesc;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getStatusdesc() {
        return statusdesc;
    }
}
