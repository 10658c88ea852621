/*
 * Holds one record of an address id, address text, consignee, mobile, goods name, integral price,
 * thumb and key name. The class only stores and returns these values, with no checks. Every String
 * stays null until set.
 */
package com.quavifen.anjigou.bean;

public class IntegralOrder {

    /**
     * address_id is the only int field. It reads 0, not null, when never set, so a caller cannot
     * tell an unset id from an id of 0.
     */
    private int address_id;
    private String address;
    private String consignee;
    private String mobile;
    private String goods_name;
    /**
     * integral_price is kept as text, so any numeric use needs parsing by the caller.
     */
    private String integral_price;
    private String thumb;
    /**
     * key_name is declared last, but its accessors come right after address_id's. Their order in
     * the file has no effect.
     */
    private String key_name;
    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(String integral_price) {
        this.integral_price = integral_price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }


}
