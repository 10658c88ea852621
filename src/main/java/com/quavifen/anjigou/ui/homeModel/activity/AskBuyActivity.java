/*
 * Lists requests to buy with pull-to-refresh and load-more. Every reload goes through loadData,
 * which passes mine, keyword and the refresh flag to the presenter. Results come back in
 * showReqBuyList, and the paging state is closed through closeRefresh and closeLoadMore. A tap
 * opens a detail dialog, and in "mine" mode the child buttons edit or delete, which reloads on
 * success. Posting or editing opens PostAskBuyActivity for a result, and the list reloads whenever
 * that page closes.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ReqBuy;
import com.quavifen.anjigou.bean.ReqBuyDetail;
import com.quavifen.anjigou.bean.ShowReqBuy;
import com.quavifen.anjigou.ui.classModel.activity.ClassActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.AskBuyAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.AskBuyPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.AskBuyView;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购列表：全部求购，或 "type" 为 true 时只看我发布的（可编辑、删除）；可搜索、看详情、去发布。
 */
public class AskBuyActivity extends BaseActivity<AskBuyPresenter> implements AskBuyView {
    /**
     * Request code used to recognise the return from the post page in onActivityResult.
     */
    private static final int REQUEST_POST = 100;

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private boolean mine;//true 我发布的求购
    /**
     * Starts empty, so the first load and plain refreshes list without a filter. It changes only
     * when the search key is pressed, and then stays in use for later refreshes and load-more.
     */
    private String keyword = "";
    private AskBuyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_buy;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the caller sends no "type", the page shows everyone's requests.
        mine = extras.getBoolean("type", false);
    }

    @Override
    protected AskBuyPresenter createPresenter() {
        return new AskBuyPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        toolbar.setTitleVisibility(false);
        toolbar.setSearchVisibility(true);
        // 软键盘的搜索键（KeyEvent 为 null）
        toolbar.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null) {
                keyword = toolbar.getEtText();
                loadData(true);
                // Hides the soft keyboard once the search is sent.
                ClassActivity.hideKeyboard(toolbar);
                return true;
            }
            return false;
        });
        toolbar.setRightButtonText("发布");
        toolbar.setRightButtonOnClickListerner(v -> {
            // Posting needs a token, so a guest is sent to login and the post page is not opened.
            if (!App.getInstance().isLogin()) {
                startActivity(LoginActivity.class);
            } else {
                openPost(false, 0);
            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets mine so it can show the edit and delete buttons only for the user's own
        // requests.
        mAdapter = new AskBuyAdapter(new ArrayList<>(), mine);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.getReqBuyDetail(String.valueOf(mAdapter.getData().get(position).getId())));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReqBuy item = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ll_edit:
                    openPost(true, item.getId());
                    break;
                case R.id.ll_delete:
                    // Asks for confirmation before deleting. Only the positive button calls
                    // delReqBuy, and its success reloads the list through delSuccess.
                    new AlertDialog.Builder(this)
                            .setTitle("删除求购")
                            .setMessage("是否删除该求购？")
                            .setPositiveButton("确定", (dialog, which) -> mPresenter.delReqBuy(String.valueOf(item.getId())))
                            .setNegativeButton("取消", null)
                            .show();
                    break;
            }
        });
        mRecycler.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadData(false);
            }
        });
        // Loads the first page as soon as the views are bound.
        loadData(true);
    }

    private void loadData(boolean refresh) {
        if (refresh) {
            // A new first page can have more pages behind it, so the no-more flag set by a short
            // page earlier is cleared.
            refreshLayout.setNoMoreData(false);
        }
        // 带 token 只列我发布的，空串列全部
        mPresenter.getReqBuy(mine ? App.getInstance().getToken() : "", keyword, refresh);
    }

    /**
     * 发布（edit 为 false、reqId 0）或编辑我的一条求购，回来后刷新列表。
     */
    private void openPost(boolean edit, int reqId) {
        Intent intent = new Intent(this, PostAskBuyActivity.class);
        intent.putExtra("type", edit);
        // For a new post reqId is 0, and the post page tells new from edit by the boolean "type".
        intent.putExtra("req_id", reqId);
        startActivityForResult(intent, REQUEST_POST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 发布页提交后直接关闭、不回传结果，所以回来就刷新
        if (requestCode == REQUEST_POST) {
            loadData(true);
        }
    }

    @Override
    public void showReqBuyList(List<ReqBuy> list) {
        // Each result replaces the adapter's whole list.
        mAdapter.setNewData(list);
        // 每页 20 条，不是整页说明已到底
        if (list.size() % 20 != 0) {
            // For example, 13 entries give 13 % 20 = 13 and load-more stops, while 20 or 40 give 0
            // and it stays on. An empty list also gives 0, so it does not stop load-more.
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void closeRefresh(boolean success) {
        // Ends the pull animation; success decides whether it shows as done or failed.
        refreshLayout.finishRefresh(success);
    }

    @Override
    public void closeLoadMore(boolean hasMoreData) {
        // The flag tells the layout whether further load-more attempts are allowed.
        refreshLayout.finishLoadMore(hasMoreData);
    }

    @Override
    public void showReqBuyDetail(ReqBuyDetail data) {
        // Puts the fields into one text, one per line, with the free content after a blank line. A
        // field that is null shows as "null".
        String message = "分类：" + data.getCat_name()
                + "\n数量：" + data.getGoods_num()
                + "\n期望价格：" + data.getGoods_price()
                + "\n联系人：" + data.getContact()
                + "\n联系电话：" + data.getContact_number()
                + "\n发布时间：" + data.getAddtime()
                + "\n\n" + data.getContent();
        new AlertDialog.Builder(this)
                .setTitle(data.getTitle())
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void showReqBuy(ShowReqBuy showReqBuy) {
    }

    @Override
    public void delSuccess() {
        // Reloads from the first page, so the deleted row disappears and paging starts over.
        loadData(true);
    }

    @Override
    public void submitReqBuySuccess() {
    }
}
