/*
 * Carries cart counts, a money total and two selection flags, all as Strings. There are no checks
 * and no conversions, and each value is null until its setter is called.
 */
package com.quavifen.anjigou.bean;


public class CartSelected {
    private String cart_total_num;

    /**
     * The selection flags are Strings, not booleans. A caller therefore compares text rather than
     * testing true or false.
     */
    private String store_selected;

    private String all_selected;

    private String cart_all_num;

    public String getStore_selected() {
        return store_selected;
    }

    public void setStore_selected(String store_selected) {
        this.store_selected = store_selected;
    }

    public String getAll_selected() {
        return all_selected;
    }

    public void setAll_selected(String all_selected) {
        this.all_selected = all_selected;
    }

    public String getCart_total_num() {
        return cart_total_num;
    }

    public void setCart_total_num(String cart_total_num) {
        this.cart_total_num = cart_total_num;
    }

    public String getCart_all_num() {
        return cart_all_num;
    }

    public void setCart_all_num(String cart_all_num) {
        this.cart_all_num = cart_all_num;
    }

    /**
     * This field sits below the other accessors, but it is an ordinary instance field like the
     * rest. Its position changes nothing.
     */
    private String cart_total_money;

    public String getCart_total_money() {
        return cart_total_money;
    }

    public void setCart_total_money(String cart_total_money) {
        this.cart_total_money = cart_total_money;
    }
}
