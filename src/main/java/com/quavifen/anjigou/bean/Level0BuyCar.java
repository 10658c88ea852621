/*
 * Forms the outer row of a two-level expandable list built on the adapter library's entity types.
 * It wraps a Cart.Store_goods and, through AbstractExpandableItem, holds Level1BuyCar children.
 */
package com.quavifen.anjigou.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0BuyCar  extends AbstractExpandableItem<Level1BuyCar> implements MultiItemEntity {
    private Cart.Store_goods store_goods;

    public Cart.Store_goods getStore_goods() {
        return store_goods;
    }

    public void setStore_goods(Cart.Store_goods store_goods) {
        this.store_goods = store_goods;
    }

    @Override
    public int getItemType() {
        // The fixed type 0 separates these rows from Level1BuyCar rows, which return 1.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 marks this row as the outermost expandable level.
        return 0;
    }
}
