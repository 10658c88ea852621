/*
 * Holds everything the order-writing page shows and sends back: totals, points that can be
 * redeemed, group-buy slots, the default address, goods grouped by store and usable coupons. The
 * top level is read-only. Inside StoreBean, the page writes the remark, courier, shipping price
 * and store goods fee through setters before submitting, so those values may no longer be what was
 * received.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 填写订单页的数据:默认地址、按店铺分组的商品、积分抵扣、可用优惠券和拼团信息
 */
public class WriteOrder {

    private String total_fee;//订单总金额
    /**
     * Total quantity of goods in the cart, as a string.
     */
    private String cartGoodsTotalNum;
    private String pay_points;//可用积分
    private String pay_points_money;//积分可抵扣金额
    private String flash_num;//拼团空位,"0" 为没有
    /**
     * The avatars of members who have already joined the group buy. The list is returned as it is
     * held, not copied.
     */
    private List<String> user_tximg;//拼团成员头像
    /**
     * Getting this is a plain read, so check it for null before using the address id.
     */
    private Default_address default_address;
    /**
     * Has one entry per store. Each entry keeps its own remark, courier and shipping price, so
     * those choices are made per store, not per order.
     */
    private List<StoreBean> store;
    /**
     * Coupons the user can apply to this cart.
     */
    private List<MyCoupon> userCartCouponList;

    public String getTotal_fee() {
        return total_fee;
    }

    public String getCartGoodsTotalNum() {
        return cartGoodsTotalNum;
    }

    public String getPay_points() {
        return pay_points;
    }

    public String getPay_points_money() {
        return pay_points_money;
    }

    public String getFlash_num() {
        return flash_num;
    }

    public List<String> getUser_tximg() {
        return user_tximg;
    }

    public Default_address getDefault_address() {
        return default_address;
    }

    public List<StoreBean> getStore() {
        return store;
    }

    public List<MyCoupon> getUserCartCouponList() {
        return userCartCouponList;
    }

    /**
     * Holds the address shown at the top of the page. Its numeric address_id is the one int field
     * in this class.
     */
    public static class Default_address {
        private int address_id;
        private String consignee;
        private String mobile;
        private String address;

        public int getAddress_id() {
            return address_id;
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
    }

    /**
     * 一个店铺的商品。remark(买家备注)和 shipping_name(选的快递)由页面填写后随订单提交
     */
    public static class StoreBean {
        private String store_id;
        private String store_name;
        private String remark;
        private ShippingName shipping_name;
        /**
         * This has a setter, so the page can replace the shipping price after a courier is picked.
         * Read it back from here rather than from the original response.
         */
        private String shippingprice;
        private CartList cartList;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getShippingprice() {
            return shippingprice;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public ShippingName getShipping_name() {
            return shipping_name;
        }

        /**
         * Sets the courier the page picked. ShippingName is not defined in this class, so only the
         * reference is stored.
         */
        public void setShipping_name(ShippingName shipping_name) {
            this.shipping_name = shipping_name;
        }

        public void setShippingprice(String shippingprice) {
            this.shippingprice = shippingprice;
        }

        public CartList getCartList() {
            return cartList;
        }

        public static class CartList {
            private String goods_fee;//店铺商品金额
            private List<Goods> goods;

            public String getGoods_fee() {
                return goods_fee;
            }

            /**
             * Has a setter so the store's goods amount can be rewritten on the page, for example
             * after a change that affects the total.
             */
            public void setGoods_fee(String goods_fee) {
                this.goods_fee = goods_fee;
            }

            public List<Goods> getGoods() {
                return goods;
            }

            /**
             * Holds one cart line under a store. It is read-only, like the rows in the list
             * classes.
             */
            public static class Goods {
                private String thumb;
                private String goods_name;
                private String spec_key_name;
                private String goods_price;
                private String goods_num;

                public String getThumb() {
                    return thumb;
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
            }
        }
    }
}
