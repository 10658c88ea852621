/*
 * Shows the signed-in user's shopping cart as an expandable list of store rows with item rows
 * beneath them, plus a bottom bar. In normal mode that bar holds the totals, select-all and
 * checkout; in edit mode it holds bulk favorite and delete. Loads go through
 * ShopCartPresenter.getCartList and come back in showCartList, which rebuilds res and feeds
 * BuyCarTwoAdapter. Pull-to-refresh, RefreshEvent code 10 and the fragment becoming visible all
 * start a load. Selection changes are applied to the local rows first and then sent to the
 * presenter, whose replies in selectCartSuccess and selectAllSuccess refresh the totals.
 * Logged-out users get an empty list with the empty view and no bottom bar.
 */
package com.quavifen.anjigou.ui.shopModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.Cart;
import com.quavifen.anjigou.bean.CartAllSelected;
import com.quavifen.anjigou.bean.CartSelected;
import com.quavifen.anjigou.bean.Level0BuyCar;
import com.quavifen.anjigou.bean.Level1BuyCar;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.StoreActivity;
import com.quavifen.anjigou.ui.homeModel.activity.WriteOrderActivity;
import com.quavifen.anjigou.ui.shopModel.adapter.BuyCarTwoAdapter;
import com.quavifen.anjigou.ui.shopModel.mvp.ShopCartPresenter;
import com.quavifen.anjigou.ui.shopModel.mvp.ShopCartView;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.util.aspect.SingleClick;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.util.statusBar.StatusBarUtils;
import com.quavifen.anjigou.widget.SwipeItemLayout;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ShopCartView the presenter reports back to; createPresenter hands this fragment to
 * it.
 */
public class ShopCart2Fragment extends BaseFragment<ShopCartPresenter> implements ShopCartView {

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_buy_car)
    RecyclerView rvBuyCar;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_userCartGoodsTypeNum)
    TextView tvUserCartGoodsTypeNum;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.ll_item1)
    LinearLayout llItem1;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.cb_select_all2)
    CheckBox cbSelectAll2;
    @BindView(R.id.ll_select_all1)
    LinearLayout llSelectAll1;
    @BindView(R.id.bottom)
    FrameLayout bottom;
    /**
     * Shared select-all state. It is set from server replies in showCartList and
     * selectCartSuccess, recomputed in setSelectData and flipped by either select-all checkbox,
     * and it is copied into both checkboxes each time.
     */
    private boolean isCbSelectAll = false;
    /**
     * Created by whichever of the logged-out branch or showCartList runs first; later loads only
     * replace its data, so null means the list has never been set up.
     */
    private BuyCarTwoAdapter buyCarTwoAdapter;
    /**
     * True while the edit bar llItem2 is shown instead of the checkout bar llItem1; toggled by the
     * toolbar button and reset to false after a successful favorite move or delete.
     */
    private boolean isEdit = false;
    /**
     * Last cart passed to showCartList; setSelectData writes its all-selected flag, so that method
     * needs a cart to have been loaded.
     */
    private Cart mData;
    /**
     * Row list built by showCartList and given to the adapter; the bottom-bar actions in
     * onViewClicked scan it for store and item rows.
     */
    private ArrayList<MultiItemEntity> res;

    /**
     * The arguments bundle is empty, and getBundleExtras reads nothing from it.
     */
    public static ShopCart2Fragment newInstance() {
        Bundle args = new Bundle();
        ShopCart2Fragment fragment = new ShopCart2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter(this);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), toolbar);
        toolbar.setRightButtonText("编辑");
        toolbar.setLeftButtonVisbility(false);
        // Toggles edit mode: the right button reads "编辑" (Edit) in normal mode and "完成" (Done) in
        // edit mode, and exactly one of the two bottom bars is visible at a time.
        toolbar.setRightButtonOnClickListerner(v -> {
            isEdit = !isEdit;
            llItem2.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            llItem1.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            toolbar.setRightButtonText(isEdit ? "完成" : "编辑");

            // Each bar has its own select-all checkbox, so both are reset from isCbSelectAll to
            // show the same state after the switch.
            cbSelectAll.setChecked(isCbSelectAll);
            cbSelectAll2.setChecked(isCbSelectAll);
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a login there is nothing to fetch, so the pull is ended at once to stop
                // the refresh indicator; the parameter here shadows the field of the same name.
                if (App.getInstance().isLogin())
                    mPresenter.getCartList();
                else
                    refreshLayout.finishRefresh();
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventBus(RefreshEvent msg) {
        super.eventBus(msg);
        // Delivered on the main thread, where these view updates have to run. Only code 10 is
        // handled: it reloads the cart when logged in and otherwise shows the empty cart.
        switch (msg.what) {
            case 10:
                if (mPresenter != null) {
                    if (App.getInstance().isLogin())
                        mPresenter.getCartList();
                    else {
                        // Logged-out branch: it hides the totals bar and gives the adapter an
                        // empty list so its empty view appears.
                        bottom.setVisibility(View.GONE);
                        if (buyCarTwoAdapter == null) {
                            // LinearLayoutManager is vertical by default, so setOrientation keeps
                            // that layout.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rvBuyCar.setLayoutManager(layoutManager);
                            rvBuyCar.setNestedScrollingEnabled(true);
                            rvBuyCar.setHasFixedSize(true);
                            rvBuyCar.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(_mActivity));
                            // The adapter receives the presenter so its rows can call it directly.
                            buyCarTwoAdapter = new BuyCarTwoAdapter(new ArrayList<>(), mPresenter);
                            buyCarTwoAdapter.expandAll();
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_buy_car, null);
                            // The empty view's button posts RefreshEvent code 16 on the RxBus for
                            // other subscribers to handle.
                            view.findViewById(R.id.btn).setOnClickListener(v -> RxBus.getDefault().post(new RefreshEvent<>(16, null)));
                            buyCarTwoAdapter.setEmptyView(view);
                            rvBuyCar.setAdapter(buyCarTwoAdapter);
                        } else {
                            // An adapter already exists, for example from an earlier logged-in
                            // load, so only its data is cleared.
                            buyCarTwoAdapter.setNewData(new ArrayList<>());
                            buyCarTwoAdapter.expandAll();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible case acts, and it runs the same reload-or-empty step as event code 10
        // in eventBus; the null check skips everything while no presenter is set.
        if (isVisibleToUser) {
            if (mPresenter != null) {
                if (App.getInstance().isLogin())
                    mPresenter.getCartList();
                else {
                    bottom.setVisibility(View.GONE);
                    if (buyCarTwoAdapter == null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvBuyCar.setLayoutManager(layoutManager);
                        rvBuyCar.setNestedScrollingEnabled(true);
                        rvBuyCar.setHasFixedSize(true);
                        rvBuyCar.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(_mActivity));
                        buyCarTwoAdapter = new BuyCarTwoAdapter(new ArrayList<>(), mPresenter);
                        buyCarTwoAdapter.expandAll();
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_buy_car, null);
                        view.findViewById(R.id.btn).setOnClickListener(v -> RxBus.getDefault().post(new RefreshEvent<>(16, null)));
                        buyCarTwoAdapter.setEmptyView(view);
                        rvBuyCar.setAdapter(buyCarTwoAdapter);
                    } else {
                        buyCarTwoAdapter.setNewData(new ArrayList<>());
                        buyCarTwoAdapter.expandAll();
                    }
                }
            }
        }
    }

    /**
     * The cart's store list must be non-null. An empty list hides the whole bottom bar, leaving
     * the adapter's empty view as the only content.
     */
    @Override
    public void showCartList(Cart cart) {
        // The pull indicator is stopped first, whether the load came from a pull, an event or a
        // visibility change.
        refreshLayout.finishRefresh();
        this.mData = cart;
        if (cart.getStore_goods().isEmpty()) {
            bottom.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.VISIBLE);
        }
        // Totals are shown as received, e.g. total money "12.50" and total num 3 give "¥12.50" and
        // "去结算(3)" (checkout, 3); cart_all_num fills "共%s件,不含运费" (n pieces in all, shipping not
        // included).
        tvPriceTotal.setText(String.format("¥%s", cart.getCart_total_money()));
        tvSettlement.setText(String.format("去结算(%s)", cart.getCart_total_num()));
        tvUserCartGoodsTypeNum.setText(String.format("共%s件,不含运费", cart.getCart_all_num()));
        // The server's all_selected is 1 when everything is selected; any other value leaves both
        // select-all boxes unchecked.
        isCbSelectAll = cart.getAll_selected() == 1;
        cbSelectAll.setChecked(isCbSelectAll);
        cbSelectAll2.setChecked(isCbSelectAll);
        List<Cart.Store_goods> store_goods = cart.getStore_goods();
        // Only store rows go into res; each cart line becomes a Level1BuyCar sub-item of its
        // store, and expandAll then lays the sub-items out as rows.
        res = new ArrayList<>();
        for (Cart.Store_goods store : store_goods) {
            Level0BuyCar item = new Level0BuyCar();
            item.setStore_goods(store);
            List<Cart.Store_goods.CartList> cartList = store.getCartList();
            for (Cart.Store_goods.CartList cartLis : cartList) {
                Level1BuyCar item1 = new Level1BuyCar();
                item1.setCartList(cartLis);
                item.addSubItem(item1);
            }
            res.add(item);
        }
        // The adapter, layout manager and swipe touch listener are set up only once. Later loads
        // only swap the data. Adding the touch listener again would stack duplicate swipe handlers.
        // The child-click handler is set on every load, so the logged-out cart's adapter gets it too.
        if (buyCarTwoAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
            rvBuyCar.setLayoutManager(layoutManager);
            rvBuyCar.setNestedScrollingEnabled(true);
            rvBuyCar.setHasFixedSize(true);
            rvBuyCar.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(_mActivity));
            buyCarTwoAdapter = new BuyCarTwoAdapter(res, mPresenter);
            buyCarTwoAdapter.expandAll();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_buy_car, null);
            view.findViewById(R.id.btn).setOnClickListener(v -> RxBus.getDefault().post(new RefreshEvent<>(16, null)));
            buyCarTwoAdapter.setEmptyView(view);
            rvBuyCar.setAdapter(buyCarTwoAdapter);
        } else {
            buyCarTwoAdapter.setNewData(res);
            buyCarTwoAdapter.expandAll();
        }
        // position indexes the adapter's flat row list, so each cast below relies on the clicked
        // view belonging to a row of that level.
        buyCarTwoAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            List<MultiItemEntity> data = adapter.getData();
            switch (view1.getId()) {
                case R.id.cb_store:
                    Level0BuyCar level0BuyCar = (Level0BuyCar) data.get(position);
                    // A store checkbox flips the store's current state: selected (1) becomes 0 and
                    // anything else becomes 1. The rows change locally first, then the presenter
                    // sends the store id with the new flag.
                    if (level0BuyCar.getStore_goods().getSelected() == 1) {
                        setSelectData(position, 0);
                        mPresenter.cartAllSelected(String.valueOf(level0BuyCar.getStore_goods().getStore_id()), "0");
                    } else {
                        setSelectData(position, 1);
                        mPresenter.cartAllSelected(String.valueOf(level0BuyCar.getStore_goods().getStore_id()), "1");
                    }
                    break;
                // Opens goods detail, passing the cart line id as an int extra "cartid" and the
                // goods id as a String extra "gid".
                case R.id.tv_type:
                    Level1BuyCar level1BuyCar = (Level1BuyCar) data.get(position);
                    int goodId = level1BuyCar.getCartList().getGoods_id();
                    int cartId = level1BuyCar.getCartList().getId();
                    Intent goodsDetailIntent = new Intent(getContext(), GoodsDetailActivity.class);
                    goodsDetailIntent.putExtra("cartid", cartId);
                    goodsDetailIntent.putExtra("gid", String.valueOf(goodId));
                    startActivity(goodsDetailIntent);
                    break;
                // Favorite and delete on a single item row send a one-element id list through the
                // same presenter calls as the bulk bar.
                case R.id.tv_collect:
                    Level1BuyCar level1BuyCar1 = (Level1BuyCar) data.get(position);
                    int cartId1 = level1BuyCar1.getCartList().getId();
                    ArrayList<String> list1 = new ArrayList<>();
                    list1.add(String.valueOf(cartId1));
                    mPresenter.movefavorites(list1);
                    break;
                case R.id.tv_delete:
                    Level1BuyCar level1BuyCar2 = (Level1BuyCar) data.get(position);
                    int cartId2 = level1BuyCar2.getCartList().getId();
                    ArrayList<String> list2 = new ArrayList<>();
                    list2.add(String.valueOf(cartId2));
                    mPresenter.delete(list2);
                    break;
                // Tapping a store header opens the store page, with the store id passed as the
                // String extra "sid".
                case R.id.ll_store:
                    Intent intent = new Intent(getContext(), StoreActivity.class);
                    Level0BuyCar level0BuyCar1 = (Level0BuyCar) data.get(position);
                    int storeId = level0BuyCar1.getStore_goods().getStore_id();
                    intent.putExtra("sid", String.valueOf(storeId));
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * After a move to favorites, from a row's swipe or the edit bar, the cart leaves edit mode and
     * is reloaded.
     */
    @Override
    public void moveFavSuccess() {
        isEdit = false;
        llItem2.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        llItem1.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        toolbar.setRightButtonText(isEdit ? "完成" : "编辑");
        mPresenter.getCartList();
    }

    /**
     * Leaves edit mode the same way moveFavSuccess does, then reloads so the deleted lines drop
     * out of the list.
     */
    @Override
    public void deleteSuccess() {
        isEdit = false;
        llItem2.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        llItem1.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        toolbar.setRightButtonText(isEdit ? "完成" : "编辑");
        mPresenter.getCartList();
    }

    /**
     * Reply to a selection change. Only the totals and the select-all boxes are updated, the rows
     * keep their local state, and layoutPosition is not read.
     */
    @Override
    public void selectCartSuccess(CartSelected bean, int layoutPosition) {
        tvPriceTotal.setText(String.format("¥%s", bean.getCart_total_money()));
        tvSettlement.setText(String.format("去结算(%s)", bean.getCart_total_num()));
        tvUserCartGoodsTypeNum.setText(String.format("共%s件,不含运费", bean.getCart_all_num()));
        // all_selected arrives as a String here, so it is compared with "1", unlike the int
        // comparison in showCartList.
        isCbSelectAll = bean.getAll_selected().equals("1");
        cbSelectAll.setChecked(isCbSelectAll);
        cbSelectAll2.setChecked(isCbSelectAll);
    }

    /**
     * layoutPosition >= 0 means a single line's quantity changed at the given position. The price
     * and quantity of that line are then patched in place from the reply. goodsNum must be a
     * decimal integer string, or parseInt throws.
     */
    @Override
    public void selectAllSuccess(CartAllSelected bean, int layoutPosition, int position, String goodsNum) {
        tvPriceTotal.setText(String.format("¥%s", bean.getCart_total_money()));
        tvSettlement.setText(String.format("去结算(%s)", bean.getCart_total_num()));
        tvUserCartGoodsTypeNum.setText(String.format("共%s件,不含运费", bean.getCart_all_num()));
        // A negative layoutPosition skips the row patch, so only the totals above are refreshed.
        if (layoutPosition >= 0) {
            List<MultiItemEntity> data = buyCarTwoAdapter.getData();
            Level1BuyCar item = (Level1BuyCar) data.get(position);
            item.getCartList().setMember_goods_price(bean.getMember_goods_price());
            // For example, goodsNum "3" sets the line's quantity to 3; the whole list is then
            // redrawn, not just that row.
            item.getCartList().setGoods_num(Integer.parseInt(goodsNum));
            buyCarTwoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Locally sets one store and all its items to type (1 selected, 0 not), so the checkboxes
     * react before the server answers. It then recomputes the all-selected flag on mData and
     * isCbSelectAll.
     * Precondition: pos must index a Level0BuyCar in the adapter data, or the cast throws.
     */
    private void setSelectData(int pos, int type) {
        List<MultiItemEntity> data = buyCarTwoAdapter.getData();
        Level0BuyCar item = (Level0BuyCar) data.get(pos);
        //子选项
        item.getStore_goods().setSelected(type);
        List<Level1BuyCar> subItems = item.getSubItems();
        for (Level1BuyCar subItem : subItems) {
            subItem.getCartList().setSelected(type);
        }
        // The flag starts at 1 and drops to 0 at the first row of either level that is not
        // selected. For example, two stores where the second's items are still 0 give 0, while all
        // rows at 1 keep 1.
        mData.setAll_selected(1);
        for (MultiItemEntity datum : data) {
            if (datum.getItemType() == BuyCarTwoAdapter.BuyCar_LEVEL_0) {//可展开的item
                if (((Level0BuyCar) datum).getStore_goods().getSelected() != 1) {
                    mData.setAll_selected(0);
                    break;
                }
            } else if (datum.getItemType() == BuyCarTwoAdapter.BuyCar_LEVEL_1) {//具体item
                if (((Level1BuyCar) datum).getCartList().getSelected() != 1) {
                    mData.setAll_selected(0);
                    break;
                }
            }
        }
        // Every row is redrawn so the store's item checkboxes follow its new state.
        buyCarTwoAdapter.notifyDataSetChanged();
        isCbSelectAll = mData.getAll_selected() == 1;
        cbSelectAll.setChecked(isCbSelectAll);
        cbSelectAll2.setChecked(isCbSelectAll);
    }

    /**
     * One handler serves both select-all checkboxes and the three bottom-bar buttons.
     */
    @SingleClick
    @OnClick({R.id.cb_select_all, R.id.tv_collect, R.id.tv_delete, R.id.tv_settlement, R.id.cb_select_all2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
            case R.id.cb_select_all2:
                // Select-all flips the shared state and sends "0" as the store argument with the
                // new flag, where a store checkbox sends its own store id.
                isCbSelectAll = !isCbSelectAll;
                mPresenter.cartAllSelected("0", isCbSelectAll ? "1" : "0");
                // Every store and item row in res takes the new flag locally without waiting for
                // the reply, so res must already have been built by showCartList.
                for (MultiItemEntity entity : res) {
                    if (entity.getItemType() == BuyCarTwoAdapter.BuyCar_LEVEL_0) {//可展开的item
                        Level0BuyCar l0Item = (Level0BuyCar) entity;
                        l0Item.getStore_goods().setSelected(isCbSelectAll ? 1 : 0);
                    } else if (entity.getItemType() == BuyCarTwoAdapter.BuyCar_LEVEL_1) {//具体item
                        Level1BuyCar l1Item = (Level1BuyCar) entity;
                        l1Item.getCartList().setSelected(isCbSelectAll ? 1 : 0);
                    }
                }
                buyCarTwoAdapter.notifyDataSetChanged();
                break;
            // Bulk favorite gathers the ids of selected item rows only and skips store rows; with
            // nothing selected, an empty list goes to the presenter.
            case R.id.tv_collect:
                ArrayList<String> list1 = new ArrayList<>();
                for (MultiItemEntity entity : res) {
                    if (entity.getItemType() == BuyCarTwoAdapter.BuyCar_LEVEL_1) {//具体item
                        Level1BuyCar l1Item = (Level1BuyCar) entity;
                        if (l1Item.getCartList().getSelected() == 1) {
                            list1.add(String.valueOf(l1Item.getCartList().getId()));
                        }
                    }
                }
                mPresenter.movefavorites(list1);
                break;
            case R.id.tv_delete:
                // Bulk delete picks its ids the same way as bulk favorite.
                ArrayList<String> list = new ArrayList<>();
                for (MultiItemEntity entity : res) {
                    if (entity.getItemType() == BuyCarTwoAdapter.BuyCar_LEVEL_1) {//具体item
                        Level1BuyCar l1Item = (Level1BuyCar) entity;
                        if (l1Item.getCartList().getSelected() == 1) {
                            list.add(String.valueOf(l1Item.getCartList().getId()));
                        }
                    }
                }
                mPresenter.delete(list);
                break;
            // Checkout needs a login; without one, the login screen opens instead of the order
            // form.
            case R.id.tv_settlement:
                if (App.getInstance().isLogin()) {
                    Intent intent = new Intent(getContext(), WriteOrderActivity.class);
                    intent.putExtra("is_cart", "2");
                    intent.putExtra("action", "submit_order");
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }


}
