/*
 * Wraps one page of search results. Each entry uses one flat class for either a product or a
 * store, so only the fields of its kind are filled. Store entries also nest a short list of
 * product previews with an id, a picture and a price. Everything is read-only.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 商品搜索的一页结果。
 */
public class GoodsBean {
    private List<GoodsList> list1;

    public List<GoodsList> getList1() {
        return list1;
    }

    /**
     * 搜索结果的一项：有 gid 时是商品，否则是店铺（带店内几件商品 goods）。
     */
    public static class GoodsList {
        private String gid;
        private String goods_name;
        private String thumb;
        /**
         * Price and sales count stay text, so sorting or summing them needs parsing first, for
         * example "19.90" becoming 19.9.
         */
        private String price;
        private String sales_sum;
        private String prom_name;
        private int is_activity;//1 表示参加活动
        /**
         * The fields from here on describe a store entry. They mirror GoodsDetailBean.Store, but
         * use addr instead of address and store_type instead of type.
         */
        private String sid;
        private String store_name;
        private String store_img;
        private String store_type;//非空显示“自营”标签
        private String addr;
        private String collectcount;
        private List<Goods> goods;

        public String getGid() {
            return gid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getSales_sum() {
            return sales_sum;
        }

        public String getProm_name() {
            return prom_name;
        }

        public int getIs_activity() {
            return is_activity;
        }

        public String getSid() {
            return sid;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_img() {
            return store_img;
        }

        public String getStore_type() {
            return store_type;
        }

        public String getAddr() {
            return addr;
        }

        public String getCollectcount() {
            return collectcount;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        /**
         * Product preview inside a store entry; its gid is separate from the gid of the entry that
         * holds it.
         */
        public static class Goods {
            private String gid;
            private String thumb;
            private String price;

            public String getGid() {
                return gid;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
