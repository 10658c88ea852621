/*
 * Shows the shipping track of an after-sales return. The int extra "id" is read first, then a
 * LogisticsPresenter request with the return type fills a recycler list, which falls back to an
 * empty view when nothing comes back. Only the single-shipment callback is used; the list callback
 * is left empty.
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
import com.quavifen.anjigou.ui.mineModel.adapter.LogisticsDetailAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.LogisticsPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.LogisticsView;
import com.quavifen.anjigou.widget.ToolbarControl;

import java.util.List;

/**
 * 售后退货的物流轨迹,"id" 为售后单 refundid
 */
public class LogisticsDetailActivity extends BaseActivity<LogisticsPresenter> implements LogisticsView {
    // typeid 2:售后退货的物流(订单包裹为 1,见 LogisticsActivity)
    private static final String TYPE_RETURN = "2";

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private LogisticsDetailAdapter detailAdapter;
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt gives 0 when the key is absent, so a missing extra still sends a request, with id
        // "0".
        id = extras.getInt("id");
    }

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data, so the empty view set next shows until showShipping supplies rows.
        detailAdapter = new LogisticsDetailAdapter(null);
        detailAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_normal, null));
        mRecycler.setAdapter(detailAdapter);
        // Only the second argument carries the id; the first and last are sent as empty strings
        // for this return lookup.
        mPresenter.getShipping("", String.valueOf(id), TYPE_RETURN, "");
    }

    @Override
    public void showShipping(Shipping data) {
        // A null response clears the list back to the empty view instead of calling getData() on
        // null.
        detailAdapter.setNewData(data == null ? null : data.getData());
    }

    @Override
    public void showShipList(List<ShippingList> data) {
    }
}
