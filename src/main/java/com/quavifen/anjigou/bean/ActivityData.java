/*
 * Gson bean shared by every activity section. Every field is text, prices and counts included, so
 * callers must parse before comparing or computing; "9.90", for example, must become 9.9 first.
 * Absent fields read as null.
 */
package com.quavifen.anjigou.bean;

/**
 * 活动分区里的一件商品；不同分区只用到其中部分字段。
 */
public class ActivityData {
    private String gid;
    private String goods_name;
    private String thumb;
    private String price;
    private String costprice;
    private String cut_price;
    private String buy_num;
    private String goods_num;

    public String getGid() {
        return gid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    public String getCostprice() {
        return costprice;
    }

    public String getCut_price() {
        return cut_price;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getGoods_num() {
        return goods_num;
    }
}
