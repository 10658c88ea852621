/*
 * Holds the home screen data in one class used two ways. The parsed reply fills the lists, and the
 * chart data is attached later through setDynamics. Screen rows are built as new instances whose
 * constructor fixes the item type, and each row then gets only its own list through a setter.
 * Nested types model the top carousel, the ad banner, recommended products and category tags.
 */
package com.quavifen.anjigou.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页数据。接口返回的整体数据和首页列表的每一行都用它:
 * 行的 itemType 为 1 搜索、2 广告、3 动态、4 推荐、5 分类,每行只填对应的那一项。
 */
public class HomeBean implements MultiItemEntity {

    /**
     * This is set only by the constructor and has no setter, so a row's layout is fixed when the
     * row is created.
     */
    private int itemType;
    /**
     * Unlike the other lists, adlist has no setter, so it can only come from the parsed reply and
     * not be handed to a row built with the constructor.
     */
    private List<Adlist> adlist;//顶部轮播图
    private List<Ad_banner> ad_banner;//广告轮播
    private List<String> searchlist;//热门搜索
    private List<Rem_list> rem_list;//推荐商品
    private List<Cat_list> cat_list;//商品分类
    private Dynamic dynamics;//动态,由单独的接口返回后设置

    /**
     * This is the only constructor. Every list starts null, so a row holds only the list that is
     * later set on it.
     */
    public HomeBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<Adlist> getAdlist() {
        return adlist;
    }

    public List<Ad_banner> getAd_banner() {
        return ad_banner;
    }

    public void setAd_banner(List<Ad_banner> ad_banner) {
        this.ad_banner = ad_banner;
    }

    public List<String> getSearchlist() {
        return searchlist;
    }

    public void setSearchlist(List<String> searchlist) {
        this.searchlist = searchlist;
    }

    public List<Rem_list> getRem_list() {
        return rem_list;
    }

    public void setRem_list(List<Rem_list> rem_list) {
        this.rem_list = rem_list;
    }

    public List<Cat_list> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<Cat_list> cat_list) {
        this.cat_list = cat_list;
    }

    public Dynamic getDynamics() {
        return dynamics;
    }

    public void setDynamics(Dynamic dynamics) {
        this.dynamics = dynamics;
    }

    /**
     * 顶部轮播图。type 决定点击后去哪里(1 商品详情,content 为商品 id;4 积分商城;5 求购;
     * 6 论坛;7 资讯;8 新品推荐;9 活动;10 申请入驻)
     */
    public static class Adlist {
        /**
         * This is an int matched against the codes above; a code outside them has no destination
         * given here.
         */
        private int type;
        private String content;
        private String thumb;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getThumb() {
            return thumb;
        }
    }

    public static class Ad_banner {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }

    /**
     * Recommended product whose price and sales count are text, shown as received.
     */
    public static class Rem_list {
        private String gid;
        private String goods_name;
        private String thumb;
        private String price;
        private String sales_sum;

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
    }

    /**
     * 商品分类标签;列表前面会加一个 id 为空的"全部"
     */
    public static class Cat_list {
        private String id;
        private String name;

        /**
         * This is the only nested type with a public constructor, so the extra leading tag can be
         * built locally rather than parsed.
         */
        public Cat_list(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
