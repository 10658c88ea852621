/*
 * Callbacks the ShopCartPresenter invokes after cart requests; selectAllSuccess serves both
 * store-wide selection and quantity changes, receiving -1 positions and an empty quantity for the
 * former.
 */
package com.quavifen.anjigou.ui.shopModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.Cart;
import com.quavifen.anjigou.bean.CartAllSelected;
import com.quavifen.anjigou.bean.CartSelected;

public interface ShopCartView extends BaseView {

    void showCartList(Cart data);

    void selectCartSuccess(CartSelected data, int layoutPosition);

    void selectAllSuccess(CartAllSelected data, int layoutPosition, int layoutPositionchild, String goods_num);

    void moveFavSuccess();

    void deleteSuccess();
}
