/*
 * Pages through the articles of the category given by the "type" extra and shows a tapped
 * article's HTML body in a dialog. loadData records whether each request is a refresh, and
 * getListSuccess uses that flag together with the identity of the last page it received to
 * replace, append or mark the end. closeRefresh and closeLoadMore stop the layout's spinners.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.bean.Information;
import com.quavifen.anjigou.ui.homeModel.adapter.InformationAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.InformationPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.InformationView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表：按传入的 "type"（文章分类，首页轮播 5，商家“我的” 1）分页显示，点一篇弹出正文。
 */
public class InformationActivity extends BaseActivity<InformationPresenter> implements InformationView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * Sent to the presenter as a string on every page request; it is 0 when the extra is missing.
     */
    protected int type;
    private BaseQuickAdapter<Information, BaseViewHolder> mAdapter;
    private List<Information> mData = new ArrayList<>();
    /**
     * Set before each request and read when that request's page arrives; with a single field, the
     * last request started decides how the next response is handled.
     */
    private boolean isRefresh;
    // 上一次收到的那一页：加载更多没有新数据时，presenter 会把它再交一次
    private List<Information> lastPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("type", 0);
    }

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = createAdapter(mData);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.getInformationDetail(mData.get(position).getId()));
        mRecycler.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Clears the no-more-data state so that load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadData(false);
            }
        });
        loadData(true);
    }

    /**
     * Adapter factory that a subclass can override to show the same data with another layout.
     */
    protected BaseQuickAdapter<Information, BaseViewHolder> createAdapter(List<Information> data) {
        return new InformationAdapter(data);
    }

    private void loadData(boolean refresh) {
        isRefresh = refresh;
        mPresenter.getInformationList(refresh, "", String.valueOf(type));
    }

    @Override
    public void getListSuccess(List<Information> data) {
        // presenter 每次只交回一页：刷新时替换，加载更多时接在后面
        if (isRefresh) {
            mData.clear();
            mData.addAll(data);
        } else if (data != lastPage) {
            mData.addAll(data);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        lastPage = data;
        mAdapter.setNewData(mData);
    }

    @Override
    public void getInformationSuccess(ArticleDetail data) {
        new AlertDialog.Builder(this)
                .setTitle(data.getTitle())
                .setMessage(Html.fromHtml(data.getContent()))
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void closeRefresh(boolean hasData) {
        refreshLayout.finishRefresh(hasData);
    }

    @Override
    public void closeLoadMore(boolean hasData) {
        refreshLayout.finishLoadMore();
        // finishLoadMore runs first, so the spinner always stops, and the no-more-data state is
        // added only when the page was empty.
        if (!hasData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
