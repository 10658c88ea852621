/*
 * Holds one row of the seller's after-sales list: the request id, the order, the type, one goods
 * line and six button flags. It has getters only, so it is filled by reflection and is read-only
 * to callers.
 */
package com.quavifen.anjigou.bean;

/**
 * 卖家售后列表的一条。各 *_btn 为 1 时显示对应按钮
 */
public class StoreReturnList {

    private int id;//售后申请 id(refundid)
    private String order_sn;
    private String typename;//售后类型
    private String goods_name;
    private String spec_key_name;
    /**
     * Price and quantity are strings, not numbers, so they have to be parsed before any maths.
     */
    private String goods_price;
    private String goods_num;
    private String thumb;
    /**
     * Each flag is read on its own, and nothing here ties the six together, so several of them can
     * be 1 at the same time.
     */
    private int refuse_btn;
    private int agree_btn;
    private int receive_btn;
    private int shipping_btn;
    private int upload_btn;
    private int update_btn;

    public int getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getTypename() {
        return typename;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getThumb() {
        return thumb;
    }

    public int getRefuse_btn() {
        return refuse_btn;
    }

    public int getAgree_btn() {
        return agree_btn;
    }

    public int getReceive_btn() {
        return receive_btn;
    }

    public int getShipping_btn() {
        return shipping_btn;
    }

    public int getUpload_btn() {
        return upload_btn;
    }

    public int getUpdate_btn() {
        return update_btn;
    }
}
