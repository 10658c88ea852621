/*
 * Lists the store's received evaluations with pull-to-refresh and load-more, and every request
 * passes the same ordersn filter. Row buttons reply through an input dialog, delete after a
 * confirm dialog, or open the seller order detail for that row's order. Reply and delete results
 * arrive in showSuccess, which reloads from the first page. List pages arrive in showEvaluateList,
 * and the presenter ends the indicators through closeRefresh and closeLoadMore.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.Evaluate;
import com.quavifen.anjigou.ui.mineModel.adapter.EvaluationManageAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.EvaluationPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.EvaluationView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 评价管理(卖家):店铺收到的评价,传 "ordersn" 时只看该订单的;可回复、删除、查看订单
 */
public class EvaluationManageActivity extends BaseActivity<EvaluationPresenter> implements EvaluationView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private EvaluationManageAdapter mAdapter;
    // 从"我的"进入时没有订单号:空串时不按订单筛选
    private String ordersn = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_manage;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing extra falls back to the empty string, which keeps ordersn non-null for every
        // request.
        ordersn = extras.getString("ordersn", "");
    }

    @Override
    protected EvaluationPresenter createPresenter() {
        return new EvaluationPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data so the empty view is ready; rows come only from showEvaluateList.
        mAdapter = new EvaluationManageAdapter(null);
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_normal, null));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is fetched when the button is tapped and captured by the dialogs below, so
            // a later reload does not change which evaluation is replied to or deleted.
            Evaluate item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_reply:
                    showReplyDialog(item);
                    break;
                case R.id.btn_delete:
                    CommonDialog dialog = new CommonDialog(mContext);
                    dialog.title("温馨提示");
                    dialog.content("确定删除该评价?");
                    dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // The dialog closes before the request is sent; the list changes only
                            // after showSuccess reloads it.
                            dialog.dismiss();
                            mPresenter.storeEvaluateDelete(item.getComment_id());
                        }
                    });
                    dialog.show();
                    break;
                case R.id.btn_select:
                    Intent intent = new Intent(mContext, OrderSellDetailActivity.class);
                    // Uses the row's own order number rather than the ordersn filter, so it works
                    // when the screen lists the whole store.
                    intent.putExtra("ordersn", item.getOrder_sn());
                    startActivity(intent);
                    break;
            }
        });
        mRecycler.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getStoreEvaluateList(ordersn, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getStoreEvaluateList(ordersn, true);
            }
        });
        // The first load is sent only after the adapter and listener are set, with refresh true.
        mPresenter.getStoreEvaluateList(ordersn, true);
    }

    private void showReplyDialog(Evaluate item) {
        // A new input view is built for each dialog, so no text carries over between replies.
        EditText etReply = new EditText(mContext);
        etReply.setHint("请输入回复内容");
        new AlertDialog.Builder(mContext)
                .setTitle("回复评价")
                .setView(etReply)
                .setNegativeButton("取消", null)
                .setPositiveButton("回复", (dialog, which) -> {
                    String content = etReply.getText().toString().trim();
                    // A blank reply only shows a prompt, and the AlertDialog positive button still
                    // closes the dialog, so the user must reopen it to try again.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showShort("请输入回复内容");
                    } else {
                        mPresenter.evaluateReply(item.getComment_id(), content);
                    }
                })
                .show();
    }

    @Override
    public void showEvaluateList(ArrayList<Evaluate> list) {
        // Each result replaces the adapter's data with the list passed in.
        mAdapter.setNewData(list);
    }

    /**
     * 回复或删除成功:提示后从第一页重新加载
     */
    @Override
    public void showSuccess(String msg) {
        ToastUtil.showShort(msg);
        mPresenter.getStoreEvaluateList(ordersn, true);
    }

    @Override
    public void closeRefresh(boolean isR) {
        refreshLayout.finishRefresh(isR);
    }

    /**
     * false:没有更多数据,不再加载
     */
    @Override
    public void closeLoadMore(boolean isLoadMore) {
        // The load-more indicator is always ended first; false then switches to the no-more-data
        // footer.
        refreshLayout.finishLoadMore();
        if (!isLoadMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
