/*
 * Store home page data: header info, a banner list of Images, and two recommended goods lists,
 * Recom_one and Recom_two, which carry different fields. sel_template chooses how they are laid
 * out. Recom_one also carries a local isLeft flag for template 2. All server fields are read-only;
 * isLeft is the only value that can be changed.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 店铺首页数据:店铺信息、轮播图和两组推荐商品
 */
public class Store {

    private String store_name;
    private String store_img;
    private int store_type;//1 自营
    private String address;
    /**
     * An int count, while MyCollection keeps collect_count as a string.
     */
    private int collectcount;
    private int is_collect;//1 已收藏
    /**
     * A missing key gives 0, which is outside the range 1 to 3.
     */
    private int sel_template;//店铺模板 1-3
    /**
     * Banner pictures; each Images wraps a single img string.
     */
    private List<Images> images;
    private List<Recom_one> recom_one;
    private List<Recom_two> recom_two;

    public String getStore_name() {
        return store_name;
    }

    public String getStore_img() {
        return store_img;
    }

    public int getStore_type() {
        return store_type;
    }

    public String getAddress() {
        return address;
    }

    public int getCollectcount() {
        return collectcount;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getSel_template() {
        return sel_template;
    }

    public List<Images> getImages() {
        return images;
    }

    public List<Recom_one> getRecom_one() {
        return recom_one;
    }

    public List<Recom_two> getRecom_two() {
        return recom_two;
    }

    /**
     * Wraps the address of one banner image.
     */
    public static class Images {
        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * 第一组推荐商品;isLeft 只在模板 2 里用来左右交替排列,不来自接口
     */
    public static class Recom_one {
        /**
         * The goods id; Recom_two uses the same gid field.
         */
        private int gid;
        private String goods_name;
        private String remark;
        private String price;
        private String thumb;
        /**
         * Starts false for every item, so the template 2 layout code must set it before reading
         * it.
         */
        private boolean isLeft;

        public int getGid() {
            return gid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getPrice() {
            return price;
        }

        public String getThumb() {
            return thumb;
        }

        public boolean isLeft() {
            return isLeft;
        }

        public void setLeft(boolean left) {
            isLeft = left;
        }
    }

    /**
     * The second recommendation group. It has the same goods fields as Recom_one minus remark, and
     * no layout flag.
     */
    public static class Recom_two {
        private int gid;
        private String thumb;
        private String goods_name;
        private String price;

        public int getGid() {
            return gid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }
    }
}
