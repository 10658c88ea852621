/*
 * Lists cart goods grouped by store. Each row shows a store checkbox, the store name, and a
 * `tv_self` label that is visible only when `store_type` is 1. Each row also holds a nested list
 * backed by a new `BuyCarItemAdapter` over that store's cart list. Clicks inside the nested list
 * open goods details, delete, move to favourites, or toggle an item's selection. All of these go
 * through the shared `ShopCartPresenter`, and a selection toggle also updates the store checkbox.
 * The adapter field is overwritten on every bind, so it refers only to the most recently bound
 * store's child adapter.
 */
package com.quavifen.anjigou.ui.shopModel.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Cart;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.shopModel.mvp.ShopCartPresenter;
import com.quavifen.anjigou.util.aspect.SingleClick;
import com.quavifen.anjigou.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class BuyCarAdapter extends BaseQuickAdapter<Cart.Store_goods, BaseViewHolder> {
    /**
     * Overwritten on every bind; only the last row's manager stays in this field.
     */
    LinearLayoutManager layoutManager;

    ShopCartPresenter mPresenter;

    /**
     * Replaced in each `convert` call, so `getBuyCarItemAdapter` returns the child adapter of
     * whichever store row was bound last, not of any particular store.
     */
    BuyCarItemAdapter buyCarItemAdapter;

    public BuyCarItemAdapter getBuyCarItemAdapter() {
        return buyCarItemAdapter;
    }

    /**
     * The presenter is passed on to every nested item adapter so that item-level actions reach the
     * same presenter.
     */
    public BuyCarAdapter(@Nullable List<Cart.Store_goods> data, ShopCartPresenter presenter) {
        super(R.layout.item_buy_car, data);
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, Cart.Store_goods item) {
        CheckBox cbStore = helper.getView(R.id.cb_store);
        // A `selected` value of 1 checks the store; any other value leaves it unchecked.
        cbStore.setChecked(item.getSelected() == 1);
        // Registering these ids routes store-row and store-checkbox clicks to whatever item-child
        // listener is set on this adapter.
        helper.addOnClickListener(R.id.ll_store);
        helper.addOnClickListener(R.id.cb_store);
        helper.setText(R.id.tv_store_name, item.getStore_name());
        helper.getView(R.id.tv_self).setVisibility(item.getStore_type() == 1 ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = helper.getView(R.id.rv_buy_car);
        // A new manager is needed per bind because a `LinearLayoutManager` can be attached to only
        // one `RecyclerView` at a time.
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Disabled so vertical drags scroll the outer cart list instead of being taken by the
        // non-scrolling inner list.
        recyclerView.setNestedScrollingEnabled(false);
        // The store row's position is handed to the child adapter so that quantity updates can
        // tell the presenter which store holds the item.
        int mPosition = helper.getLayoutPosition();
        buyCarItemAdapter = new BuyCarItemAdapter(item.getCartList(), mPresenter);
        buyCarItemAdapter.setLayoutPosition(mPosition);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        buyCarItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cart id comes from the same list the child adapter displays, so `position`
                // indexes both lists alike.
                int id = item.getCartList().get(position).getId();
                switch (view.getId()) {
                    case R.id.tv_type://点击条目 跳转到商品详情
                        int goods_id = ((Cart.Store_goods.CartList) adapter.getData().get(position)).getGoods_id();
                        Intent intent_detail = new Intent(mContext, GoodsDetailActivity.class);
                        intent_detail.putExtra("cartid", id);
                        // The cart id travels as an int extra and the goods id as a String extra.
                        intent_detail.putExtra("gid", String.valueOf(goods_id));
                        mContext.startActivity(intent_detail);
                        break;
                    case R.id.tv_delete://删除
                        // The presenter takes a list of cart ids, so a single item is wrapped in a
                        // one-element list.
                        List<String> cartids_delete = new ArrayList<>();
                        cartids_delete.add(String.valueOf(id));
                        mPresenter.delete(cartids_delete);
                        break;
                    case R.id.tv_collect://移入收藏
                        List<String> cartids_collect = new ArrayList<>();
                        cartids_collect.add(String.valueOf(id));
                        mPresenter.movefavorites(cartids_collect);
                        break;
                    case R.id.cb://选择
                        // Toggles the item: 1 becomes 0, and any other value becomes 1. For
                        // example, 0 becomes 1 and 2 also becomes 1.
                        List<Cart.Store_goods.CartList> datas = item.getCartList();
                        int selected = datas.get(position).getSelected();
                        if (selected == 1) {
                            datas.get(position).setSelected(0);
                        } else {
                            datas.get(position).setSelected(1);
                        }
                        // The store is checked only if every item is selected. For example, items
                        // [1,1,0] leave it unchecked. An empty list leaves `isAll` true.
                        boolean isAll = true;
                        for (Cart.Store_goods.CartList data : datas) {
                            if (data.getSelected() != 1) {
                                isAll = false;
                                break;
                            }
                        }
                        cbStore.setChecked(isAll);
                        // The local toggle happens before the presenter call, so the checkboxes
                        // already reflect the change when the request is sent.
                        mPresenter.cartSelected(String.valueOf(id), position);
                        break;
                }
            }
        });
        recyclerView.setAdapter(buyCarItemAdapter);
    }
}
