/*
 * Lists Fans records for one type value and lets the user follow someone from a row. The fragment
 * is the presenter's view. initView asks FollowFansPresenter for the first page, and the refresh
 * and load-more callbacks ask for a fresh or a next page. The presenter replies through
 * showFansList, closeRefresh and closeLoadMore. A follow tap goes to the presenter, and
 * onFollowSuccess reloads the list from the first page.
 */
package com.quavifen.anjigou.ui.homeModel.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.Fans;
import com.quavifen.anjigou.ui.homeModel.adapter.FollowFansAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.FollowFansPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.FollowFansView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FollowFansFragment extends BaseFragment<FollowFansPresenter> implements FollowFansView {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    FollowFansAdapter mAdapter;
    Unbinder unbinder;
    int type;

    /**
     * Stores type in the arguments under "type", read back in getBundleExtras, so it survives the
     * fragment being recreated.
     */
    public static FollowFansFragment newInstance(int type) {
        Bundle args = new Bundle();
        FollowFansFragment fragment = new FollowFansFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FollowFansPresenter createPresenter() {
        return new FollowFansPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Uses 2 when the arguments hold no "type" entry.
        type = bundle.getInt("type", 2);
    }

    @Override
    protected void initView() {
        // The true flag asks for a fresh first page; load-more passes false to fetch the next one.
        mPresenter.getFansList(true, type);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getFansList(false, type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getFansList(true, type);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_fans;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFollowSuccess() {
        // A follow changes the list, so the whole list is fetched again from the first page rather
        // than one row being patched.
        mPresenter.getFansList(true, type);
    }

    @Override
    public void closeRefresh(boolean refresh) {
        // The bound views are null after onDestroyView, so a reply that arrives late does nothing.
        if (refreshLayout != null) {
            if (refresh) {
                // Only a fresh load jumps back to the first row; a load-more reply keeps the
                // scroll position.
                mRecycler.scrollToPosition(0);
            }
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void closeLoadMore(boolean loadMore) {
        // Stops the spinner first; when the presenter reports no further page, the footer switches
        // to no-more-data so later scrolling does not call onLoadMore.
        refreshLayout.finishLoadMore();
        if (!loadMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showFansList(List<Fans> data) {
        // The adapter is built on the first result, with its layout, listener and empty view;
        // later results only replace its data through setNewData.
        if (mAdapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRecycler.setHasFixedSize(true);
            mRecycler.setItemAnimator(new DefaultItemAnimator());
            // type is passed to the adapter as well as to every presenter request.
            mAdapter = new FollowFansAdapter(data, type);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the sb_follow child reacts; the uid comes from the row at that position
                    // in the adapter's current data.
                    if (view.getId() == R.id.sb_follow) {
                        Fans fans = (Fans) adapter.getData().get(position);
                        mPresenter.follow(fans.getUid());
                    }
                }
            });
            // This layout is shown in place of rows when the list is empty.
            View emptyView = View.inflate(getContext(), R.layout.empty_normal, null);
            mAdapter.setEmptyView(emptyView);
            mRecycler.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(data);
        }
    }
}
