/*
 * Shows a vertical list through CreateMienAdapter and fills it locally with generated strings
 * instead of using a presenter. initView builds the RecyclerView and the adapter around the shared
 * mData list, loads a first batch, and then wires pull-to-refresh, the adapter's load-more and
 * item clicks. A refresh clears mData and refills it. A load-more appends to the same list and
 * then marks the end of the list. Tapping any row opens ForumDetailActivity with no extras.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.ui.homeModel.activity.ForumDetailActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.CreateMienAdapter;
import com.quavifen.anjigou.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InformationCenterFragment extends BaseFragment {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    int type;
    CreateMienAdapter mAdapter;

    List<String> mData=new ArrayList<>();

    /**
     * Stores type under the "type" argument key, which getBundleExtras reads back into the field.
     */
    public static InformationCenterFragment newInstance(int type){
        Bundle args=new Bundle();
        InformationCenterFragment fragment=new InformationCenterFragment();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        type=bundle.getInt("type");
    }
    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same mData instance that initData appends to and that the refresh
        // listener clears, so all three work on one list.
        mAdapter = new CreateMienAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        initData(true);
        // Load-more is switched off on the layout because paging comes from the adapter's own
        // load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first means a refresh ends with exactly ten rows instead of adding ten
                // more to what is already shown.
                if (mData != null) {
                    mData.clear();
                }
                initData(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        },mRecycler);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                startActivity(ForumDetailActivity.class);
            }
        });
    }

    /**
     * Each call appends the strings "0" to "9" to mData, so the first load shows 10 rows and one
     * load-more raises that to 20. With refresh=true, the refresh is finished as successful and
     * the list scrolls to the top. With refresh=false, the refresh is finished as unsuccessful and
     * loadMoreEnd stops further pages.
     */
    public void initData(boolean refresh) {
        for (int i = 0; i <10; i++) {
            mData.add(i + "");
        }
        // The loop has just added ten items, so this branch runs on every call, and
        // loadMoreComplete clears the adapter's loading state before loadMoreEnd may follow.
        if (!Utils.isNullOrEmpty(mData)) {
            mAdapter.setNewData(mData);
            mAdapter.loadMoreComplete();
        }

        // refreshLayout is a ButterKnife-bound view, and unbinding sets it to null, so it is
        // checked before use.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(refresh);
            if (refresh) {
                mRecycler.scrollToPosition(0);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_fans;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from the inflated view, and the returned
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null until the view is created again.
        unbinder.unbind();
    }
}
