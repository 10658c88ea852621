/*
 * One distribution order in the team earnings list, with the goods lines it contains as nested
 * Goods rows. All amounts and counts are strings; nothing is summed or checked here.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 团队收益:一笔分销订单和其中的商品
 */
public class MyProfit {

    private String order_sn;
    private String nickname;
    private String order_amount;
    private String distribut_money;//分销佣金
    /**
     * Null when the response leaves out the array, so guard before iterating.
     */
    private List<Goods> goods;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getDistribut_money() {
        return distribut_money;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    /**
     * One item line of the order. spec_key_name holds the chosen spec text and goods_num the
     * quantity, both as strings; the line total is not stored.
     */
    public static class Goods {
        private String goods_name;
        private String spec_key_name;
        private String price;
        private String goods_num;
        private String thumb;

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpec_key_name() {
            return spec_key_name;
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
