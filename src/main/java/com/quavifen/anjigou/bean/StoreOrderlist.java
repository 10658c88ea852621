/*
 * Holds one row of the seller's order list: the order number, store, status text, total, item
 * count, three button flags and the goods lines, which are held in OrderGoods. There is no setter
 * or constructor, so the fields can only be filled by reflection, and callers can only read them.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 卖家订单列表的一条。各 *_btn 为 1 时显示对应按钮
 */
public class StoreOrderlist {

    private String order_sn;
    private int store_id;
    private String order_status_desc;
    /**
     * Money and counts stay as the strings received, so parse them before doing any arithmetic or
     * comparison.
     */
    private String total_amount;
    private String goods_num;
    private int send_btn;
    private int comment_btn;
    private int shipping_btn;
    /**
     * The getter returns this same list object, so a caller that changes it changes what every
     * other holder sees.
     */
    private List<OrderGoods> order_goods;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public int getSend_btn() {
        return send_btn;
    }

    public int getComment_btn() {
        return comment_btn;
    }

    public int getShipping_btn() {
        return shipping_btn;
    }

    public List<OrderGoods> getOrder_goods() {
        return order_goods;
    }

    /**
     * Holds one goods line of the order, as name, spec text, unit price, quantity and thumbnail,
     * all kept as strings.
     */
    public static class OrderGoods {
        private String goods_name;
        private String spec_key_name;
        private String goods_price;
        private String goods_num;
        private String thumb_img;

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

        public String getThumb_img() {
            return thumb_img;
        }
    }
}
