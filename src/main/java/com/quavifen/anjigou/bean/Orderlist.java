/*
 * One order card in the buyer's order list. It holds header data, amounts and the pay countdown as
 * strings, button flags as ints, and the goods as nested Order rows. It is read-only after
 * deserialization. A missing int reads as 0 and a missing string as null.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 买家订单列表的一条。各 *_btn 为 1 时显示对应按钮
 */
public class Orderlist {

    private String ordersn;
    /**
     * An int status code; the matching text comes in statusdesc, so no mapping is kept here.
     */
    private int orderstatus;
    private String statusdesc;
    private String store_name;
    private int store_type;//1 自营
    private String is_integral_order;//"0" 普通订单,其他为积分订单
    /**
     * A string, so compare it with "6" as text, not with the number 6.
     */
    private String prom_type;//"6" 拼团
    private String total_amount;
    private String goods_num;
    private String paymoney;//待付金额
    /**
     * A string of seconds; parse it before counting down.
     */
    private String time;//剩余支付时间(秒)
    private String souce;//支付来源
    private String qr_code;//拼团分享二维码
    /**
     * Each *_btn is read as is. No combination is enforced, so several buttons can be on together.
     */
    private int pay_btn;
    private int cancel_btn;
    private int receive_btn;
    private int comment_btn;
    private int shipping_btn;
    private int again_btn;
    private int del_btn;
    private int invite_btn;
    /**
     * Null if the response leaves out goodslist. The element type is named Order, but each entry
     * holds one goods line.
     */
    private List<Order> goodslist;

    public String getOrdersn() {
        return ordersn;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public String getStatusdesc() {
        return statusdesc;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getStore_type() {
        return store_type;
    }

    public String getIs_integral_order() {
        return is_integral_order;
    }

    public String getProm_type() {
        return prom_type;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getTime() {
        return time;
    }

    public String getSouce() {
        return souce;
    }

    public String getQr_code() {
        return qr_code;
    }

    public int getPay_btn() {
        return pay_btn;
    }

    public int getCancel_btn() {
        return cancel_btn;
    }

    public int getReceive_btn() {
        return receive_btn;
    }

    public int getComment_btn() {
        return comment_btn;
    }

    public int getShipping_btn() {
        return shipping_btn;
    }

    public int getAgain_btn() {
        return again_btn;
    }

    public int getDel_btn() {
        return del_btn;
    }

    public int getInvite_btn() {
        return invite_btn;
    }

    public List<Order> getGoodslist() {
        return goodslist;
    }

    /**
     * 订单里的一件商品
     */
    public static class Order {
        private String goods_name;
        private String specname;
        /**
         * Unit price and quantity are separate strings; no line total is stored.
         */
        private String price;
        private String goods_num;
        private String thumb;

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpecname() {
            return specname;
        }

        public String getPrice() {
            return price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
