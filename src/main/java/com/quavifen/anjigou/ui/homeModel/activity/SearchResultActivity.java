/*
 * Runs a keyword search for goods as a pull-to-refresh list, with sort tabs, a store toggle and a
 * side filter panel that all rewrite shared query fields. Every goods request goes through the
 * presenter's getGoodsList with the same fourteen arguments read from those fields. Changing one
 * tab therefore keeps the keyword, category ids, price range and the other tabs' settings. The
 * presenter answers through the ClassView callbacks: onGoodsSuccess fills the list, closeRefresh
 * and closeLoadMore stop the refresh widget, and showGoodSearchCategory builds the filter panel.
 * bindView sends the first requests using the keyword that getBundleExtras stored, so the extras
 * must be read before it runs.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.GoodsCategory;
import com.quavifen.anjigou.bean.IntegralShop;
import com.quavifen.anjigou.ui.classModel.adapter.GoodsAdapter;
import com.quavifen.anjigou.ui.classModel.mvp.ClassPresenter;
import com.quavifen.anjigou.ui.classModel.mvp.ClassView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.edittext.ClearEditText;
import com.quavifen.anjigou.widget.popupwindow.ScreenPopupView;
import com.quavifen.anjigou.widget.popupwindow.SimplePopUpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 */
public class SearchResultActivity extends BaseActivity<ClassPresenter> implements ClassView {

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.et_searchs)
    ClearEditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_composite)
    LinearLayout llComposite;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.ll_point_shop)
    LinearLayout llPointShop;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.tv_composite)
    TextView tvComposite;
    @BindView(R.id.tv_sales_sum)
    TextView tvSalesSum;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_point_shop)
    TextView tvPointShop;
    @BindView(R.id.iv_composite)
    ImageView ivComposite;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.iv_point_shop)
    ImageView ivPointShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.ll_top)
    LinearLayout llTop;


    /**
     * Created on the first successful result and reused afterwards; while it is null,
     * onGoodsSuccess treats the next result as the first one.
     */
    private GoodsAdapter goodsAdapter;

    /**
     * Kept so the two-column grid can be put back when the store toggle is turned off again.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    private SimplePopUpView simplePopUpView;
    /**
     * Stays null until the category list arrives; the filter tab does nothing while it is null.
     */
    private ScreenPopupView screenPopupView;
    private List<GoodsBean.GoodsList> goodsLists;
    /**
     * Category ids chosen in the filter panel; an empty list means no category filter. The reset
     * callback clears this list in place, while a confirmed selection replaces it with the panel's
     * own list.
     */
    private ArrayList<String> cidList = new ArrayList<>();

    private String keyword;

    /**
     * Sort column and direction sent with every request. The composite and sales tabs set the
     * direction to an empty string; the price and integral tabs set "asc" or "desc".
     */
    private String orderName = "last_update";
    private String orderSort = "desc";
    /**
     * Price direction flag. setCurrent(3) flips it before onViewClicked reads it, so its value
     * after the flip picks "asc" when true and "desc" when false.
     */
    private boolean PriceSort = false;

    /**
     * Plays the same role as PriceSort for the integral_price column and is flipped by
     * setCurrent(5).
     */
    private boolean IntegralSort;

    private boolean isShopSelected = false;

    /**
     * Sent unchanged with every request; nothing in this class assigns it.
     */
    private int type = 1;
    /**
     * 是否推荐 1==是
     */
    private int isRecommend = -1;
    /**
     * 是否热点 1==是
     */
    private int isHot = -1;
    /**
     * 是否新品 1==是
     */
    private int isNew = -1;
    /**
     * 最小价格
     */
    private int minPrice = -1;
    /**
     * 最大价格
     */
    private int maxPrice = -1;
    /**
     * 是否看门店 1==是
     */
    private int isStore = 0;
    /**
     * storeId and gids are sent as empty strings with every request, and nothing in this class
     * changes them.
     */
    private String storeId = "";
    private int types;
    private String gids = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing or null extra gives an empty keyword, so the search box and the first request
        // always receive a string.
        keyword = extras.getString("keyword", "");
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        etSearch.setText(keyword);
        // The first page (true marks a refresh) and the filter categories are both requested here;
        // the filter tab stays inert until showGoodSearchCategory answers.
        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
        mPresenter.getGoodSearchCategory();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false with the current query fields, so only the page advances
                // while the sort and filters stay the same.
                mPresenter.getGoodsList(false, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event means the callback came from an editor action and not from an Enter
                // key event. Only then does the edited, trimmed text become the new keyword and a
                // fresh first page get requested. Returning false for key events leaves them to
                // default handling.
                if (event == null) {
                    keyword = etSearch.getText().toString().trim();
                    mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                    // Any view in this window works for dismissal; the toolbar supplies the window
                    // token.
                    hideKeyboard(toolbar);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);    //不拦截按键事件
    }

    @Override
    protected ClassPresenter createPresenter() {
        return new ClassPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void onGoodsSuccess(List<GoodsBean.GoodsList> goodsList) {
        // On the first result, a two-column vertical staggered grid and the adapter are set up
        // once. Later results only swap the layout manager and hand data to the existing adapter:
        // a single-column list when isStore is 1, otherwise the saved grid.
        if (goodsAdapter == null) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setAutoMeasureEnabled(true);
            mRecycler.setLayoutManager(staggeredGridLayoutManager);
            mRecycler.setHasFixedSize(true);
            goodsLists = goodsList;
            goodsAdapter = new GoodsAdapter(goodsLists, 0);
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                    // The clicked item is read from the adapter's current data, so the position
                    // matches what is on screen. Its gid is the only extra passed to
                    // GoodsDetailActivity.
                    List data = adapters.getData();//adapter中的数据源
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("gid", ((GoodsBean.GoodsList) data.get(position)).getGid());//把当前点击的商品id传递到详情页
                    mContext.startActivity(intent);
                }
            });
            // This layout is what the adapter shows in place of items when its data is empty.
            goodsAdapter.setEmptyView(View.inflate(this,R.layout.empty_normal,null));
            mRecycler.setAdapter(goodsAdapter);
        } else {
            if (isStore == 1) {
                mRecycler.setLayoutManager(new LinearLayoutManager(this));
            } else {
                mRecycler.setLayoutManager(staggeredGridLayoutManager);
            }
            goodsAdapter.setNewData(goodsLists);
        }

    }

    @Override
    public void showGoodsCategory(GoodsCategory category, int pid) {

    }

    @Override
    public void showIntegralShop(IntegralShop integralShop) {

    }

    @Override
    public void closeRefresh(boolean isRefresh) {
        // refreshLayout is a bound view, and this check skips all the work when it has not been
        // bound.
        if (refreshLayout != null) {
            // After a successful refresh the list jumps to the top so the new first page is
            // visible. No-more-data is cleared so load-more works again for the new query.
            if (isRefresh)
                mRecycler.scrollToPosition(0);
            refreshLayout.finishRefresh(isRefresh);
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void closeLoadMore(boolean isLoad) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            // When isLoad is false, the footer switches to no-more-data and stops further
            // load-more until the next closeRefresh clears that state.
            if (!isLoad) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void showGoodSearchCategory(List<GoodSearchCategory> goodsCategory) {
        // A new panel is built every time the categories arrive and replaces any earlier one,
        // along with its callbacks.
        screenPopupView = new ScreenPopupView(this, 1);
        screenPopupView.setOnCallBack(new ScreenPopupView.CallBack() {
            @Override
            public void onPardonClick() {
                // Reset removes both price bounds and all categories, turns the filter label back
                // to neutral, and refetches from the first page.
                minPrice = -1;
                maxPrice = -1;
                cidList.clear();
                tvScreen.setTextColor(getResources().getColor(R.color.color_333333));
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
            }

            @Override
            public void onCheckedClick(ArrayList<String> list, String minPrices, String maxPrices) {
                cidList = list;
                // Empty text means no bound and is stored as -1. For example, min "" and max "200"
                // give minPrice -1 and maxPrice 200, and the request is sent.
                if (!minPrices.isEmpty()) {
                    minPrice = Integer.parseInt(minPrices);
                } else {
                    minPrice = -1;
                }
                if (!maxPrices.isEmpty()) {
                    maxPrice = Integer.parseInt(maxPrices);
                } else {
                    maxPrice = -1;
                }
                // The comparison applies only when both bounds are set. Min 300 with max 100 shows
                // a toast and sends no request, while min 300 with an empty max is sent.
                if (maxPrice < minPrice && maxPrice != -1 && minPrice != -1) {
                    ToastUtil.showShort("最大值不得小于最小值");
                } else {
                    mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                    // The filter label turns red whenever any category or any price text was
                    // given, and goes back to neutral otherwise.
                    if (cidList.size() > 0 || !maxPrices.isEmpty() || !minPrices.isEmpty()) {
                        tvScreen.setTextColor(getResources().getColor(R.color.color_e60d0d));
                    } else {
                        tvScreen.setTextColor(getResources().getColor(R.color.color_333333));
                    }
                }
            }
        });
        screenPopupView.setData(goodsCategory);
    }

    @OnClick({R.id.ll_composite, R.id.ll_sales, R.id.ll_point, R.id.ll_point_shop, R.id.ll_shop, R.id.ll_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_composite:
                // The composite popup is built fresh on each tap and receives the current
                // orderName and isNew, so it can reflect the active choice.
                simplePopUpView = new SimplePopUpView(this, orderName, isNew);
                simplePopUpView.setCallBack(new SimplePopUpView.CallBack() {
                    @Override
                    public void ClickOne() {
                        // Option one returns to the default last_update ordering with an empty
                        // direction and drops the new-product filter.
                        setCurrent(1);
                        orderName = "last_update";
                        orderSort = "";
                        isNew = -1;
                        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                    }

                    @Override
                    public void ClickTwo() {
                        // Option two keeps the current orderName and orderSort and only adds isNew
                        // = 1. setCurrent(1) still sees the old isNew value when it decides
                        // whether to reset the composite label.
                        setCurrent(1);
                        isNew = 1;
                        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                    }
                });
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .atView(llTop)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(simplePopUpView)
                        .show();
                break;
            case R.id.ll_sales:
                // Sales ordering clears both direction flags via setCurrent(2), so a later price
                // or integral tap starts ascending again.
                setCurrent(2);
                orderName = "sales_sum";
                orderSort = "";
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                break;
            case R.id.ll_point:
                // setCurrent(3) must run before orderSort is chosen because it flips PriceSort.
                // From false, the first tap shows ic_rank_top, sets the flag to true and sends
                // "asc". The second tap shows ic_rank_down, sets it back to false and sends
                // "desc".
                setCurrent(3);
                orderName = "shop_price";
                if (PriceSort) {
                    orderSort = "asc";
                } else {
                    orderSort = "desc";
                }
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                break;
            case R.id.ll_point_shop:
                // Works like the price tab, using tab 5, IntegralSort and the integral_price
                // column.
                setCurrent(5);
                orderName = "integral_price";
                if (IntegralSort) {
                    orderSort = "asc";
                } else {
                    orderSort = "desc";
                }
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                break;
            case R.id.ll_shop:
                // The store toggle's request is sent from inside setCurrent(4), so this case sends
                // nothing itself.
                setCurrent(4);
                break;
            case R.id.ll_screen:
                // Until the categories have arrived there is no panel to show, so the tap is
                // ignored.
                if (screenPopupView == null) {
                    break;
                }
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .popupPosition(PopupPosition.Right)
                        .hasStatusBarShadow(false)
                        .asCustom(screenPopupView)
                        .show();
                break;
        }
    }

    public static void hideKeyboard(View v) {
        // The window token of the given view tells the input method manager which window's
        // keyboard to close; a missing service is simply skipped.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Every sort label and arrow is first reset to neutral, then the chosen tab is highlighted.
     * The composite label is left alone while isNew is 1, so the new-product highlight survives
     * taps on other tabs.
     */
    private void setCurrent(int tab) {
        if (isNew != 1){
            tvComposite.setTextColor(getResources().getColor(R.color.color_333333));
            Glide.with(this).load(R.drawable.ic_down_false).into(ivComposite);
        }
        tvSalesSum.setTextColor(getResources().getColor(R.color.color_333333));
        tvPoint.setTextColor(getResources().getColor(R.color.color_333333));
        Glide.with(this).load(R.drawable.ic_rank_down).into(ivPoint);
        tvPointShop.setTextColor(getResources().getColor(R.color.color_333333));
        Glide.with(this).load(R.drawable.ic_rank_down).into(ivPointShop);
        switch (tab) {
            case 1:
                // Tabs 1 and 2 reset both direction flags so that price and integral ordering
                // restart from ascending.
                PriceSort = false;
                IntegralSort = false;
                tvComposite.setTextColor(getResources().getColor(R.color.color_e60d0d));
                Glide.with(this).load(R.drawable.ic_down_true).into(ivComposite);
                break;
            case 2:
                PriceSort = false;
                IntegralSort = false;
                tvSalesSum.setTextColor(getResources().getColor(R.color.color_e60d0d));
                break;
            case 3:
                // The arrow shows the direction about to be sent: ic_rank_top when the flag is
                // false and is about to become true ("asc"), and ic_rank_down for the reverse.
                if (PriceSort) {
                    tvPoint.setTextColor(getResources().getColor(R.color.color_e60d0d));
                    Glide.with(this).load(R.drawable.ic_rank_down).into(ivPoint);
                } else {
                    tvPoint.setTextColor(getResources().getColor(R.color.color_e60d0d));
                    Glide.with(this).load(R.drawable.ic_rank_top).into(ivPoint);
                }
                PriceSort = !PriceSort;
                break;
            case 4:
                // Tab 4 only flips isStore between 0 and 1 and recolors the store label. The
                // common reset above has still greyed the sort labels, even though orderName and
                // orderSort keep their values.
                if (isStore == 0) {
                    isStore = 1;
                    tvShop.setTextColor(getResources().getColor(R.color.color_e60d0d));
                } else {
                    isStore = 0;
                    tvShop.setTextColor(getResources().getColor(R.color.color_333333));
                }
                // this.type is the list type field, sent as with every other request, not the tab
                // number 4.
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, this.type, gids);
                break;
            case 5:
                // Mirrors the price arrow logic for the integral column, reading IntegralSort
                // before it is flipped.
                if (IntegralSort) {
                    tvPointShop.setTextColor(getResources().getColor(R.color.color_e60d0d));
                    Glide.with(this).load(R.drawable.ic_rank_down).into(ivPointShop);
                } else {
                    tvPointShop.setTextColor(getResources().getColor(R.color.color_e60d0d));
                    Glide.with(this).load(R.drawable.ic_rank_top).into(ivPointShop);
                }
                IntegralSort = !IntegralSort;
                break;
        }
    }
}
