/*
 * Holds a product detail reply and also serves as one row of the detail list. The parsed reply
 * fills the product, images, reviews, parameters, after-sale items, store and content address.
 * Rows built from it are given an item type and, for group-buy rows, the group data. Nested types
 * model the product and its wholesale tiers, one review, the parameter and after-sale pairs, and
 * the store; every nested type is read-only.
 */
package com.quavifen.anjigou.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 商品详情。服务器返回一份；详情页把它拆成 GoodsDetailAdapter 的各行，每行以 itemType 选布局
 * (1 顶部、3/23 参数、34 拼团、4 评价、5 店铺、6 图文详情)。itemType、flashSaleLists 与 fsList
 * 不来自这份应答，由详情页设置。
 */
public class GoodsDetailBean implements MultiItemEntity {
    /**
     * This is an int and defaults to 0 until setItemType runs, and 0 is none of the layout codes,
     * so every row must have it set before the adapter reads it.
     */
    private int itemType;
    /**
     * Each reply field from here down has a setter as well as a getter, so a row object can be
     * filled with only the part of the reply it shows.
     */
    private GoodsInfo goodsinfo;
    private List<String> goodsimage;//轮播图
    private String commentcount;
    private Comment comment;
    private List<GoodsAttr> goods_attr;
    private List<SaleAttr> sale_attr;
    private Store store;
    private String content;//图文详情页地址
    /**
     * This holds the whole group-buy reply with its total count, while fsList holds just a list of
     * groups. The two are set separately and can differ in length.
     */
    private FlashSaleList flashSaleLists;
    private List<FlashSaleList.FlashSale> fsList;
    /**
     * There is no setter, so collecting or uncollecting is not recorded on this object after
     * parsing.
     */
    private int is_collect;//1 已收藏

    /**
     * Required by MultiItemEntity; the multi-type adapter calls it for each row and gets back
     * whatever setItemType last stored.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public GoodsInfo getGoodsinfo() {
        return goodsinfo;
    }

    public void setGoodsinfo(GoodsInfo goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    public List<String> getGoodsimage() {
        return goodsimage;
    }

    public void setGoodsimage(List<String> goodsimage) {
        this.goodsimage = goodsimage;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public List<GoodsAttr> getGoods_attr() {
        return goods_attr;
    }

    public void setGoods_attr(List<GoodsAttr> goods_attr) {
        this.goods_attr = goods_attr;
    }

    public List<SaleAttr> getSale_attr() {
        return sale_attr;
    }

    public void setSale_attr(List<SaleAttr> sale_attr) {
        this.sale_attr = sale_attr;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public FlashSaleList getFlashSaleLists() {
        return flashSaleLists;
    }

    public void setFlashSaleLists(FlashSaleList flashSaleLists) {
        this.flashSaleLists = flashSaleLists;
    }

    public List<FlashSaleList.FlashSale> getFsList() {
        return fsList;
    }

    public void setFsList(List<FlashSaleList.FlashSale> fsList) {
        this.fsList = fsList;
    }

    public int getIs_collect() {
        return is_collect;
    }

    /**
     * 商品本身。integral_type "1" 普通商品、"2" 积分商品；prom_type 为促销类型，prom 为其内容。
     */
    public static class GoodsInfo {
        private String gid;
        private String goods_name;
        private String thumb;
        private String video;
        private String remark;
        /**
         * Price, sales and stock are text, so comparing stock with a requested quantity needs
         * parsing first, for example "12" becoming 12.
         */
        private String price;
        private String sales_sum;
        private String store_count;
        private String integral_type;
        private String prom_type;
        /**
         * This reuses SpecPriceBean.Prom, so any change to that class also changes how this field
         * is read.
         */
        private SpecPriceBean.Prom prom;
        /**
         * Tiers are kept in the order received; nothing here sorts them or checks that the amounts
         * rise.
         */
        private List<Ladder> ladder;//批发阶梯价
        private String is_send;//"0" 不返现
        private String ratedesc;

        public String getGid() {
            return gid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getVideo() {
            return video;
        }

        public String getRemark() {
            return remark;
        }

        public String getPrice() {
            return price;
        }

        public String getSales_sum() {
            return sales_sum;
        }

        public String getStore_count() {
            return store_count;
        }

        public String getIntegral_type() {
            return integral_type;
        }

        public String getProm_type() {
            return prom_type;
        }

        public SpecPriceBean.Prom getProm() {
            return prom;
        }

        public List<Ladder> getLadder() {
            return ladder;
        }

        public String getIs_send() {
            return is_send;
        }

        public String getRatedesc() {
            return ratedesc;
        }
    }

    /**
     * 一档批发价：买满 amount 件时单价为 price，两者都是数字文本。
     */
    public static class Ladder {
        /**
         * For example, with tiers of amount "10" at "5.00" and "50" at "4.50", an order of 30
         * reaches only the first tier and is priced at 5.00 each.
         */
        private String amount;
        private String price;

        public String getAmount() {
            return amount;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * 详情页展示的一条评价；rank 是数字文本。
     */
    public static class Comment {
        private String photo;
        private String nickname;
        private String addtime;
        /**
         * This is text, unlike the float in CommentList.Comments, so a rating bar needs
         * Float.parseFloat first, for example "4" becoming 4.0.
         */
        private String rank;
        private String specname;
        private String content;
        private List<String> img;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getRank() {
            return rank;
        }

        public String getSpecname() {
            return specname;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }
    }

    /**
     * 商品参数。
     */
    public static class GoodsAttr {
        /**
         * Same shape as SaleAttr. Because they are separate types, a list of one cannot be passed
         * where the other is expected.
         */
        private String attr_name;
        private String attr_value;

        public String getAttr_name() {
            return attr_name;
        }

        public String getAttr_value() {
            return attr_value;
        }
    }

    /**
     * 售后保障。
     */
    public static class SaleAttr {
        private String attr_name;
        private String attr_value;

        public String getAttr_name() {
            return attr_name;
        }

        public String getAttr_value() {
            return attr_value;
        }
    }

    /**
     * 商品所属店铺；type "1" 显示自营标签。
     */
    public static class Store {
        /**
         * Every field is text, including the store id and the collect count.
         */
        private String sid;
        private String type;
        private String store_name;
        private String store_img;
        private String address;
        private String collectcount;

        public String getSid() {
            return sid;
        }

        public String getType() {
            return type;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_img() {
            return store_img;
        }

        public String getAddress() {
            return address;
        }

        public String getCollectcount() {
            return collectcount;
        }
    }
}
