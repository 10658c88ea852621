/*
 * Acts as the child row under Level0BuyCar. It wraps one Cart.Store_goods.CartList entry and
 * reports item type 1, which keeps it distinct from its parent's type 0.
 */
package com.quavifen.anjigou.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;


public class Level1BuyCar implements MultiItemEntity {
    private Cart.Store_goods.CartList cartList;

    public Cart.Store_goods.CartList getCartList() {
        return cartList;
    }

    public void setCartList(Cart.Store_goods.CartList cartList) {
        this.cartList = cartList;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
