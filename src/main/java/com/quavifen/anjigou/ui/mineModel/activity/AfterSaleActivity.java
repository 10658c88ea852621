/*
 * Shows the buyer's after-sale requests in a pull-to-refresh list and sends row and button taps
 * either to the presenter or to other screens. Every load goes through loadData with the fixed
 * type filter. The presenter answers with showOrderList, closeRefresh and closeLoadMore. Actions
 * that change a request come back through showSuccess, or through onActivityResult with request
 * code 101. Both of those reload with refresh set to true.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.RefundDetail;
import com.quavifen.anjigou.bean.RefundList;
import com.quavifen.anjigou.bean.ShippingName;
import com.quavifen.anjigou.ui.mineModel.adapter.AfterSaleAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.AfterSalePresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.AfterSaleView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款/售后（买家）：售后申请列表，点开看详情，行上的按钮取消申请、上传或修改退货单号、确认收货、查看物流。
 */
public class AfterSaleActivity extends BaseActivity<AfterSalePresenter> implements AfterSaleView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    // -1 为全部类型，与搜索页的 "全部" 一致
    private int type = -1;
    /**
     * Null until the first result arrives and created lazily in showOrderList; whether it is null
     * decides if the list is set up or only refilled.
     */
    private AfterSaleAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected AfterSalePresenter createPresenter() {
        return new AfterSalePresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        // The first load starts before the refresh listener is attached; refresh is true for the
        // first load and for pull-down, and false only for load-more.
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

    private void loadData(boolean refresh) {
        // Only type varies between calls; the remaining search arguments are always passed as
        // empty strings.
        mPresenter.getRefundList(type, "", refresh, "", "", "", "");
    }

    @Override
    public void showOrderList(ArrayList<RefundList> list) {
        // The first result builds the layout manager, the empty view and both click listeners
        // once, and every later result only swaps the data, so the listeners are never registered
        // twice.
        if (mAdapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            mRecycler.setHasFixedSize(true);
            mAdapter = new AfterSaleAdapter(list);
            mAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_normal, null));
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Rows are read from the adapter's current data at tap time, so a position refers
                // to the list as it was last replaced.
                List<RefundList> data = adapter.getData();
                Intent intent = new Intent(mContext, AfterSaleDetailActivity.class);
                intent.putExtra("type", data.get(position).getType());
                intent.putExtra("refundid", data.get(position).getRefundid());
                // Request code 101 is shared with the return-number upload page, and
                // onActivityResult reloads for it whatever the result code.
                startActivityForResult(intent, 101);
            });
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                List<RefundList> data = adapter.getData();
                // The id is captured before the switch, so the dialog callbacks below use this
                // row's id even if the list is replaced while a dialog is open.
                int refundid = data.get(position).getRefundid();
                switch (view.getId()) {
                    //取消申请
                    case R.id.tv_cancel_btn:
                        CommonDialog cancelDialog = new CommonDialog(mContext);
                        cancelDialog.title("您确定要取消申请么?");
                        cancelDialog.setOnCallBack(new CommonDialog.OnCallBack() {
                            @Override
                            public void onCancel() {
                                cancelDialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                // Only the confirm path sends a request; success comes back
                                // through showSuccess, which reloads the list.
                                mPresenter.refundCancel(String.valueOf(refundid));
                                cancelDialog.dismiss();
                            }
                        });
                        cancelDialog.show();
                        break;
                    //上传、修改退货单号
                    case R.id.tv_upload_btn:
                    // Upload and change both open the same page, and that page receives only the
                    // refund id.
                    case R.id.tv_update_btn:
                        Intent intent = new Intent(mContext, UpLoadInvoiceActivity.class);
                        intent.putExtra("refundid", refundid);
                        startActivityForResult(intent, 101);
                        break;
                    //确认收货
                    case R.id.tv_receive_btn:
                        CommonDialog receiveDialog = new CommonDialog(mContext);
                        receiveDialog.title("您确定要确认收货么?");
                        receiveDialog.setOnCallBack(new CommonDialog.OnCallBack() {
                            @Override
                            public void onCancel() {
                                receiveDialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                mPresenter.confirmreturn(String.valueOf(refundid));
                                receiveDialog.dismiss();
                            }
                        });
                        receiveDialog.show();
                        break;
                    //查看物流
                    case R.id.tv_shipping_btn:
                        Intent shipping = new Intent(mContext, LogisticsDetailActivity.class);
                        // The logistics page gets the refund id under the key id and is started
                        // without a result, so returning from it does not reload the list.
                        shipping.putExtra("id", refundid);
                        startActivity(shipping);
                        break;
                }
            });
            mRecycler.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页或上传单号页回来都重新加载
        if (requestCode == 101) {
            loadData(true);
        }
    }

    /**
     * 取消申请、确认收货成功后重新加载
     */
    @Override
    public void showSuccess() {
        loadData(true);
    }

    @Override
    public void closeRefresh(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(success);
        }
    }

    @Override
    public void closeLoadMore(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(success);
            // A load-more reported as false is also switched to the no-more-data state, which
            // stops further load-more attempts.
            if (!success) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * These AfterSaleView callbacks have no work on this list screen, so they are left empty.
     */
    @Override
    public void showRefundDetail(RefundDetail refundDetail) {

    }

    @Override
    public void getShipList(BaseResponse<List<ShippingName>> response) {

    }

    @Override
    public void deliveryGoodsSuccess() {

    }
}
