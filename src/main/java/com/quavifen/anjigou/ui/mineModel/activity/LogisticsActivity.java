/*
 * Loads the order's package list, then loads the tracking for one package at a time into the lower
 * list. The flow is getShippingList, then showShipList, which requests the first package's
 * tracking. A tap on any package requests that package's tracking, and showShipping replaces the
 * lower list with the result. Both requests carry the same ordersn and the optional storeId.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.Shipping;
import com.quavifen.anjigou.bean.ShippingList;
import com.quavifen.anjigou.ui.mineModel.adapter.LogisticsAdapter;
import com.quavifen.anjigou.ui.mineModel.adapter.LogisticsDetailAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.LogisticsPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.LogisticsView;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.widget.ToolbarControl;

import java.util.List;

/**
 * 查看物流:订单的包裹列表,点一个包裹在下面显示它的物流轨迹(默认第一个)
 */
public class LogisticsActivity extends BaseActivity<LogisticsPresenter> implements LogisticsView {
    /**
     * 查询包裹轨迹时的 typeid:1 = 订单发货的包裹(id 为包裹 id),2 = 售后退货(见 LogisticsDetailActivity)
     */
    private static final String TYPE_ORDER = "1";

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.rv_shipping)
    RecyclerView rvShipping;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private LogisticsAdapter shippingAdapter;
    private LogisticsDetailAdapter detailAdapter;
    private String ordersn = "";
    // 卖家页面才传 store_id,买家页面没有:空串时不带这个参数
    private String storeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A store_id of 0, or no store_id at all, leaves storeId empty; any other value is sent as
        // text, so 12 becomes "12".
        ordersn = extras.getString("ordersn", "");
        int store_id = extras.getInt("store_id", 0);
        if (store_id != 0) {
            storeId = String.valueOf(store_id);
        }
    }

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        rvShipping.setLayoutManager(new LinearLayoutManager(mContext));
        rvShipping.setNestedScrollingEnabled(false);
        shippingAdapter = new LogisticsAdapter(null);
        // Each tap sends a new tracking request, and the lower list changes only when showShipping
        // answers.
        shippingAdapter.setOnItemClickListener((adapter, view, position) ->
                getShipping(shippingAdapter.getItem(position)));
        rvShipping.setAdapter(shippingAdapter);

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        detailAdapter = new LogisticsDetailAdapter(null);
        detailAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_normal, null));
        mRecycler.setAdapter(detailAdapter);

        // Only the package list is requested here; tracking waits until the list arrives.
        mPresenter.getShippingList(ordersn, storeId);
    }

    private void getShipping(ShippingList item) {
        mPresenter.getShipping(ordersn, item.getId(), TYPE_ORDER, storeId);
    }

    @Override
    public void showShipList(List<ShippingList> data) {
        shippingAdapter.setNewData(data);
        // 默认显示第一个包裹的轨迹
        if (!Utils.isNullOrEmpty(data)) {
            getShipping(data.get(0));
        }
    }

    @Override
    public void showShipping(Shipping data) {
        // A null response sets the list data to null, which shows the empty view instead of old
        // tracking.
        detailAdapter.setNewData(data == null ? null : data.getData());
    }
}
