/*
 * Seller after-sale list with paging and actions on each row. loadData sends the type and filter
 * fields to AfterSaleSellPresenter, which answers through showStoreReturnList, closeRefresh and
 * closeLoadMore; the adapter is built on the first answer and fed new data afterwards. Agree,
 * refuse and receive go through returnGoodsAction and end in actionSuccess, which reloads from the
 * first page; the tracking screen returns through onActivityResult with code 101, which also
 * reloads. update replaces the filters from a search screen and reloads.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.ReturnGoodsDetail;
import com.quavifen.anjigou.bean.SearchDate;
import com.quavifen.anjigou.bean.StoreReturnList;
import com.quavifen.anjigou.ui.mineModel.activity.LogisticsDetailActivity;
import com.quavifen.anjigou.ui.mineModel.activity.UpLoadInvoiceActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.AfterSaleSellAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.AfterSaleSellPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.AfterSaleSellView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家售后列表：type -1 全部，0 退款，1 退货退款，2 换货。
 * 行上的按钮：同意、拒绝(填理由)、确认收到退货走 returnGoodsAction；上传/修改物流单号、查看物流打开对应页面；
 * 点一行取详情，在对话框里显示。
 */
public class AfterSaleSellFragment extends BaseFragment<AfterSaleSellPresenter> implements AfterSaleSellView {
    // returnGoodsAction 的 typeid
    private static final int ACTION_AGREE = 1;
    private static final int ACTION_REFUSE = 2;
    private static final int ACTION_RECEIVE = 3;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private int type;
    /**
     * The filters start as empty strings, and update maps null to "", so loadData never sends
     * null.
     */
    private String search_key = "";
    private String seller_name = "";
    private String start_time = "";
    private String end_time = "";
    private String time_frame = "";
    private AfterSaleSellAdapter mAdapter;

    public static AfterSaleSellFragment newInstance(int type) {
        Bundle args = new Bundle();
        AfterSaleSellFragment fragment = new AfterSaleSellFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AfterSaleSellPresenter createPresenter() {
        return new AfterSaleSellPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sale_sell;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Falls back to -1, the all-types value, when no type argument was given.
        type = extras.getInt("type", -1);
    }

    @Override
    protected void initView() {
        // The first load is a refresh; after that, pull-down refreshes and pull-up asks for the
        // next page.
        loadData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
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

    private void loadData(boolean refresh) {
        // refresh true asks for the first page and false for the next; this fragment keeps no page
        // counter of its own.
        mPresenter.getStoreReturnGoods(type, search_key, refresh, seller_name, start_time, end_time, time_frame);
    }

    @Override
    public void showStoreReturnList(ArrayList<StoreReturnList> list) {
        // The adapter and its listeners are set up once; every later response replaces the
        // adapter's data through setNewData.
        if (mAdapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
            mRecycler.setHasFixedSize(true);
            mAdapter = new AfterSaleSellAdapter(list);
            // Shown when the list is empty.
            mAdapter.setEmptyView(View.inflate(_mActivity, R.layout.empty_normal, null));
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<StoreReturnList> data = adapter.getData();
                // The detail comes back in showDetail and is shown as a dialog.
                mPresenter.getReturnGoodsDetails(String.valueOf(data.get(position).getId()));
            });
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                List<StoreReturnList> data = adapter.getData();
                // The row id as a string, used by every presenter action below.
                String refundid = String.valueOf(data.get(position).getId());
                switch (view.getId()) {
                    //同意
                    case R.id.agree_btn:
                        // Runs only after the user confirms; agree and receive send an empty
                        // reason.
                        confirm("您确定同意该售后申请么?", () -> mPresenter.returnGoodsAction(refundid, ACTION_AGREE, ""));
                        break;
                    //拒绝
                    case R.id.refuse_btn:
                        refuse(refundid);
                        break;
                    //确认收到退货
                    case R.id.receive_btn:
                        confirm("您确定已收到退货么?", () -> mPresenter.returnGoodsAction(refundid, ACTION_RECEIVE, ""));
                        break;
                    //上传、修改物流单号
                    case R.id.upload_btn:
                    // Both buttons open the same screen with the int row id; request 101 makes
                    // onActivityResult reload.
                    case R.id.update_btn:
                        Intent intent = new Intent(_mActivity, UpLoadInvoiceActivity.class);
                        intent.putExtra("refundid", data.get(position).getId());
                        startActivityForResult(intent, 101);
                        break;
                    //查看物流
                    case R.id.shipping_btn:
                        Intent shipping = new Intent(_mActivity, LogisticsDetailActivity.class);
                        // Passes the row's id under "id".
                        shipping.putExtra("id", data.get(position).getId());
                        startActivity(shipping);
                        break;
                }
            });
            mRecycler.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    private void confirm(String title, Runnable action) {
        CommonDialog dialog = new CommonDialog(_mActivity);
        dialog.title(title);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Cancel only dismisses; confirm runs the action and then dismisses.
                action.run();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void refuse(String refundid) {
        EditText etReason = new EditText(_mActivity);
        etReason.setHint("请输入拒绝理由");
        // The positive listener is null in the builder because a builder listener always closes
        // the dialog; getButton only returns the button after show(), so the override must come
        // after it.
        AlertDialog dialog = new AlertDialog.Builder(_mActivity)
                .setTitle("拒绝申请")
                .setView(etReason)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        // 理由为空时不关闭对话框
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String reason = etReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showShort("请输入拒绝理由");
                return;
            }
            // Dismisses only after a non-empty reason has been sent.
            mPresenter.returnGoodsAction(refundid, ACTION_REFUSE, reason);
            dialog.dismiss();
        });
    }

    @Override
    public void showDetail(ReturnGoodsDetail detail) {
        StringBuilder sb = new StringBuilder();
        // One field per line; the tracking line is added only when an invoice number exists.
        sb.append("订单号：").append(detail.getOrder_sn()).append("\n");
        sb.append("售后单号：").append(detail.getReturn_sn()).append("\n");
        sb.append("商品：").append(detail.getGoods_name()).append(" ").append(detail.getSpec_key_name()).append("\n");
        sb.append("数量：").append(detail.getGoods_num()).append("\n");
        sb.append("类型：").append(detail.getReturndesc()).append("\n");
        sb.append("状态：").append(detail.getStatusdesc()).append("\n");
        sb.append("收货状态：").append(detail.getReceivedesc()).append("\n");
        sb.append("原因：").append(detail.getReason()).append("\n");
        sb.append("金额：¥").append(detail.getRefund_money()).append("\n");
        sb.append("说明：").append(detail.getDescribe());
        if (!TextUtils.isEmpty(detail.getInvoice_no())) {
            sb.append("\n物流单号：").append(detail.getInvoice_no());
        }
        new AlertDialog.Builder(_mActivity)
                .setTitle("售后详情")
                .setMessage(sb.toString())
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void actionSuccess(String msg) {
        ToastUtil.showShort(msg);
        // Reloads from the first page so the row shows its new state.
        loadData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request 101 whatever the result code, a cancelled return included.
        if (requestCode == 101) {
            loadData(true);
        }
    }

    @Override
    public void closeRefresh(boolean success) {
        // The null check covers callbacks that arrive after onDestroyView has unbound the views.
        if (refreshLayout != null) {
            if (success) {
                // Scrolls back to the top only after a successful refresh.
                mRecycler.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(success);
        }
    }

    @Override
    public void closeLoadMore(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(success);
            // A failed load-more also calls finishLoadMoreWithNoMoreData, which marks the list as
            // having no more pages.
            if (!success) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 搜索页返回的条件，从第一页重新加载；没选类型时保留本页的 type
     */
    public void update(SearchDate searchDate) {
        // Null filter values become empty strings.
        search_key = searchDate.getSearch_key() != null ? searchDate.getSearch_key() : "";
        seller_name = searchDate.getSeller_name() != null ? searchDate.getSeller_name() : "";
        start_time = searchDate.getStart_time() != null ? searchDate.getStart_time() : "";
        end_time = searchDate.getEnd_time() != null ? searchDate.getEnd_time() : "";
        time_frame = searchDate.getTime_frame() != null ? searchDate.getTime_frame() : "";
        if (searchDate.getTypeid() != null) {
            // typeid comes as a string; a non-null value replaces type, e.g. "2" gives 2
            // (exchange), while null keeps this tab's type.
            type = Integer.parseInt(searchDate.getTypeid());
        }
        loadData(true);
    }
}
