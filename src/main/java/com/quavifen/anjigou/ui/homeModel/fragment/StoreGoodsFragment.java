/*
 * Shows one store's goods in a two-column staggered grid, with a sort bar and a category list, and
 * loads every page through StorePresenter. The current query lives in fields: category ids, sort
 * field and direction, keyword, flags and store id. Each request passes the whole set to
 * getGoodsList, so changing one field and asking again keeps the others. The presenter answers
 * through the StoreView callbacks: onGoodsSuccess fills or replaces the grid,
 * showGoodSearchCategory builds the category list, and closeRefresh and closeLoadMore end the pull
 * gestures. Views are bound after the base class builds the layout and are released in
 * onDestroyView.
 */
package com.quavifen.anjigou.ui.homeModel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.ScreenBean;
import com.quavifen.anjigou.bean.ScreenList;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.bean.Store;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.StoreClassAdapter;
import com.quavifen.anjigou.ui.homeModel.adapter.StoreGoodsAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.StorePresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.StoreView;
import com.quavifen.anjigou.widget.popupwindow.SimplePopUpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class StoreGoodsFragment extends BaseFragment<StorePresenter> implements StoreView {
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
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler_class)
    public RecyclerView mRecyclerClass;
    Unbinder unbinder;


    /**
     * Puts the store id and the isNew flag into the arguments Bundle under "sid" and "isNew", the
     * same keys getBundleExtras reads.
     */
    public static Fragment newInstance(String sid, int isNew) {
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sid", sid);
        bundle.putInt("isNew", isNew);
        fragment.setArguments(bundle);
        return fragment;
    }

    private StoreGoodsAdapter homeGoodsAdapter;
    private ArrayList<String> cidList = new ArrayList<>();//分类
    private String orderName = "";//排序类型：last_update 最新 shop_price 价格,
    private String orderSort = "desc";//排序规则 asc 升序 desc  降序
    private String keyword = "";//商品关键字
    /**
     * Nothing in this class changes type, isStore or gids, so each request sends them exactly as
     * they are here.
     */
    private int type = 1;
    /**
     * These filters start at -1. Apart from isNew, which getBundleExtras may set, nothing here
     * changes them.
     */
    private int isRecommend = -1;
    private int isHot = -1;
    private int isNew = -1;
    private int minPrice = -1;
    private int maxPrice = -1;
    private int isStore = 0;
    private String storeId = "";
    private String gids = "";
    private StoreClassAdapter screenPopupAdapter;
    /**
     * Cleared and refilled on each category response, and this same list instance is handed to
     * StoreClassAdapter.
     */
    List<ScreenList> mTitle = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_goods;
    }


    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys fall back to an empty store id and isNew -1, which initView treats as the
        // plain store view with the sort bar shown.
        storeId = extras.getString("sid", "");
        isNew = extras.getInt("isNew", -1);
    }

    @Override
    protected void initView() {
        // Any isNew other than -1 hides the sort bar. For example newInstance(sid, 1) hides it,
        // while -1 keeps it visible.
        llTop.setVisibility(isNew != -1 ? View.GONE : View.VISIBLE);
        /*分类*/
        mPresenter.getGoodSearchCategory(storeId);
        // Categories and the first page are requested together. The refresh handler below also
        // passes true here, so true means a fresh first page.
        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
        //刷新或加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false to fetch the next page. All other arguments are read from
                // the fields when the gesture happens, so earlier sort, category or keyword
                // changes carry over.
                mPresenter.getGoodsList(false, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come after super.onCreateView, since that call produces the view. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so presenter callbacks that arrive later are
        // skipped by the refreshLayout checks below.
        unbinder.unbind();
    }

    @Override
    public void closeRefresh(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(success);
            if (success) {
                // Only a successful refresh jumps back to the first item, because the list content
                // was replaced.
                mRecycler.scrollToPosition(0);//刷新成功送达到顶部
            }
        }
    }

    @Override
    public void closeLoadMore(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(success);
            if (!success) {
                // A failed load-more also marks the list as having no more data, so the footer
                // stops triggering further loads.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * This callback and the next three StoreView callbacks are left empty, because this screen
     * only shows goods and categories.
     */
    @Override
    public void onCollect(boolean isCollect) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void onSpecSuccess(List<SpecBean> list) {

    }

    @Override
    public void onSpecPriceSuccess(SpecPriceBean specPriceBean) {

    }

    @Override
    public void onGoodsSuccess(List<GoodsBean.GoodsList> goodsLists) {
        // The first response creates the layout manager, adapter and item click handler. Later
        // responses only swap the data with setNewData, so the grid setup runs once per adapter.
        if (homeGoodsAdapter == null) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            mRecycler.setLayoutManager(layoutManager);
            mRecycler.setHasFixedSize(true);  //固定大小
            mRecycler.setFocusableInTouchMode(false);
            mRecycler.setItemViewCacheSize(20);
            homeGoodsAdapter = new StoreGoodsAdapter(goodsLists);
            // Shown when a response is empty, for example a store with no goods or a filter that
            // matches nothing.
            homeGoodsAdapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_normal, null));
            homeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The gid is read from the adapter's current data at the tapped position, so
                    // taps still open the right item after setNewData replaces the list.
                    String gid = ((GoodsBean.GoodsList) adapter.getData().get(position)).getGid();
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("gid", gid);
                    startActivity(intent);
                }
            });
            mRecycler.setAdapter(homeGoodsAdapter);
        } else {
            homeGoodsAdapter.setNewData(goodsLists);
        }

    }

    @Override
    public void showGoodSearchCategory(List<GoodSearchCategory> list) {
        // Cleared first so that a repeated response replaces the categories instead of adding to
        // them.
        mTitle.clear();

        for (int i = 0; i < list.size(); i++) {
            // Each top-level category passes its 1-based position as both leading arguments, so
            // the third category becomes ScreenList(3, 3, name).
            mTitle.add(new ScreenList(i + 1, i + 1, list.get(i).getName()));
            List<GoodSearchCategory.Son> sonList = list.get(i).getSon();
            ArrayList<ScreenBean> titleList = new ArrayList<>();

            for (GoodSearchCategory.Son son : sonList
            ) {
                // Son ids arrive as strings and are parsed here. A non-numeric id throws
                // NumberFormatException, and building the list stops.
                titleList.add(new ScreenBean(Integer.parseInt(son.getId()), son.getName()));
            }
            // Index i lines up with the entry just added, because mTitle was cleared and gets
            // exactly one entry per loop.
            mTitle.get(i).setTitleList(titleList);
        }
        mRecyclerClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerClass.setHasFixedSize(true);
        // A new adapter is created on every category response.
        screenPopupAdapter = new StoreClassAdapter(mTitle);
        mRecyclerClass.setAdapter(screenPopupAdapter);
    }

    /**
     * Limits the goods to one category, or clears that filter when id is 0, then reloads from the
     * first page. For example setCid(12) sends ["12"] and setCid(0) sends an empty list.
     */
    public void setCid(int id) {
        cidList.clear();
        if (id != 0) {
            cidList.add(String.valueOf(id));
        }
        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
    }

    /**
     * The keyword is stored so later refreshes and load-mores reuse it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
    }

    @OnClick({R.id.ll_composite, R.id.ll_sales, R.id.ll_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_composite:
                // A new popup is built on each tap from the current orderName and isNew. Its two
                // choices send either an empty orderName or last_update.
                simplePopUpView = new SimplePopUpView(getActivity(), orderName, isNew);
                simplePopUpView.setCallBack(new SimplePopUpView.CallBack() {
                    @Override
                    public void ClickOne() {
                        // setCurrent(1) also resets PriceSort, so the next price tap starts
                        // ascending again.
                        setCurrent(1);
                        orderName = "";
                        orderSort = "";
                        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                    }

                    @Override
                    public void ClickTwo() {
                        setCurrent(1);
                        orderName = "last_update";
                        orderSort = "";
                        mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                    }
                });
                // Opens directly under the sort bar.
                new XPopup.Builder(getActivity())
                        .hasShadowBg(false) // 去掉半透明背景
                        .atView(llTop)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(simplePopUpView)
                        .show();

                break;
            case R.id.ll_sales:
                // Sorting by sales sends an empty orderSort, as both popup choices do.
                setCurrent(2);
                orderName = "sales_sum";
                orderSort = "";
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                break;
            case R.id.ll_point:
                // setCurrent(3) flips PriceSort before it is read, so the first price tap sends
                // asc and the second sends desc. A tap on another sort in between resets the order
                // to asc.
                setCurrent(3);
                orderName = "shop_price";
                if (PriceSort) {
                    orderSort = "asc";
                } else {
                    orderSort = "desc";
                }
                mPresenter.getGoodsList(true, cidList, orderName, orderSort, keyword, isRecommend, isHot, isNew, minPrice, maxPrice, isStore, storeId, type, gids);
                break;
        }
    }

    /**
     * Only setCurrent changes it: case 3 flips it, and cases 1 and 2 reset it to false.
     */
    private boolean PriceSort = false;//true:价格升序

    /**
     * Resets all three sort labels to the plain color and default icons, then highlights only the
     * chosen one: 1 for composite, 2 for sales, 3 for price. Any other value leaves all three
     * plain.
     */
    private void setCurrent(int position) {
        tvComposite.setTextColor(getResources().getColor(R.color.color_333333));
        Glide.with(this).load(R.drawable.ic_down_false).into(ivComposite);
        tvSalesSum.setTextColor(getResources().getColor(R.color.color_333333));
        tvPoint.setTextColor(getResources().getColor(R.color.color_333333));
        Glide.with(this).load(R.drawable.ic_rank_down).into(ivPoint);
        switch (position) {
            case 1:
                PriceSort = false;
                tvComposite.setTextColor(getResources().getColor(R.color.color_e60d0d));
                Glide.with(this).load(R.drawable.ic_down_true).into(ivComposite);
                break;
            case 2:
                PriceSort = false;
                tvSalesSum.setTextColor(getResources().getColor(R.color.color_e60d0d));
                break;
            case 3:
                // The arrow shows the direction about to be sent. While PriceSort is still false
                // the top arrow is loaded, and the flip below makes the request ascending.
                if (PriceSort) {
                    tvPoint.setTextColor(getResources().getColor(R.color.color_e60d0d));
                    Glide.with(this).load(R.drawable.ic_rank_down).into(ivPoint);
                } else {
                    tvPoint.setTextColor(getResources().getColor(R.color.color_e60d0d));
                    Glide.with(this).load(R.drawable.ic_rank_top).into(ivPoint);
                }
                PriceSort = !PriceSort;
                break;
        }
    }

    /**
     * Holds only the most recent popup, since each composite tap replaces it.
     */
    private SimplePopUpView simplePopUpView;
}
