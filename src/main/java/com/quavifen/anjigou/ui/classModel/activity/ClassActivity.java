/*
 * A goods-listing screen that takes its mode from launch extras and lets the user search, sort,
 * filter by price and category, and switch to shop view, all through one paged goods query on
 * ClassPresenter. Every control updates activity fields such as orderName, orderSort, the price
 * bounds, cidList and isStore, then calls getGoodsList with the full parameter set, so each
 * request reflects the latest combined state. Results come back through the ClassView callbacks,
 * which fill a two-column staggered grid, end the refresh or load-more animation, and build the
 * filter popup once categories arrive. Integral-shop mode (types 3) swaps in price-range inputs
 * and an integral-price sort.
 */
package com.quavifen.anjigou.ui.classModel.activity;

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
import android.widget.EditText;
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
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.popupwindow.ScreenPopupView;
import com.quavifen.anjigou.widget.popupwindow.SimplePopUpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ClassActivity extends BaseActivity<ClassPresenter> implements ClassView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.tv_composite)
    TextView tvComposite;
    @BindView(R.id.iv_composite)
    ImageView ivComposite;
    @BindView(R.id.ll_composite)
    LinearLayout llComposite;
    @BindView(R.id.tv_sales_sum)
    TextView tvSalesSum;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.iv_points)
    ImageView ivPoints;
    @BindView(R.id.et_minPrice)
    EditText etMinPrice;
    @BindView(R.id.et_maxPrice)
    EditText etMaxPrice;
    @BindView(R.id.iv_point_shop)
    ImageView ivPointShop;
    @BindView(R.id.tv_point_shop)
    TextView tvPointShop;
    @BindView(R.id.ll_point_shop)
    LinearLayout llPointShop;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_points_shop_top)
    LinearLayout llPointsShopTop;
    @BindView(R.id.iv_search)
    LinearLayout ivSearch;

    private GoodsAdapter goodsAdapter;
    private List<GoodsBean.GoodsList> goodsLists;
    private SimplePopUpView simplePopUpView;
    private ScreenPopupView screenPopupView;

    /**
     * Sort field sent with every query; each sort button overwrites it, while the "new" option in
     * the composite popup keeps it and only changes isNew.
     */
    private String orderName = "last_update";//接口的排序字段 分类页为 last_update 默认综合排序 销量sales_sum 价格shop_price
    private String orderSort = "desc";//排序方式 asc 升序 desc 降序
    private boolean PriceSort = false;//综合排序价格是否升序
    private boolean IntegralSort = false;//积分商城价格排序是否升序
    /**
     * Category id from the launch extras, kept as a string because the query takes a list of
     * strings; it seeds cidList in bindView.
     */
    private String cids = "0";
    private String keyword = "";//关键字
    private boolean isShopSelected = false;
    /**
     * Goods type sent to the presenter and the filter popup: 1 normally, set to 2 when the screen
     * opens in integral-shop mode.
     */
    private int type = 1;
    private int isRecommend = -1;//是否推荐 -1 不限
    private int isHot = -1;// 是否热销 -1 不限
    private int isNew = -1;// 是否新品 -1 不限
    private int minPrice = -1;// 最小价格 -1 不限
    private int maxPrice = -1;// 最大价格 -1 不限
    /**
     * 0 lists goods in a grid, 1 lists shops in a single column; setCurrent(4) toggles it and
     * addGoodsList picks the layout manager from it.
     */
    private int isStore = 0;//是否店铺 0 不限
    private String storeId = "";//店铺id
    private String gids = "";//商品gid
    /**
     * Screen mode read from the intent (0 to 4); it chooses the title and visible controls in
     * bindView and is handed to GoodsAdapter.
     */
    private int types;
    /**
     * Category ids passed to every query; starts as the single launch id, is emptied by the filter
     * reset and replaced by the popup's selection.
     */
    private ArrayList<String> cidList;//分类id
    /**
     * Kept so the grid layout can be restored after switching back from the single-column shop
     * layout.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The category id arrives as an int and defaults to 0 when absent; getString returns null
        // for gids if that extra is missing.
        cids = String.valueOf(extras.getInt("cids", 0));
        types = extras.getInt("types", 0);
        isHot = extras.getInt("isHot", -1);
        isRecommend = extras.getInt("isRecommend", -1);
        gids = extras.getString("gids");
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        toolbar.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only when no KeyEvent accompanies the editor action, as happens for the
                // soft keyboard's action button; other events return false so default handling
                // continues.
                if (event == null) {
                    keyword = toolbar.etSearch.getText().toString().trim();
                    mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                    hideKeyboard(toolbar);
                    return true;
                }
                return false;
            }
        });
        toolbar.setRightButtonOnClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling search restores the title and search icon, reversing what the
                // iv_search click does.
                toolbar.setSearchVisibility(false);
                toolbar.setTitleVisibility(true);
                ivSearch.setVisibility(View.VISIBLE);
                toolbar.setRightButtonText("");
                // Only refetches when a keyword was actually applied, so cancelling an unused
                // search box sends no request.
                if (!keyword.isEmpty()) {
                    keyword = "";
                    mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                }
            }
        });

        // Chooses title and visible controls per mode; types 0 and 2 look the same, 1 and 4 hide
        // the shop toggle, and any other value leaves the layout as inflated.
        switch (types) {
            case 0:
                toolbar.setTitle("所有产品");
                break;
            case 1:
                toolbar.setTitle("热门推荐");
                llShop.setVisibility(View.GONE);
                break;
            case 2:
                toolbar.setTitle("所有产品");
                break;
            case 3:
                toolbar.setTitle("积分商城");
                // Switches the query to integral goods before the initial fetch below, which is
                // why that fetch comes after this switch.
                type = 2;
                llPointsShopTop.setVisibility(View.VISIBLE);
                llPointShop.setVisibility(View.VISIBLE);
                llIntegral.setVisibility(View.VISIBLE);
                llScreen.setVisibility(View.GONE);
                llSales.setVisibility(View.GONE);
                llPoint.setVisibility(View.GONE);
                llShop.setVisibility(View.GONE);
                // In integral mode the price bounds are typed directly instead of coming from the
                // filter popup; an empty box leaves the current bound unchanged and returns false.
                etMinPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (!v.getText().toString().isEmpty()) {
                            minPrice = Integer.parseInt(v.getText().toString());
                            mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                            hideKeyboard(toolbar);
                            return true;
                        }
                        return false;
                    }
                });
                etMaxPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (!v.getText().toString().isEmpty()) {
                            maxPrice = Integer.parseInt(v.getText().toString());
                            mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                            hideKeyboard(toolbar);
                            return true;
                        }
                        return false;
                    }
                });
                // Loads the integral-shop banner, shown by showIntegralShop.
                mPresenter.getIntegralShop();
                break;
            case 4:
                toolbar.setTitle("以图搜图");
                llShop.setVisibility(View.GONE);
                break;
        }
        // Built after the switch; the listeners above only read cidList when they fire, by which
        // time it exists.
        cidList = new ArrayList<>();
        cidList.add(cids);
        // Initial page plus the filter categories; the category response creates the popup that
        // ll_screen needs.
        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
        mPresenter.getGoodSearchCategory();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false asks for the next page with unchanged parameters; true, used everywhere
                // else, restarts from the first page.
                mPresenter.getGoodsList(false, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
            }
        });

    }

    @Override
    protected ClassPresenter createPresenter() {
        return new ClassPresenter(this);
    }

    @Override
    public void onGoodsSuccess(List<GoodsBean.GoodsList> mList) {
        addGoodsList(mList);
    }

    private void addStoreList(List<GoodsBean.GoodsList> mList) {

    }

    /**
     * The first response creates the layout manager, adapter, click handler and empty view; later
     * responses only reapply the layout for the current isStore value and refresh the adapter
     * data.
     */
    private void addGoodsList(List<GoodsBean.GoodsList> mList) {
        if (goodsAdapter == null) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setAutoMeasureEnabled(true);
            mRecycler.setLayoutManager(staggeredGridLayoutManager);
            // Item size changes do not resize the RecyclerView itself, so layout passes can be
            // skipped on data updates.
            mRecycler.setHasFixedSize(true);
            goodsLists = mList;
            goodsAdapter = new GoodsAdapter(goodsLists, types);
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    List<GoodsBean.GoodsList> mList = adapter.getData();
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    // Items without a gid cannot open a detail page, so the click is ignored for
                    // them.
                    if (mList.get(position).getGid() == null) {
                        return;
                    }
                    intent.putExtra("gid", mList.get(position).getGid());
                    mContext.startActivity(intent);
                }
            });
            // Shown by the adapter whenever the list is empty, for example when a filter matches
            // nothing.
            goodsAdapter.setEmptyView(View.inflate(this, R.layout.empty_normal, null));
            mRecycler.setAdapter(goodsAdapter);
            return;
        }
        // isStore is toggled by the shop button: shops are laid out as a single-column list, goods
        // go back to the saved two-column grid.
        if (isStore == 1) {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mRecycler.setLayoutManager(staggeredGridLayoutManager);
        }
        goodsAdapter.setNewData(goodsLists);
    }

    @Override
    public void closeRefresh(boolean success) {
        if (refreshLayout != null) {
            if (success) {
                mRecycler.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(success);
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void closeLoadMore(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            // A failed or empty page marks the end of data, which stops further load-more calls
            // until closeRefresh clears the flag.
            if (!success) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void showGoodSearchCategory(List<GoodSearchCategory> goodSearchCategories) {
        // The popup is created only when categories arrive; until then the ll_screen click does
        // nothing.
        screenPopupView = new ScreenPopupView(this, type);
        screenPopupView.setOnCallBack(new ScreenPopupView.CallBack() {
            @Override
            public void onPardonClick() {
                // Resetting clears both bounds to -1 (no limit) and empties the category list,
                // rather than restoring the launch category, then refetches and returns the label
                // to the normal colour.
                minPrice = -1;
                maxPrice = -1;
                cidList.clear();
                tvScreen.setTextColor(getResources().getColor(R.color.color_333333));
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
            }

            @Override
            public void onCheckedClick(ArrayList<String> cids, String minPriceS, String maxPriceS) {
                cidList = cids;
                // Empty boxes mean no limit (-1); for example min "" and max "100" give minPrice
                // -1 and maxPrice 100.
                if (!minPriceS.isEmpty()) {
                    minPrice = Integer.parseInt(minPriceS);
                } else {
                    minPrice = -1;
                }
                if (!maxPriceS.isEmpty()) {
                    maxPrice = Integer.parseInt(maxPriceS);
                } else {
                    maxPrice = -1;
                }
                // The range is checked only when both bounds are set; min 50 with max 20 shows a
                // toast and sends no request, while min -1 with max 20 passes.
                if (maxPrice < minPrice && maxPrice != -1 && minPrice != -1) {
                    ToastUtil.showShort("最大值不得小于最小值");
                    return;
                }
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                // The filter label turns red while any category or price bound is active and
                // returns to grey when none is.
                if (cidList.size() > 0 || !maxPriceS.isEmpty() || !minPriceS.isEmpty()) {
                    tvScreen.setTextColor(getResources().getColor(R.color.color_e60d0d));
                } else {
                    tvScreen.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        });
        screenPopupView.setData(goodSearchCategories);
    }

    @Override
    public void showGoodsCategory(GoodsCategory goodsCategory, int position) {

    }

    @Override
    public void showIntegralShop(IntegralShop mIntegralShop) {
        // Shows the integral-shop banner image in the header area made visible for types 3.
        Glide.with(mContext).load(mIntegralShop.getAd().getThumb()).into(ivPoints);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_composite, R.id.ll_sales, R.id.ll_point, R.id.ll_screen, R.id.ll_shop, R.id.ll_point_shop, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_composite:
                // The popup receives the current orderName and isNew so it can show which
                // composite option is active.
                simplePopUpView = new SimplePopUpView(this, orderName, isNew);
                simplePopUpView.setCallBack(new SimplePopUpView.CallBack() {
                    @Override
                    public void ClickOne() {
                        setCurrent(1);
                        orderName = "last_update";
                        // Composite order is sent with an empty sort direction, and the "new"
                        // filter is cleared.
                        orderSort = "";
                        isNew = -1;
                        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                    }

                    @Override
                    public void ClickTwo() {
                        // setCurrent runs before isNew is set to 1, so it resets and then
                        // highlights the composite label, which stays highlighted for later sorts
                        // while isNew is 1.
                        setCurrent(1);
                        isNew = 1;
                        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                    }
                });
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .atView(llTop)
                        .autoOpenSoftInput(true)
                        .asCustom(simplePopUpView)
                        .show();
                break;
            case R.id.ll_sales:
                setCurrent(2);
                orderName = "sales_sum";
                orderSort = "";
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                break;
            case R.id.ll_point:
                // setCurrent(3) flips PriceSort before it is read here: from the default false the
                // first tap sends "asc" with an up arrow, the second sends "desc" with a down
                // arrow.
                setCurrent(3);
                orderName = "shop_price";
                if (PriceSort) {//true升序false降序
                    orderSort = "asc";
                } else {
                    orderSort = "desc";
                }
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                break;
            case R.id.ll_point_shop:
                // Same toggle as the price sort, using IntegralSort and the integral_price field.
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
                // Only toggles isStore; setCurrent(4) itself sends the request.
                setCurrent(4);
                break;
            case R.id.ll_screen:
                // Ignored until showGoodSearchCategory has built the popup.
                if (screenPopupView == null) {
                    break;
                }
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right)//右边
                        .hasStatusBarShadow(false)
                        .asCustom(screenPopupView)
                        .show();
                break;
            case R.id.iv_search:
                toolbar.setRightButtonText("取消");
                ivSearch.setVisibility(View.GONE);
                toolbar.setTitleVisibility(false);
                toolbar.setSearchVisibility(true);
                break;

        }
    }

    /**
     * Uses the given view's window token, so passing the toolbar hides the keyboard for the whole
     * window whichever field had focus.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Every label is first reset to grey with a neutral arrow, then the chosen button (1
     * composite, 2 sales, 3 price, 4 shop, 5 integral) is highlighted; the composite label is not
     * reset while the "new" filter is on.
     */
    private void setCurrent(int i) {
        if (isNew != 1) {
            tvComposite.setTextColor(getResources().getColor(R.color.color_333333));
            Glide.with(this).load(R.drawable.ic_down_false).into(ivComposite);
        }
        tvSalesSum.setTextColor(getResources().getColor(R.color.color_333333));
        tvPoint.setTextColor(getResources().getColor(R.color.color_333333));
        Glide.with(this).load(R.drawable.ic_rank_down).into(ivPoint);
        tvPointShop.setTextColor(getResources().getColor(R.color.color_333333));
        Glide.with(this).load(R.drawable.ic_rank_down).into(ivPointShop);
        switch (i) {
            case 1:
                // Leaving the price sorts resets both directions, so the next price or integral
                // tap starts again with ascending.
                PriceSort = false;//切换回综合排序价格状态也回到不排序状态
                IntegralSort = false;//切换回综合排序积分状态也回到不排序状态
                tvComposite.setTextColor(getResources().getColor(R.color.color_e60d0d));
                Glide.with(this).load(R.drawable.ic_down_true).into(ivComposite);
                break;
            case 2:
                PriceSort = false;//切换到销量排序价格状态也回到不排序状态
                IntegralSort = false;//切换到销量排序积分状态也回到不排序状态
                tvSalesSum.setTextColor(getResources().getColor(R.color.color_e60d0d));
                break;
            case 3:
                // The arrow shows the direction about to be sent; PriceSort is flipped only after
                // the icon is chosen.
                if (PriceSort) {//当前为升序则切换为降序显示向下箭头 否则切换为升序显示向上箭头
                    tvPoint.setTextColor(getResources().getColor(R.color.color_e60d0d));
                    Glide.with(this).load(R.drawable.ic_rank_down).into(ivPoint);
                } else {
                    tvPoint.setTextColor(getResources().getColor(R.color.color_e60d0d));
                    Glide.with(this).load(R.drawable.ic_rank_top).into(ivPoint);
                }
                PriceSort = !PriceSort;
                break;
            case 4:
                // The shop toggle is independent of the sort highlight reset above: tvShop keeps
                // its colour until tapped again.
                if (isStore == 0) {
                    isStore = 1;
                    tvShop.setTextColor(getResources().getColor(R.color.color_e60d0d));
                } else {
                    isStore = 0;
                    tvShop.setTextColor(getResources().getColor(R.color.color_333333));
                }
                // Unlike the other cases, this one fetches here because the ll_shop click handler
                // sends no request of its own.
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                break;
            case 5:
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
