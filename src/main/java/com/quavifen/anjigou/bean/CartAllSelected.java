/*
 * Carries four cart figures as Strings with no parsing or checking. Callers must convert them to
 * numbers themselves and handle null or non-numeric text.
 */
package com.quavifen.anjigou.bean;


public class CartAllSelected {


    /**
     * Each of the four values reads null until its setter is called.
     */
    private String member_goods_price;
    private String cart_total_num;
    private String cart_all_num;
    /**
     * The money total is kept as text, so this class never rounds it; any arithmetic is left to
     * the caller.
     */
    private String cart_total_money;

    public String getMember_goods_price() {
        return member_goods_price;
    }

    public void setMember_goods_price(String member_goods_price) {
        this.member_goods_price = member_goods_price;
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

    public String getCart_total_money() {
        return cart_total_money;
    }

    public void setCart_total_money(String cart_total_money) {
        this.cart_total_money = cart_total_money;
    }
}
