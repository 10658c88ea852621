package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import butterknife.BindView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.bean.Information;
import com.quavifen.anjigou.ui.homeModel.mvp.InformationPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.InformationView;
import com.quavifen.anjigou.ui.mineModel.adapter.HelpAdapter;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心：帮助类文章的分页列表，点一篇弹出正文。
 */
public class HelpActivity extends BaseActivity<InformationPresenter> implements InformationView {
    // 帮助中心的文章分类
    private static final String CAT_ID = "2";

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private HelpAdapter mAdapter;
    private List<Information> mData = new ArrayList<>();
    private boolean isRefresh;
    // 上一次收到的那一页：加载更多没有新数据时，presenter 会把它再交一次
    private List<Information> lastPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HelpAdapter(mData);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.getInformationDetail(mData.get(position).getId()));
        mRecycler.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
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

    private void loadData(boolean refresh) {
        isRefresh = refresh;
        mPresenter.getInformationList(refresh, "", CAT_ID);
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
        if (!hasData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
