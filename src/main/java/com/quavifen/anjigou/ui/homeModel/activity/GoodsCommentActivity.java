/*
 * Shows the comment list for one product, whose id arrives in the launch extras under "gid". The
 * activity asks CommentPresenter for comments, and the presenter answers through the CommentView
 * callbacks. showCommentList fills the RecyclerView, showCommentNum sets the count text, and
 * closeRefresh or closeLoadMore stop the SmartRefreshLayout indicators. The flag passed to
 * getCommentList is true for the initial load and for pull-down refresh, and false for pull-up
 * load-more.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.CommentDetail;
import com.quavifen.anjigou.bean.CommentList;
import com.quavifen.anjigou.ui.homeModel.adapter.GoodsCommentAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.CommentPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.CommentView;
import com.quavifen.anjigou.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentActivity extends BaseActivity<CommentPresenter> implements CommentView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    List<String> mData = new ArrayList<>();
    /**
     * Stays null until the first showCommentList, which uses that null to decide whether the list
     * still has to be set up.
     */
    GoodsCommentAdapter mAdapter;
    private String gid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing or null "gid" becomes an empty string, so the presenter calls below never
        // receive a null id from here.
        gid = extras.getString("gid", "");
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(view -> {
            finish();
        });

        // The initial load is requested directly, because the refresh listener is not attached yet
        // and would not fire for it.
        mPresenter.getCommentList(gid,  true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getCommentList(gid,  true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getCommentList(gid,  false);
            }
        });
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ButterKnife.bind会返回一个Unbinder
        ButterKnife.bind(this);
    }

    @Override
    public void closeRefresh(boolean state) {
        // refreshLayout is set to null by the binding's unbind, so a presenter callback that
        // arrives after the views are released does nothing.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(state);
            // Only a successful refresh jumps back to the top so the new first page is visible; a
            // failed refresh keeps the current scroll position.
            if (state) mRecycler.scrollToPosition(0);
        }
    }

    @Override
    public void closeLoadMore(boolean state) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(state);
            // A load-more result with state false also puts the footer into its no-more-data
            // state.
            if (!state)
                refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showComment(List<CommentDetail> mList) {

    }

    @Override
    public void showCommentList(List<CommentList.Comments> mList) {

        // The first result sets up the list: a vertical layout, the adapter, and a placeholder
        // view shown while the adapter has no items. Later results replace the adapter's whole
        // data set with mList rather than appending to it, so whatever list the presenter passes,
        // load-more included, becomes the full contents.
        if (mAdapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // This tells RecyclerView that changes to its items do not change its own size, so
            // item updates need not trigger a relayout of its parent.
            mRecycler.setHasFixedSize(true);
            mAdapter = new GoodsCommentAdapter(mList);
            mRecycler.setAdapter(mAdapter);
            mAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_normal, null));

        } else {
            mAdapter.setNewData(mList);
        }
    }

    @Override
    public void showCommentNum(String num) {
        tvCommentNum.setText(num);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_comment;
    }

    public TitleBar getToolbar() {
        return toolbar;
    }

    public void setToolbar(TitleBar toolbar) {
        this.toolbar = toolbar;
    }

    public RecyclerView getmRecycler() {
        return mRecycler;
    }

    public void setmRecycler(RecyclerView mRecycler) {
        this.mRecycler = mRecycler;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public List<String> getmData() {
        return mData;
    }

    public void setmData(List<String> mData) {
        this.mData = mData;
    }

    public GoodsCommentAdapter getmAdapter() {
        return mAdapter;
    }

    public void setmAdapter(GoodsCommentAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

}
