/*
 * Maps the buyer-side order detail into two parts: the receiver Address and an OrderInfo.
 * OrderInfo holds amounts, timestamps, group-buy progress, button flags and the goods lines. There
 * are no setters, so values only come in through deserialization. Numeric states and flags are
 * ints, while most amounts and times stay strings as sent. A key absent from the response leaves
 * an object or string null and an int 0.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 买家订单详情:收货地址和订单信息(含商品)
 */
public class OrderDetailed {

    /**
     * Null when the response has no address object; check it before reading consignee or mobile.
     */
    private Address address;
    private OrderInfo orderinfo;

    public Address getAddress() {
        return address;
    }

    public OrderInfo getOrderinfo() {
        return orderinfo;
    }

    /**
     * Receiver name, phone and the full address as one string, with no separate province or city
     * ids.
     */
    public static class Address {
        private String consignee;
        private String mobile;
        private String address;

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Order-level data. As in Orderlist, a *_btn value of 1 turns on the matching button, and a
     * flag left out of the response reads as 0.
     */
    public static class OrderInfo {
        private String ordersn;
        private int orderstatus;//1 待付款
        private String statusdesc;
        /**
         * A string of seconds, not a timestamp, so it must be parsed before any countdown.
         */
        private String autocanceltime;//剩余的自动取消时间(秒)
        private String is_integral_order;//"0" 普通订单,其他为积分订单
        private String store_name;
        /**
         * An int here, while MyCollection keeps store_type as the string "1", so values from the
         * two classes cannot be compared directly.
         */
        private int store_type;//1 自营
        /**
         * The money fields from total_amount through order_amount are plain strings. This class
         * computes nothing, so order_amount is kept as given, not derived from the fields above
         * it.
         */
        private String total_amount;
        private String shipping_price;
        private String invoice_price;
        private String coupon_price;
        private String activity;
        private String integral_money;
        private String order_amount;
        private String pay_name;
        private String gift_points;
        /**
         * addtime, paytime, shippingtime and confirmtime are strings in whatever format the server
         * sends; nothing here parses them.
         */
        private String addtime;
        private String paytime;
        private String shippingtime;
        private String confirmtime;
        private String user_note;
        private String qr_code;//拼团分享二维码
        private int diff;//拼团还差人数
        private int flash_num;//拼团人数
        /**
         * An int of seconds, unlike autocanceltime, which is a string.
         */
        private int flash_end_time;//拼团剩余时间(秒)
        /**
         * Null when the key is absent, so guard before building the avatar row.
         */
        private List<String> ulist;//拼团成员头像
        /**
         * pay_btn through invite_btn are independent flags. Several can be 1 at once, and each
         * getter returns the raw int without checking any combination.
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
         * Each Goodslist entry carries its own status and statusdesc, separate from the
         * order-level statusdesc above.
         */
        private List<Goodslist> goodslist;

        public String getOrdersn() {
            return ordersn;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public String getStatusdesc() {
            return statusdesc;
        }

        public String getAutocanceltime() {
            return autocanceltime;
        }

        public String getIs_integral_order() {
            return is_integral_order;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getStore_type() {
            return store_type;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public String getInvoice_price() {
            return invoice_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getActivity() {
            return activity;
        }

        public String getIntegral_money() {
            return integral_money;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getGift_points() {
            return gift_points;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getShippingtime() {
            return shippingtime;
        }

        public String getConfirmtime() {
            return confirmtime;
        }

        public String getUser_note() {
            return user_note;
        }

        public String getQr_code() {
            return qr_code;
        }

        public int getDiff() {
            return diff;
        }

        public int getFlash_num() {
            return flash_num;
        }

        public int getFlash_end_time() {
            return flash_end_time;
        }

        public List<String> getUlist() {
            return ulist;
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

        public List<Goodslist> getGoodslist() {
            return goodslist;
        }

        /**
         * One product line inside the order, with its own after-sale state.
         */
        public static class Goodslist {
            /**
             * The only id on a line; there is no goods id field here.
             */
            private int rid;
            private String goods_name;
            private String specname;
            private String price;
            private String goods_num;
            private String thumb;
            private int status;//-1 不显示按钮,0 可退款,1 显示 statusdesc
            /**
             * A separate field from OrderInfo.statusdesc; it is only meaningful for this one line.
             */
            private String statusdesc;

            public int getRid() {
                return rid;
            }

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

            public int getStatus() {
                return status;
            }

            public String getStatusdesc() {
                return statusdesc;
            }
        }
    }
}
