/*
 * Shows the logged-in user's shopping cart as a list of stores, each holding cart items, with a
 * bottom bar for totals, select-all, settlement and, in edit mode, move-to-favorites and delete.
 * Loads go through ShopCartPresenter, which calls back into the ShopCartView methods here
 * (showCartList, selectAllSuccess, selectCartSuccess, moveFavSuccess, deleteSuccess, showError).
 * Those callbacks refresh the totals and checkbox state. Bottom-bar clicks and store-row clicks
 * are first routed through a SingleClickAspect-style throttle, then reach static body methods that
 * change the selection flags locally and report them to the presenter. A logged-out user gets an
 * empty list whose adapter has no item click listener, and the next real load replaces that
 * adapter.
 */
package com.quavifen.anjigou.ui.shopModel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.Cart;
import com.quavifen.anjigou.bean.CartAllSelected;
import com.quavifen.anjigou.bean.CartSelected;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.homeModel.activity.StoreActivity;
import com.quavifen.anjigou.ui.homeModel.activity.WriteOrderActivity;
import com.quavifen.anjigou.ui.shopModel.adapter.BuyCarAdapter;
import com.quavifen.anjigou.ui.shopModel.mvp.ShopCartPresenter;
import com.quavifen.anjigou.ui.shopModel.mvp.ShopCartView;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.util.aspect.SingleClick;
import com.quavifen.anjigou.util.aspect.SingleClickAspect;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.util.statusBar.StatusBarUtils;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ShopCartFragment extends BaseFragment<ShopCartPresenter> implements ShopCartView {

    Unbinder unbinder;
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_userCartGoodsTypeNum)
    TextView tvUserCartGoodsTypeNum;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_select_all1)
    LinearLayout llSelectAll1;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.cb_select_all2)
    CheckBox cbSelectAll2;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.ll_item1)
    LinearLayout llItem1;
    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.rv_buy_car)
    RecyclerView rvBuyCar;
    @BindView(R.id.bottom)
    FrameLayout bottom;
    /**
     * True while the toolbar's right button shows "完成", ll_item2 is visible and ll_item1 is
     * hidden. It is flipped by the toolbar button and again by moveFavSuccess and deleteSuccess.
     */
    private boolean isEdit = false;
    protected ImmersionBar mImmersionBar;
    BuyCarAdapter buyCarAdapter;
    /**
     * Store groups from the last cart load, handed to the adapter in showCartList. Selection
     * clicks change these same Store_goods objects before notifying the adapter, and the collect
     * and delete actions read their flags back from here.
     */
    private List<Cart.Store_goods> mStoreGoods = new ArrayList<>();

    /**
     * Local copy of the server's all-selected flag. Each select-all click toggles it before the
     * request is sent, and cart loads and selectCartSuccess overwrite it with the server value.
     */
    private boolean isCbSelectAll = false;

    /**
     * Last loaded cart. setSelectData recomputes its all_selected flag after a store is toggled,
     * so it must have been set by showCartList before any store checkbox can be clicked.
     */
    private Cart mData;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    Cart cartList = (Cart) msg.obj;
                    buyCarAdapter.notifyDataSetChanged();
                    // Only cbSelectAll is updated here. cbSelectAll2 and isCbSelectAll keep their
                    // previous values until the next cart load or selectCartSuccess.
                    boolean isSelcet = cartList.getAll_selected() == 1;

                    cbSelectAll.setChecked(isSelcet);

                    break;
            }
        }
    };

    /**
     * Fragment的 newInstance 方法，方便传递参数
     */
    public static ShopCartFragment newInstance() {
        // The bundle stays empty, and getBundleExtras reads nothing from it.
        Bundle args = new Bundle();
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Static join-point descriptions for the two throttled click handlers. They are built once,
     * when the class is initialised, and reused for every click to create a fresh JoinPoint
     * carrying that click's arguments.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onViewClickedPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart onItemChildClickPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The second signature names the anonymous item-child listener as its declaring type,
        // because that listener's onItemChildClick is the method being throttled.
        Factory factory = new Factory("ShopCartFragment.java", ShopCartFragment.class);
        onViewClickedPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onViewClicked", "com.quavifen.anjigou.ui.shopModel.ShopCartFragment", "android.view.View", "view", "", "void"), 439);
        onItemChildClickPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemChildClick", "com.quavifen.anjigou.ui.shopModel.ShopCartFragment$3", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 278);
    }

    @SingleClick
    @OnClick({R.id.cb_select_all, R.id.cb_select_all2, R.id.tv_delete, R.id.tv_collect, R.id.tv_settlement})
    public void onViewClicked(View view) {
        // Does not handle the click directly: it packs the view into a join point and hands it to
        // onViewClickedAdvice. The advice calls onViewClickedBody only if the click passes the 600
        // ms throttle.
        JoinPoint point = Factory.makeJP(onViewClickedPoint, this, this, view);
        onViewClickedAdvice(this, view, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventBus(RefreshEvent what) {
        super.eventBus(what);
        // Acts only on events whose what is 10, and only once the presenter exists. A logged-in
        // user triggers a server reload; otherwise the cart is shown as empty with the bottom bar
        // hidden.
        if (what.what == 10 && mPresenter != null) {
            if (App.getInstance().isLogin()) {
                mPresenter.getCartList();
            } else {
                bottom.setVisibility(View.GONE);
                // This adapter gets no item-child click listener. That missing listener is what
                // makes showCartList build a fresh, clickable adapter on the first real load.
                if (buyCarAdapter == null) {
                    LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvBuyCar.setLayoutManager(manager);
                    rvBuyCar.setNestedScrollingEnabled(true);
                    rvBuyCar.setHasFixedSize(true);
                    buyCarAdapter = new BuyCarAdapter(new ArrayList<>(), mPresenter);
                    View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_buy_car, null);
                    TextView go_good = empty.findViewById(R.id.btn);
                    // The empty view's button posts a RefreshEvent with what 16 and no payload;
                    // this fragment does not act on that code itself.
                    go_good.setOnClickListener(view -> {
                        RxBus.getDefault().post(new RefreshEvent(16, null));
                    });
                    buyCarAdapter.setEmptyView(empty);
                    rvBuyCar.setAdapter(buyCarAdapter);
                } else {
                    // An adapter already exists, so the list is just cleared; any listener it had
                    // stays attached.
                    buyCarAdapter.setNewData(new ArrayList<>());
                }
            }
        }
    }

    /**
     * 手动为Fragment加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) { //fragment可见时
            if (mPresenter != null) {
                // Same logged-in and logged-out branches as eventBus, run each time the fragment
                // becomes visible; nothing happens while mPresenter is still null.
                if (App.getInstance().isLogin()) {
                    mPresenter.getCartList();
                } else {
                    bottom.setVisibility(View.GONE);
                    if (buyCarAdapter == null) {
                        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvBuyCar.setLayoutManager(manager);
                        rvBuyCar.setNestedScrollingEnabled(true);
                        rvBuyCar.setHasFixedSize(true);
                        buyCarAdapter = new BuyCarAdapter(new ArrayList<>(), mPresenter);
                        View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_buy_car, null);
                        TextView go_good = empty.findViewById(R.id.btn);
                        go_good.setOnClickListener(view -> {
                            RxBus.getDefault().post(new RefreshEvent(16, null));
                        });
                        buyCarAdapter.setEmptyView(empty);
                        rvBuyCar.setAdapter(buyCarAdapter);
                    } else {
                        buyCarAdapter.setNewData(new ArrayList<>());
                    }
                }
            }
        }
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), toolbar);
        mImmersionBar = ImmersionBar.with(this);
        // The right toolbar button starts as "编辑" and switches between edit and normal mode.
        toolbar.setRightButtonText("编辑");
        toolbar.setLeftButtonVisbility(false);
        toolbar.setRightButtonOnClickListerner(view -> {
            // Flipping isEdit swaps ll_item1 for ll_item2 and relabels the button "完成" while
            // editing.
            isEdit = !isEdit;
            llItem2.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            llItem1.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            toolbar.setRightButtonText(isEdit ? "完成" : "编辑");
            // Both checkboxes are resynced from isCbSelectAll, so whichever bar becomes visible
            // shows the current all-selected state.
            cbSelectAll.setChecked(isCbSelectAll);
            cbSelectAll2.setChecked(isCbSelectAll);

        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Logged out, there is nothing to fetch, so the refresh is finished at once.
                // Logged in, it finishes in showCartList or showError.
                if (App.getInstance().isLogin()) {
                    mPresenter.getCartList();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class; the unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings. Callbacks arriving after this point would touch unbound view
        // fields.
        unbinder.unbind();
    }

    /**
     * Runs on each successful cart load. The bottom bar is hidden when there are no stores. The
     * adapter is built with its click listener on first data, or again over the logged-out one
     * that has none; later loads only swap the list.
     */
    @Override
    public void showCartList(Cart cartList) {
        refreshLayout.finishRefresh();
        mData = cartList;
        mStoreGoods = cartList.getStore_goods();

        if (mStoreGoods.isEmpty()) {
            bottom.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.VISIBLE);
        }
        // Totals come straight from the server cart: money as "¥<amount>", the settlement count in
        // the button text and the total item count in the summary line.
        tvPriceTotal.setText(String.format("¥%s", cartList.getCart_total_money()));
        tvSettlement.setText(String.format("去结算(%s)", cartList.getCart_total_num()));
        tvUserCartGoodsTypeNum.setText(String.format("共%s件,不含运费", cartList.getCart_all_num()));

        // The server sends all_selected as an int; only 1 counts as selected, and any other value
        // clears both checkboxes.
        boolean isSelcet = cartList.getAll_selected() == 1;
        isCbSelectAll = isSelcet;
        cbSelectAll.setChecked(isSelcet);
        cbSelectAll2.setChecked(isSelcet);

        // The adapter is rebuilt when none exists or when the existing one came from the
        // logged-out path without a click listener. Later loads take the else branch and reuse the
        // listener already attached.
        if (buyCarAdapter == null || buyCarAdapter.getOnItemChildClickListener() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvBuyCar.setLayoutManager(manager);
            rvBuyCar.setNestedScrollingEnabled(true);
            rvBuyCar.setHasFixedSize(true);
            buyCarAdapter = new BuyCarAdapter(mStoreGoods, mPresenter);
            View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_buy_car, null);
            TextView go_good = empty.findViewById(R.id.btn);
            go_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RxBus.getDefault().post(new RefreshEvent(16, null));
                }
            });
            buyCarAdapter.setEmptyView(empty);
            buyCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                @SingleClick
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Inside the anonymous listener, "this" is the listener itself, so the join
                    // point records the listener, while the fragment is passed separately as
                    // ShopCartFragment.this.
                    JoinPoint point = Factory.makeJP(onItemChildClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
                    onItemChildClickAdvice(ShopCartFragment.this, adapter, view, position, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
                }
            });
            rvBuyCar.setAdapter(buyCarAdapter);
        } else {
            // Marks the refresh as successful; finishRefresh was already called at the top of this
            // method.
            refreshLayout.finishRefresh(true);
            buyCarAdapter.setNewData(mStoreGoods);
        }
    }

    final void setSelectData(final int position, final int type) {
        // Calling run() directly, not start(), executes this body synchronously on the calling
        // thread. mStoreGoods is therefore updated before onItemChildClickBody sends the server
        // request.
        new Thread() {
            @Override
            public void run() {
                Cart.Store_goods store = mStoreGoods.get(position);
                store.setSelected(type);
                for (Cart.Store_goods.CartList cartList : store.getCartList()) {
                    cartList.setSelected(type);
                }
                // Starts from "all selected" and clears it if any store is not 1. For example,
                // with stores selected [1, 0] after the toggle, all_selected ends at 0; with [1,
                // 1] it stays 1.
                mData.setAll_selected(1);

                for (Cart.Store_goods store_goods : mStoreGoods) {
                    if (store_goods.getSelected() != 1) {
                        mData.setAll_selected(0);
                    }
                }
                Message msg = Message.obtain();
                msg.obj = mData;
                msg.what = 100;
                // The redraw is deferred to mHandler instead of being done here.
                mHandler.sendMessage(msg);
            }
        }.run();
    }

    @Override
    public void showError(String mag) {
        super.showError(mag);
        // Ends a pending pull-to-refresh as failed; the base class handles the message itself.
        refreshLayout.finishRefresh(false);
    }


    @Override
    public void selectAllSuccess(CartAllSelected data, int groupPosition, int childPosition, String num) {
        tvPriceTotal.setText(String.format("¥%s", data.getCart_total_money()));
        tvSettlement.setText(String.format("去结算(%s)", data.getCart_total_num()));
        tvUserCartGoodsTypeNum.setText(String.format("共%s件,不含运费", data.getCart_all_num()));
        // A negative groupPosition means the change was not tied to one item, so only the totals
        // are updated. Otherwise both indices must be in range for the current adapter data.
        if (groupPosition >= 0) {
            Cart.Store_goods item1 = buyCarAdapter.getData().get(groupPosition);
            Cart.Store_goods.CartList cartList = item1.getCartList().get(childPosition);
            cartList.setMember_goods_price(data.getMember_goods_price());
            // num is the quantity string that was sent to the server; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            cartList.setGoods_num(Integer.parseInt(num));
            buyCarAdapter.notifyItemChanged(groupPosition);
        }

    }

    @Override
    public void selectCartSuccess(CartSelected data, int position) {
        tvPriceTotal.setText(String.format("¥%s", data.getCart_total_money()));
        tvSettlement.setText(String.format("去结算(%s)", data.getCart_total_num()));
        tvUserCartGoodsTypeNum.setText(String.format("共%s件,不含运费", data.getCart_all_num()));

        // Here all_selected is a string compared with "1", unlike the int in Cart, and a null
        // value would throw on equals.
        boolean isSelcet = data.getAll_selected().equals("1");
        isCbSelectAll = isSelcet;
        cbSelectAll.setChecked(isSelcet);
        cbSelectAll2.setChecked(isSelcet);
    }

    @Override
    public void moveFavSuccess() {
        // Flips edit mode, so a call made while editing returns to the normal bar. The cart is
        // then reloaded to drop the moved items.
        isEdit = !isEdit;
        llItem2.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        llItem1.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        toolbar.setRightButtonText(isEdit ? "完成" : "编辑");
        mPresenter.getCartList();
    }

    @Override
    public void deleteSuccess() {
        // Same mode flip and reload as moveFavSuccess, after the selected items have been deleted.
        isEdit = !isEdit;
        llItem2.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        llItem1.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        toolbar.setRightButtonText(isEdit ? "完成" : "编辑");

        mPresenter.getCartList();
    }

    // Ignores a click that follows the previous one on the same view within 600 ms
    private static final void onViewClickedAdvice(ShopCartFragment fragment, View view, org.aspectj.lang.JoinPoint point, SingleClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
        boolean isView = false;
        // Scans the join point's arguments and keeps the last one that is a View; isView is reset
        // each pass so non-View arguments never overwrite it.
        Object[] args = joinPoint.getArgs();
        int length = args.length;
        int argIndex = 0;
        View view2 = null;
        while (argIndex < length) {
            Object obj = args[argIndex];
            if (obj instanceof View) {
                isView = true;
            }
            if (isView) {
                view2 = (View) obj;
            }
            argIndex++;
            isView = false;
        }
        // With no View argument, the body is never called.
        if (view2 != null) {
            Object lastClickTag = view2.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_quavifen_anjigou_util_aspect_SingleClickAspect$com_quavifen_anjigou_util_aspect_SingleClickAspect$TIME_TAG());
            long lastTime = 0;
            if (lastClickTag != null) {
                lastTime = ((Long) lastClickTag).longValue();
            }
            long currTime = Calendar.getInstance().getTimeInMillis();
            // The first click has no tag, so lastTime is 0 and it passes. With the last accepted
            // click at t=1000: a click at 1500 (difference 500) or 1600 (exactly 600) is dropped;
            // one at 1700 runs and stores 1700. Dropped clicks do not update the tag.
            if (currTime - lastTime > ((long) 600)) {
                view2.setTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_quavifen_anjigou_util_aspect_SingleClickAspect$com_quavifen_anjigou_util_aspect_SingleClickAspect$TIME_TAG(), Long.valueOf(currTime));
                onViewClickedBody(fragment, view, joinPoint);
            }
        }
    }

    private static final void onViewClickedBody(ShopCartFragment fragment, View view, org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                // The toggle happens before the request, so isCbSelectAll holds the intended new
                // state. A store id of "0" together with "0" or "1" is sent for the whole cart.
                fragment.isCbSelectAll = !fragment.isCbSelectAll;
                if (!fragment.isCbSelectAll) {
                    // Every store and item is also cleared locally right away, so the list redraws
                    // without waiting for the server; the totals arrive later in a presenter
                    // callback.
                    fragment.mPresenter.cartAllSelected("0", "0");
                    for (Cart.Store_goods goodsListBean : fragment.mStoreGoods) {
                        goodsListBean.setSelected(0);
                        for (Cart.Store_goods.CartList cartListBean : goodsListBean.getCartList()) {
                            cartListBean.setSelected(0);
                        }
                    }
                } else {
                    fragment.mPresenter.cartAllSelected("0", "1");
                    for (Cart.Store_goods goodsListBean2 : fragment.mStoreGoods) {
                        goodsListBean2.setSelected(1);
                        for (Cart.Store_goods.CartList cartListBean2 : goodsListBean2.getCartList()) {
                            cartListBean2.setSelected(1);
                        }
                    }
                }
                // Both branches change the shared Store_goods objects, so one full adapter refresh
                // redraws every store.
                fragment.buyCarAdapter.notifyDataSetChanged();
                break;
            case R.id.cb_select_all2:
                // Same handling as cb_select_all; both checkboxes share the one isCbSelectAll
                // flag.
                fragment.isCbSelectAll = !fragment.isCbSelectAll;
                if (!fragment.isCbSelectAll) {
                    fragment.mPresenter.cartAllSelected("0", "0");
                    for (Cart.Store_goods goodsListBean3 : fragment.mStoreGoods) {
                        goodsListBean3.setSelected(0);
                        for (Cart.Store_goods.CartList cartListBean3 : goodsListBean3.getCartList()) {
                            cartListBean3.setSelected(0);
                        }
                    }
                } else {
                    fragment.mPresenter.cartAllSelected("0", "1");
                    for (Cart.Store_goods goodsListBean4 : fragment.mStoreGoods) {
                        goodsListBean4.setSelected(1);
                        for (Cart.Store_goods.CartList cartListBean4 : goodsListBean4.getCartList()) {
                            cartListBean4.setSelected(1);
                        }
                    }
                }
                fragment.buyCarAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_collect:
                // Collects the ids of items whose selected flag is exactly 1, across all stores;
                // with nothing selected, an empty list is sent to movefavorites.
                List<String> carts_id = new ArrayList<>();
                for (Cart.Store_goods goodsListBean5 : fragment.mStoreGoods) {
                    for (Cart.Store_goods.CartList cartListBean5 : goodsListBean5.getCartList()) {
                        if (cartListBean5.getSelected() == 1) {
                            carts_id.add(String.valueOf(cartListBean5.getId()));
                        }
                    }
                }
                fragment.mPresenter.movefavorites(carts_id);
                break;
            case R.id.tv_delete:
                // Same selection scan as tv_collect, with the ids passed to delete.
                List<String> carts_id2 = new ArrayList<>();
                for (Cart.Store_goods goodsListBean6 : fragment.mStoreGoods) {
                    for (Cart.Store_goods.CartList cartListBean6 : goodsListBean6.getCartList()) {
                        if (cartListBean6.getSelected() == 1) {
                            carts_id2.add(String.valueOf(cartListBean6.getId()));
                        }
                    }
                }
                fragment.mPresenter.delete(carts_id2);
                break;
            case R.id.tv_settlement:
                // A logged-out user is sent to LoginActivity and no order screen opens.
                if (!App.getInstance().isLogin()) {
                    fragment.startActivity(LoginActivity.class);
                    return;
                }
                // No item ids are passed; the order screen gets only is_cart "2" and action
                // "submit_order".
                fragment.startActivity(
                        new Intent(fragment.getContext(), WriteOrderActivity.class)
                                .putExtra("is_cart", "2")
                                .putExtra("action", "submit_order")
                );
                break;
        }
    }

    // Ignores a click that follows the previous one on the same view within 600 ms
    private static final void onItemChildClickAdvice(ShopCartFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position, org.aspectj.lang.JoinPoint point, SingleClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
        boolean isView = false;
        // Same View scan and 600 ms throttle as onViewClickedAdvice, keyed on the tapped child
        // view.
        Object[] args = joinPoint.getArgs();
        int length = args.length;
        int argIndex = 0;
        View view2 = null;
        while (argIndex < length) {
            Object obj = args[argIndex];
            if (obj instanceof View) {
                isView = true;
            }
            if (isView) {
                view2 = (View) obj;
            }
            argIndex++;
            isView = false;
        }
        if (view2 != null) {
            Object lastClickTag = view2.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_quavifen_anjigou_util_aspect_SingleClickAspect$com_quavifen_anjigou_util_aspect_SingleClickAspect$TIME_TAG());
            long lastTime = 0;
            if (lastClickTag != null) {
                lastTime = ((Long) lastClickTag).longValue();
            }
            long currTime = Calendar.getInstance().getTimeInMillis();
            // Example: a second tap on the same store checkbox within 600 ms never reaches
            // setSelectData or the server.
            if (currTime - lastTime > ((long) 600)) {
                view2.setTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_quavifen_anjigou_util_aspect_SingleClickAspect$com_quavifen_anjigou_util_aspect_SingleClickAspect$TIME_TAG(), Long.valueOf(currTime));
                onItemChildClickBody(fragment, baseQuickAdapter, view, position, joinPoint);
            }
        }
    }

    /**
     * "position" is the store (group) index in the adapter data. cb_store toggles that store
     * both locally and on the server; ll_store opens StoreActivity for that store's id.
     */
    private static final void onItemChildClickBody(ShopCartFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position, org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.cb_store:
                // The store's current flag picks the direction: 1 becomes 0, and anything else
                // becomes 1. setSelectData updates the local flags first, then the same store id
                // and flag are sent to the server.
                Cart.Store_goods item = fragment.buyCarAdapter.getData().get(position);
                if (item.getSelected() == 1) {
                    fragment.setSelectData(position, 0);
                    fragment.mPresenter.cartAllSelected(String.valueOf(item.getStore_id()), "0");
                    return;
                }
                fragment.setSelectData(position, 1);
                fragment.mPresenter.cartAllSelected(String.valueOf(item.getStore_id()), "1");
                return;
            case R.id.ll_store:
                // The store id travels as a string extra named "sid", read from the adapter's data
                // at the tapped position.
                fragment.startActivity(new Intent(fragment.getContext(), StoreActivity.class).
                        putExtra("sid", String.valueOf(((Cart.Store_goods) baseQuickAdapter.getData().get(position)).getStore_id())));
                return;
            default:
                return;
        }
    }
}
