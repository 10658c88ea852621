/*
 * Shows a paged list of BusinessList rows for one cid and typeid, with an optional search keyword.
 * Every load goes through initData to ForumPresenter.getBusinessList. The presenter replies
 * through onBusinessListSuccess, closeRefresh and closeLoadMore, and the rows build up in mData,
 * the list the adapter is given. A fresh load follows a clear of mData, either on RefreshEvent 23
 * or on a matching search. Tapping a row opens ForumDetailActivity, and the like button toggles
 * through the presenter, whose success callback updates that row.
 */
package com.quavifen.anjigou.ui.homeModel.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.BusinessBean;
import com.quavifen.anjigou.bean.BusinessList;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.homeModel.activity.ForumDetailActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.ForumAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.ForumPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.ForumView;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ForumFragment extends BaseFragment<ForumPresenter> implements ForumView {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    ForumAdapter mAdapter;
    /**
     * keyword is null until setSearch sets it; after that it is sent with every load, including
     * load-more pages.
     */
    String cid, typeid,keyword;
    List<BusinessList> mData = new ArrayList<>();

    /**
     * Both ids go into the arguments and are read back in getBundleExtras.
     */
    public static ForumFragment newInstance(String cid, String typeid) {
        Bundle bundle = new Bundle();
        ForumFragment fragment = new ForumFragment();
        bundle.putString("cid", cid);
        bundle.putString("typeid", typeid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        cid = bundle.getString("cid");
        typeid = bundle.getString("typeid");
    }

    /**
     * The keyword is always stored, but only the fragment whose own cid matches clears and
     * reloads. For example, with fragments for cid "1" and "2", setSearch(text, "2") reloads only
     * the second; the first uses the keyword on its next load.
     */
    public void setSearch(String name,String cid) {
        this.keyword = name;
        if(this.cid.equals(cid)){
            if(mData!=null){
                mData.clear();
            }
            initData(true, typeid, this.cid);
        }
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ForumAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        // This layout is shown in place of rows while mData is empty.
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_normal, null));
        initData(true, typeid, cid);
        // Passing mRecycler ties the load-more trigger to this list's scrolling.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested 1000 ms later, run on the main thread through the
                // RecyclerView's post queue.
                mRecycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData(false, typeid, cid);
                    }
                }, 1000);
            }
        }, mRecycler);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's id is passed to the detail screen under "id".
                bundle.putString("id", mAdapter.getData().get(position).getId());
                startActivity(ForumDetailActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_Zan:
                        // A guest is sent to login. Otherwise the row's is_zan decides the
                        // direction: "1" sends false to remove the like, and any other value sends
                        // true. The position is passed along so onClickUpSuccess updates that same
                        // row.
                        if (!App.getInstance().isLogin()) {
                            startActivity(LoginActivity.class);
                        } else {
                            if (mAdapter.getData().get(position).getIs_zan().equals("1"))
                                mPresenter.clickUp(mAdapter.getData().get(position).getId(), false, position);
                            else
                                mPresenter.clickUp(mAdapter.getData().get(position).getId(), true, position);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        // Only event code 23 reloads; mData is cleared first because onBusinessListSuccess appends
        // to it.
        if (event.what == 23) {
            if (mData != null) {
                mData.clear();
            }
            initData(true, typeid, cid);
        }
    }

    public void initData(boolean isClean, String typeid, String cid) {
        mPresenter.getBusinessList(isClean, typeid, cid,keyword);
    }

    @Override
    public void onBusinessSuccess(BusinessBean businessBean) {

    }

    @Override
    public void closeRefresh(boolean isClean) {
        // After a load, paging is switched back on. RefreshEvent 24 is then posted with isClean
        // for other subscribers, and the list jumps to its top.
        if (mAdapter != null)
            mAdapter.setEnableLoadMore(true);
        RxBus.getDefault().post(new RefreshEvent(24, isClean));
        mRecycler.scrollToPosition(0);
    }

    @Override
    public void closeLoadMore(boolean loadMore) {
        // When the presenter reports no further page, loadMoreEnd stops the footer from asking
        // again.
        if (!loadMore) {
            if (mAdapter != null)
                mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onBusinessListSuccess(List<BusinessList> data) {
        // New pages are appended to mData. With fewer than 15 rows in total, paging ends; an empty
        // page, which comes only on a refresh, shows the emptied list and also ends it.
        if (mAdapter != null) {
            if (!Utils.isNullOrEmpty(data)) {
                mData.addAll(data);
                // The check uses the total, not the page size: a first page of 8 rows gives 8 and
                // ends paging at once, while 20 rows keeps it open.
                if (mData.size() < 15) {
                    mAdapter.loadMoreEnd();
                }
                mAdapter.setNewData(mData);
            } else {
                mAdapter.setNewData(mData);
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onClickUpSuccess(boolean zan, int position) {
        // A like sets is_zan to "1" and adds 1 to zan_num; an unlike sets "0" and subtracts 1.
        // notifyItemChanged redraws only that row.
        if (zan) {
            mAdapter.getData().get(position).setIs_zan("1");
            mAdapter.getData().get(position).setZan_num(mAdapter.getData().get(position).getZan_num() + 1);
            mAdapter.notifyItemChanged(position);
        } else {
            mAdapter.getData().get(position).setIs_zan("0");
            mAdapter.getData().get(position).setZan_num(mAdapter.getData().get(position).getZan_num() - 1);
            mAdapter.notifyItemChanged(position);
        }
    }
}
