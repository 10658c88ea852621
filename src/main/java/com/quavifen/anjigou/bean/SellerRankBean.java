/*
 * One ranked product with name, thumbnail, price and a sales description string. There is no
 * numeric sales count to sort on.
 */
package com.quavifen.anjigou.bean;

/**
 * 卖家销量排行的一条商品
 */
public class SellerRankBean {

    private String goods_name;
    private String thumb;
    private String price;
    private String goods_num_desc;//销量说明

    public String getGoods_name() {
        return goods_name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    public String getGoods_num_desc() {
        return goods_num_desc;
    }
}
