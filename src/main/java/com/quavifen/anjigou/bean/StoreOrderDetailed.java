/*
 * Holds one order's detail as the seller sees it: order number, status code and text, consignee
 * contact, money amounts, time stamps, three button flags and the list of goods lines in the
 * nested goods class. The class and its nested class expose getters only, and nothing in them
 * assigns a field. An instance made with new therefore holds nulls, zeros and a null goods list.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 卖家订单详情
 */
public class StoreOrderDetailed {

    private String order_sn;
    private int order_status;
    private String order_status_desc;
    private String consignee;
    private String mobile;
    private String address;
    /**
     * Every money amount from here to user_money is kept as a String, so no arithmetic or rounding
     * happens in this class, and a caller that needs numbers must parse them itself.
     */
    private String total_amount;
    private String shipping_price;
    private String invoice_money;
    private String coupon_price;
    private String integral_money;
    private String order_amount;
    private String user_money;
    private String gift_points;
    /**
     * The four times are also Strings and are returned exactly as stored, with no parsing or
     * formatting here.
     */
    private String add_time;
    private String pay_time;
    private String shipping_time;
    private String confirm_time;
    private String user_note;
    /**
     * Each button field is a plain int with no meaning enforced here; unless something sets it, it
     * reads as 0.
     */
    private int add_shipping_btn;
    private int shipping_btn;
    private int comment_btn;
    /**
     * Can be null when nothing has filled it, so callers should check it before iterating.
     */
    private List<Order_goods> order_goods;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public String getInvoice_money() {
        return invoice_money;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getGift_points() {
        return gift_points;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public String getUser_note() {
        return user_note;
    }

    public int getAdd_shipping_btn() {
        return add_shipping_btn;
    }

    public int getShipping_btn() {
        return shipping_btn;
    }

    public int getComment_btn() {
        return comment_btn;
    }

    public List<Order_goods> getOrder_goods() {
        return order_goods;
    }

    /**
     * One goods line of the order; price and quantity are Strings like the amounts above, while
     * goods_id and status are ints that default to 0.
     */
    public static class Order_goods {
        private int goods_id;
        private String goods_name;
        private String spec_key_name;
        private String goods_price;
        private String goods_num;
        private String thumb_img;
        private int status;

        public int getGoods_id() {
            return goods_id;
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

        public String getThumb_img() {
            return thumb_img;
        }

        public int getStatus() {
            return status;
        }
    }
}
