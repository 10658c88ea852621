/*
 * Read-only item with three text fields and getters only; every value stays exactly as the reply
 * gave it.
 */
package com.quavifen.anjigou.bean;

/**
 * 待评价订单里的一件商品；提交评价时按 rid 对应。
 */
public class CommentDetail {
    private String rid;
    private String goods_name;
    private String thumb;

    public String getRid() {
        return rid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getThumb() {
        return thumb;
    }
}
