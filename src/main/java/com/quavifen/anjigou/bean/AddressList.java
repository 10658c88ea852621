/*
 * Read-only Gson bean; the int fields read 0 and the text fields null when absent.
 */
package com.quavifen.anjigou.bean;

/**
 * 收货地址列表的一项；选中后以 RefreshEvent 8 交给下单页。
 */
public class AddressList {
    private int address_id;
    private String consignee;
    private String mobile;
    private String address;
    private int is_default;//1 为默认地址

    public int getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }
}
