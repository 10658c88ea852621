/*
 * Displays a two-column staggered grid of goods with pull-to-refresh, adapter-driven load-more,
 * two sort tabs and a right-side filter popup. ButterKnife fills the view fields in onCreate, and
 * bindView then wires the listeners and the adapter over mData. Refresh and load-more both go
 * through initData, which only hands mData to the adapter and closes the refresh or load-more
 * state; nothing here adds goods to mData. Clicks on the search, sort and filter views all arrive
 * in onViewClicked.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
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
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.ui.homeModel.adapter.HomeGoodsAdapter;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.popupwindow.ScreenPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PointsShopActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.iv_search)
    LinearLayout ivSearch;
    @BindView(R.id.ll_composite)
    LinearLayout llComposite;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_composite)
    TextView tvComposite;
    @BindView(R.id.iv_composite)
    ImageView ivComposite;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.iv_points)
    ImageView ivPoints;
    @BindView(R.id.ll_points_shop_top)
    LinearLayout llPointsShopTop;
    @BindView(R.id.et_minPrice)
    EditText etMinPrice;
    @BindView(R.id.et_maxPrice)
    EditText etMaxPrice;

    /**
     * Adapter for the goods grid, created in bindView over mData.
     */
    HomeGoodsAdapter allProductAdapter;
    /**
     * Goods shown in the grid; emptied on pull-to-refresh and given to the adapter by initData
     * only when non-empty.
     */
    List<GoodsBean.GoodsList> mData = new ArrayList<>();
    BasePopupView mPopupView;


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_shop;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finds each @BindView view in the window's decor view; the layout must already be
        // inflated, since a missing required view throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reads the typed text on an editor action and returns false, so the action is not
        // consumed and its default handling still runs.
        etMinPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String StringPrice = v.getText().toString();

                return false;
            }
        });

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        mRecycler.setLayoutManager(manager);
        mRecycler.setHasFixedSize(true);
        allProductAdapter = new HomeGoodsAdapter(mData);

        mRecycler.setAdapter(allProductAdapter);
        // The first pass uses true, so any refresh is finished and the grid scrolls to the top;
        // mData is still empty here, so setNewData is skipped.
        initData(true);
        //刷新
        refreshLayout.setEnableLoadMore(false);
        // The layout's own load-more is switched off above, so paging is left to the adapter
        // listener below. A refresh clears mData and reruns initData(true); with the list now
        // empty, setNewData is skipped and only the refresh indicator is closed.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mData != null) {
                    mData.clear();
                }
                initData(true);
            }
        });
        //加载
        allProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more goes through the false path of initData, which ends with loadMoreEnd,
                // so the footer reports no further items.
                initData(false);
            }
        }, mRecycler);
        allProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item builds the same bundle with detailType 2; the clicked position is not
                // passed on.
                Bundle bundle = new Bundle();
                bundle.putInt("detailType", 2);
                startActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }

    /**
     * isNoMore picks the path: true (first load and refresh) passes true to finishRefresh and
     * scrolls to position 0, while false (load-more) passes false and calls loadMoreEnd. A
     * non-empty mData is first set as the adapter data and the pending load-more is marked
     * complete. refreshLayout is null before binding and after unbind, so in that case only the
     * adapter step runs.
     */
    public void initData(boolean isNoMore) {
        //adapter更新数据
        if (!Utils.isNullOrEmpty(mData)) {
            allProductAdapter.setNewData(mData);
            allProductAdapter.loadMoreComplete();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(isNoMore);
            if (isNoMore) {
                mRecycler.scrollToPosition(0);
            } else {
                allProductAdapter.loadMoreEnd();
            }
        }
    }


    @OnClick({R.id.iv_search, R.id.ll_composite, R.id.ll_point, R.id.ll_screen})
    public void onViewClicked(View view) {

        // Composite and point swap states: the chosen tab turns color_e60d0d with its active icon,
        // and the other returns to color_333333. Search has no action.
        switch (view.getId()) {
            case R.id.iv_search:
                break;
            case R.id.ll_composite:
                tvComposite.setTextColor(getResources().getColor(R.color.color_e60d0d));
                Glide.with(this).load(R.drawable.ic_down_true).into(ivComposite);
                tvPoint.setTextColor(getResources().getColor(R.color.color_333333));
                Glide.with(this).load(R.drawable.ic_rank_down).into(ivPoint);
                break;
            case R.id.ll_point:
                tvComposite.setTextColor(getResources().getColor(R.color.color_333333));
                Glide.with(this).load(R.drawable.ic_down_false).into(ivComposite);
                tvPoint.setTextColor(getResources().getColor(R.color.color_e60d0d));
                Glide.with(this).load(R.drawable.ic_rank_top).into(ivPoint);
                break;
            case R.id.ll_screen:
                //右侧弹框
                ScreenPopupView screenPopupView = new ScreenPopupView(PointsShopActivity.this, 2);
                new XPopup.Builder(PointsShopActivity.this)
                        .popupPosition(PopupPosition.Right)//右边
                        .hasStatusBarShadow(false) //不显示状态栏阴影
                        .asCustom(screenPopupView)
                        .show();
                break;
        }
    }
}
