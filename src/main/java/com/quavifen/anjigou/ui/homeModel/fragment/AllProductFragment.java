/*
 * Shows a two-column staggered grid of goods held in allProductList, with load-more but no
 * pull-to-refresh. initView sets up the grid and adapter and then calls initData. initData passes
 * the current list to the adapter and sets the refresh layout's state. It runs again on each
 * load-more, and on RefreshEvent 15 after the list is emptied. ButterKnife binds the views in
 * onCreateView and clears them in onDestroyView.
 */
package com.quavifen.anjigou.ui.homeModel.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.homeModel.adapter.HomeGoodsAdapter;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AllProductFragment extends BaseFragment {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    HomeGoodsAdapter allProductAdapter;
    List<GoodsBean.GoodsList> allProductList = new ArrayList<>();
    Unbinder unbinder;
    int type;

    /**
     * Stores type in the arguments Bundle under "type", the same key getBundleExtras reads, so the
     * value stays with the fragment when the system recreates it.
     */
    public static AllProductFragment newInstance(int type) {
        Bundle args = new Bundle();
        AllProductFragment fragment = new AllProductFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Uses 0 when the arguments hold no "type" entry.
        type = bundle.getInt("type", 0);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycler.setLayoutManager(layoutManager);
        allProductAdapter = new HomeGoodsAdapter(allProductList);
        mRecycler.setAdapter(allProductAdapter);
        initData(true);
        // Pull-to-refresh is switched off, so of the two callbacks below only onLoadMore can fire.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_product;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        // Only event code 15 reloads here; the list is cleared first so the clean load starts
        // empty and scrolls back to the top.
        if (event.what == 15) {
            if (allProductList != null) {
                allProductList.clear();
            }
            initData(true);
        }
    }

    public void initData(boolean isClean) {
        // An empty list skips setNewData, so the adapter keeps whatever it was last given.
        if (!Utils.isNullOrEmpty(allProductList)) {
            allProductAdapter.setNewData(allProductList);
        }
        // ButterKnife's unbind sets the bound views to null, so a call after onDestroyView, such
        // as a late event, skips all layout work here.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(isClean);
            // A clean load returns to the first row and reopens paging; a load-more call marks the
            // footer as having no more data, so scrolling stops asking.
            if (isClean) {
                mRecycler.scrollToPosition(0);
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
