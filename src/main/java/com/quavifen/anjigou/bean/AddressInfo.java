/*
 * Read-only Gson bean. The id and default flag are ints, so a missing field reads as 0, while the
 * text fields read as null.
 */
package com.quavifen.anjigou.bean;

/**
 * 单个收货地址的详情（getAddressInfo 的应答），交给 AddressView.showAddressInfo。
 * province/city/district 为地区名称，address 为详细地址。
 */
public class AddressInfo {
    /**
     * 0 when the server leaves it out.
     */
    private int address_id;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String district;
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

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }
}
