/*
 * The full purchase request, with title, category name, quantity, price, contact person and
 * number, text and time. Everything is a string behind getters only.
 */
package com.quavifen.anjigou.bean;

/**
 * 求购详情接口的返回，由求购列表页弹框显示
 */
public class ReqBuyDetail {
    private String title;
    private String cat_name;
    /**
     * Quantity and price are strings. They show exactly as sent and need parsing for any
     * arithmetic.
     */
    private String goods_num;
    private String goods_price;
    private String contact;
    private String contact_number;
    private String content;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getContact() {
        return contact;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
