/*
 * Read-only Gson bean; the ids and count are ints that read 0 when absent, and the rest is text.
 */
package com.quavifen.anjigou.bean;

/**
 * 我的砍价列表的一项。
 */
public class BarginList {
    private int barid;
    private int gid;
    private int goods_num;
    private String goods_name;
    private String thumb;
    private String goods_price;
    private String bar_price;
    private String status;//"0" 砍价中、"1" 砍价成功
    private String qr_code;//分享页地址

    public int getBarid() {
        return barid;
    }

    public int getGid() {
        return gid;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getBar_price() {
        return bar_price;
    }

    public String getStatus() {
        return status;
    }

    public String getQr_code() {
        return qr_code;
    }
}
