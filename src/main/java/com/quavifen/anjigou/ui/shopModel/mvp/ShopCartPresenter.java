/*
 * Turns cart actions into network calls and reports each result back to the ShopCartView. Each
 * method that issues a request reads the session token from App, registers its call through
 * addDisposable with a BaseObserver, and on success calls one view method, on error showError;
 * every callback first checks that baseView is still non-null. changenum reuses selectAllSuccess
 * and passes back the row positions and quantity it was given, while cartAllSelected passes -1, -1
 * and an empty string in their place.
 */
package com.quavifen.anjigou.ui.shopModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.Cart;
import com.quavifen.anjigou.bean.CartAllSelected;
import com.quavifen.anjigou.bean.CartSelected;
import com.quavifen.anjigou.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCartPresenter extends BasePresenter<ShopCartView> {
    public ShopCartPresenter(ShopCartView baseView) {
        super(baseView);
    }

    public void getCartList() {

        String token = App.getInstance().getToken();
        // The token goes as a plain argument here, while the selection and quantity calls put it
        // in a form map.
        addDisposable(apiServer.getCartList(token), new BaseObserver<Cart>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<Cart> cartBaseResponse) {
                if (baseView != null) {
                    baseView.showCartList(cartBaseResponse.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * sid and is_selected are sent as given; the result reaches the view through selectAllSuccess
     * with no row positions.
     */
    public void cartAllSelected(String sid, String isSelected) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("sid", sid);
        map.put("is_selected", isSelected);
        addDisposable(apiServer.cartAllSelected(map), new BaseObserver<CartAllSelected>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<CartAllSelected> cartBaseResponse) {
                if (baseView != null) {
                    baseView.selectAllSuccess(cartBaseResponse.getData(), -1, -1, "");
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * position is never sent to the server; the closure keeps it and hands it back to the view on
     * success.
     */
    public void cartSelected(String cartIds, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("cart_ids", cartIds);
        addDisposable(apiServer.cartSelected(map), new BaseObserver<CartSelected>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<CartSelected> cartBaseResponse) {
                if (baseView != null) {
                    baseView.selectCartSuccess(cartBaseResponse.getData(), position);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * goods_num is sent as the string the caller built from the quantity field. The two positions
     * and the quantity are kept by the closure and returned unchanged through selectAllSuccess on
     * success.
     */
    public void changenum(String id, final String goods_num, int layoutPosition, int layoutPositionchild) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", id);
        map.put("goods_num", goods_num);
        addDisposable(apiServer.changeNum(map), new BaseObserver<CartAllSelected>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<CartAllSelected> cartBaseResponse) {
                if (baseView != null) {
                    baseView.selectAllSuccess(cartBaseResponse.getData(), layoutPosition, layoutPositionchild, goods_num);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }


    /**
     * Copies the ids into an array for the request; the success toast appears only while baseView
     * is non-null, right after moveFavSuccess.
     */
    public void movefavorites(List<String> ids) {
        String[] idss = new String[ids.size()];
        ids.toArray(idss);
        addDisposable(apiServer.movefavorites(App.getInstance().getToken(), idss), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null) {
                    baseView.moveFavSuccess();
                    ToastUtil.showShort("成功移入收藏夹");
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });

    }

    /**
     * Copies the incoming ids into a new list and then an array before sending, so the caller's
     * list is not modified.
     */
    public void delete(List<String> data) {
        ArrayList<String> ids = new ArrayList<>();
        for (String item : data) {
            ids.add(item);
        }

        String[] idss = new String[ids.size()];
        ids.toArray(idss);
        addDisposable(apiServer.delete(App.getInstance().getToken(), idss), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null) {
                    baseView.deleteSuccess();
                    ToastUtil.showShort("成功删除");
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getgoodsspec(String id) {

    }

    //加入购物车
    public void cartadd(String goodsId, String itemId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("goods_id", goodsId);
        map.put("goods_num", "3");
        map.put("item_id", itemId);
    }
}
