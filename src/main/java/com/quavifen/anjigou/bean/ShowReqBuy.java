/*
 * Setup data for the purchase request editor: the category choices and, when editing, the existing
 * request to prefill. Both parts are read-only.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 发布/编辑求购页的初始数据:分类列表,编辑时还有原来的求购内容 req_buy
 */
public class ShowReqBuy {

    /**
     * Options for the category picker. Each CatList has an int id, and Req_buy.cat_id is also an
     * int, so the prefilled choice can be found by comparing ids.
     */
    private List<CatList> cat_list;
    /**
     * Expected only when editing, so check it for null before prefilling.
     */
    private Req_buy req_buy;

    public List<CatList> getCat_list() {
        return cat_list;
    }

    public Req_buy getReq_buy() {
        return req_buy;
    }

    public static class CatList {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Req_buy {
        /**
         * Both ids are ints and read 0 when their key is missing.
         */
        private int cat_id;
        private int texture_id;//材质 id
        private String title;
        /**
         * Quantity and price are strings, the same as in ReqBuyDetail.
         */
        private String goods_num;
        private String goods_price;
        private String contact;
        private String contact_number;
        private String content;
        /**
         * Null if the key is absent.
         */
        private List<String> images;//图片地址

        public int getCat_id() {
            return cat_id;
        }

        public int getTexture_id() {
            return texture_id;
        }

        public String getTitle() {
            return title;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getContact() {
            return contact;
        }

        public String getContact_number() {
            return contact_number;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
