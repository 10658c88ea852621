/*
 * One favourited entry that serves for both goods and stores. Fields that belong only to the other
 * kind, such as price for a store or addr for goods, are simply left unset.
 */
package com.quavifen.anjigou.bean;

/**
 * 我的收藏的一条:商品(tid 1)或店铺(tid 2)。isSelect 只在编辑模式的勾选里用,不来自接口
 */
public class MyCollection {

    private int id;//商品 id 或店铺 id
    private String title;
    private String thumb;
    private String price;//商品价格
    private String store_type;//店铺类型,"1" 为自营
    private String addr;//店铺地址
    private String collect_count;//店铺收藏数
    /**
     * Starts false on every new object, so each entry is unticked when the list loads. setSelect
     * is the only writer, and nothing here resets it when edit mode ends.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    public String getStore_type() {
        return store_type;
    }

    public String getAddr() {
        return addr;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
