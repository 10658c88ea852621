/*
 * Models the cart reply as a list of stores, each holding its own rows, plus totals for the whole
 * cart. Selection is kept at three levels, the whole cart, each store and each row, and each level
 * has its own setter so checkbox handlers can change the flags in place. Nothing here works out
 * one level from another, so keeping the three consistent is up to the calling code. A row's
 * quantity and unit price are also writable, while the totals are read-only text.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 购物车：按店铺分组的商品行与合计。all_selected/selected 为 1 表示选中，由本地随勾选改写。
 */
public class Cart {
    private List<Store_goods> store_goods;
    /**
     * The totals are text with getters only, so after a local change to quantity or selection they
     * still hold what the server last sent.
     */
    private String cart_total_money;
    private String cart_total_num;
    private String cart_all_num;
    private int all_selected;

    public List<Store_goods> getStore_goods() {
        return store_goods;
    }

    public String getCart_total_money() {
        return cart_total_money;
    }

    public String getCart_total_num() {
        return cart_total_num;
    }

    public String getCart_all_num() {
        return cart_all_num;
    }

    public int getAll_selected() {
        return all_selected;
    }

    /**
     * Changing this flag does not touch the store or row flags; each level is set on its own.
     */
    public void setAll_selected(int all_selected) {
        this.all_selected = all_selected;
    }

    /**
     * 一个店铺及其购物车商品行。
     */
    public static class Store_goods {
        private int store_id;
        private String store_name;
        private int store_type;//1 显示“自营”标签
        private int selected;
        private List<CartList> cartList;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getStore_type() {
            return store_type;
        }

        public int getSelected() {
            return selected;
        }

        /**
         * Sets only this store's flag; its rows keep their own selected values until each is set.
         */
        public void setSelected(int selected) {
            this.selected = selected;
        }

        public List<CartList> getCartList() {
            return cartList;
        }

        /**
         * 购物车的一行商品；cartlimit 为可买上限。
         */
        public static class CartList {
            private int id;
            private int goods_id;
            private String goods_name;
            private String spec_key_name;
            private String thumb;
            private String member_goods_price;
            private int goods_num;
            private int cartlimit;
            private int selected;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getMember_goods_price() {
                return member_goods_price;
            }

            /**
             * This is the only price field with a setter. The value stays text, so any sum over
             * rows needs it parsed first, for example "12.50" times a goods_num of 2 giving 25.00.
             */
            public void setMember_goods_price(String member_goods_price) {
                this.member_goods_price = member_goods_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            /**
             * Stores any value as given, with no check against cartlimit. With a cartlimit of 3, a
             * call with 5 is kept as 5.
             */
            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public int getCartlimit() {
                return cartlimit;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }
        }
    }
}
