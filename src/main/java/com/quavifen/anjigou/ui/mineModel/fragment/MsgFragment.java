/*
 * Lists the user's messages of one type, fetched page by page through MsgPresenter with the type
 * sent as a string. Pull-to-refresh and load-more both come from the SmartRefreshLayout and call
 * getMsgsList with true or false. The presenter reports back through closeRefresh, closeLoadMore
 * and onGoodsSuccess. The first result builds the adapter and its click handling: a row tap marks
 * the message read, the left area opens a linked page, and delete asks for confirmation. A
 * successful read or delete reloads the first page.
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
import com.quavifen.anjigou.bean.MyMessage;
import com.quavifen.anjigou.ui.homeModel.activity.ForumDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.HomepageActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.MsgAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.MsgPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.MsgsView;
import com.quavifen.anjigou.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment<MsgPresenter> implements MsgsView {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    Unbinder unbinder;
    int type;
    MsgAdapter mAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    List<String> mData = new ArrayList<>();

    /**
     * Stores type under "type". It selects the message list to request and is also passed to
     * MsgAdapter.
     */
    public static MsgFragment newInstance(int type) {
        Bundle args = new Bundle();
        MsgFragment fragment = new MsgFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        type = bundle.getInt("type");
    }

    @Override
    protected void initView() {
        // The first page is requested before the listener is attached. After that, refreshes and
        // further pages come only from the layout's gestures.
        mPresenter.getMsgsList(true, String.valueOf(type));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMsgsList(false, String.valueOf(type));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMsgsList(true, String.valueOf(type));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding assigns mRecycler and refreshLayout, which initView and the presenter callbacks
        // use.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void closeRefresh(boolean refresh) {
        // refresh is passed as the success flag when the refresh animation is ended.
        refreshLayout.finishRefresh(refresh);
    }

    @Override
    public void closeLoadMore(boolean hasMore) {
        // finishLoadMore ends the current load. With hasMore=false, the layout also enters its
        // no-more-data state and stops offering load-more.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGoodsSuccess(List<MyMessage> info) {
        // Only the first result builds the list. Later results, including the reloads after a read
        // or delete, replace the data with setNewData.
        if (mAdapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRecycler.setHasFixedSize(true);
            mRecycler.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new MsgAdapter(info, type);
            mRecycler.setAdapter(mAdapter);
            // Tapping a row only marks that message read by its mid, and readSuceess then reloads
            // the first page.
            mAdapter.setOnItemClickListener((adapter, view, pos) -> {
                List<MyMessage> data = adapter.getData();
                mPresenter.readMessage(data.get(pos).getMid());
            });
            mAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
                List<MyMessage> data = adapter.getData();
                // Child views carry separate actions: R.id.left opens a page and marks the message
                // read, and R.id.tv_delete asks before deleting.
                switch (view.getId()) {
                    case R.id.left:
                        MyMessage myMessage = data.get(pos);
                        // item types 1-3 open the post detail, type 4 opens the sender's homepage
                        switch (myMessage.getItem_type()) {
                            case "1":
                            case "2":
                            case "3":
                                Bundle bundle = new Bundle();
                                bundle.putString("id", myMessage.getItem_id());
                                startActivity(ForumDetailActivity.class, bundle);
                                break;
                            case "4":
                                bundle = new Bundle();
                                bundle.putString("uid", myMessage.getUid());
                                bundle.putString("is_me", "0");
                                startActivity(HomepageActivity.class, bundle);
                                break;
                        }
                        // Runs for every item type, including types outside "1"-"4" that open
                        // nothing, so clicking the left area always sends a read request.
                        mPresenter.readMessage(data.get(pos).getMid());
                        break;
                    case R.id.tv_delete:
                        // Deleting waits for the dialog. Cancel only dismisses it, and confirm
                        // dismisses it and sends delMessage for the message at pos in the list
                        // captured when the item was clicked.
                        CommonDialog dialog = new CommonDialog(getContext());
                        dialog.title("温馨提示");
                        dialog.content("确定删除该消息?");
                        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        dialog.dismiss();
                                        MyMessage myMessage = data.get(pos);
                                        mPresenter.delMessage(myMessage.getMid());
                                    }
                                });
                        dialog.show();
                        break;
                }
            });

            // Set after setAdapter. The adapter shows this view whenever the message list is
            // empty.
            View emptyView = View.inflate(_mActivity, R.layout.empty_normal, null);
            mAdapter.setEmptyView(emptyView);
        } else {
            mAdapter.setNewData(info);
        }
    }

    @Override
    public void delSuccess() {
        // Reloads from the first page so the list is fetched again after the delete.
        mPresenter.getMsgsList(true, String.valueOf(type));
    }

    @Override
    public void readSuceess() {
        // Reloads from the first page so the list is fetched again after the message is marked
        // read.
        mPresenter.getMsgsList(true, String.valueOf(type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_fans;
    }
}
