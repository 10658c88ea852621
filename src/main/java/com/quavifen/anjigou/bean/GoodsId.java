/*
 * Wraps a single int goods_id, which reads 0 until it is set.
 */
package com.quavifen.anjigou.bean;

public class GoodsId {
    private int goods_id;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }
}
