/*
 * Read-only Gson bean; each field is null when it is absent from the response.
 */
package com.quavifen.anjigou.bean;

/**
 * 自动识别地址的应答，交给 AddressView.showAutoAddress：从一段文字里识别出的
 * 收货人、手机号、省市区名称与详细地址（识别不出的为空）。
 */
public class AutoAddress {
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;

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
}
