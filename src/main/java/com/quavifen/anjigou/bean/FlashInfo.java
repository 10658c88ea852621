/*
 * Read-only set of three text ids; all of them, the leader's uid included, are kept as strings
 * exactly as sent.
 */
package com.quavifen.anjigou.bean;

/**
 * 拼团详情网页经 JS 桥传来的参团信息。
 */
public class FlashInfo {
    private String goods_id;
    private String item_id;
    private String uid;//团长 uid

    public String getGoods_id() {
        return goods_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getUid() {
        return uid;
    }
}
