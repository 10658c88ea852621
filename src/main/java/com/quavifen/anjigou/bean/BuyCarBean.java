/*
 * Holds one cart row as an int item type plus references to a Cart.Store_goods and one of its
 * CartList entries. Both references stay null until their setters run.
 */
package com.quavifen.anjigou.bean;


public class BuyCarBean {
    private int itemType;
    private Cart.Store_goods store_goods;

    private Cart.Store_goods.CartList cartList;

    /**
     * Sets only the item type; store_goods and cartList stay null.
     */
    public BuyCarBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The no-argument form leaves itemType at 0 and both references null.
     */
    public BuyCarBean() {
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Cart.Store_goods getStore_goods() {
        return store_goods;
    }

    public void setStore_goods(Cart.Store_goods store_goods) {
        this.store_goods = store_goods;
    }

    public Cart.Store_goods.CartList getCartList() {
        return cartList;
    }

    public void setCartList(Cart.Store_goods.CartList cartList) {
        this.cartList = cartList;
    }



}
