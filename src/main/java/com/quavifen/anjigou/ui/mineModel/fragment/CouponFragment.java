/*
 * Shows a list of the user's coupons, or of red packets when the hongbao argument is 1, filtered
 * by the type argument, which is passed to the presenter as a string. initView requests the list,
 * and pull-to-refresh repeats the same request. onSuccess creates the RecyclerView setup and
 * adapter while couponAdapter is null, and otherwise replaces the adapter's data. showError ends
 * the refresh as failed.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.MyCoupon;
import com.quavifen.anjigou.ui.mineModel.adapter.CouponAdapter;
import com.quavifen.anjigou.ui.mineModel.adapter.RedPacketsAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.CouponPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.CouponView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class CouponFragment extends BaseFragment<CouponPresenter> implements CouponView {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_select_all)
    CheckBox btnSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private CouponAdapter couponAdapter;
    private int type;
    /**
     * A value of 1 picks RedPacketsAdapter and any other value picks CouponAdapter; it is set once
     * from the arguments.
     */
    private int hongbao;
    private RedPacketsAdapter redPacketsAdapter;

    public static CouponFragment newInstance(int type, int hongbao) {
        Bundle args = new Bundle();
        CouponFragment fragment = new CouponFragment();
        args.putInt("type", type);
        args.putInt("hongbao", hongbao);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values default to 0 when absent, which selects the coupon adapter.
        type = extras.getInt("type");
        hongbao = extras.getInt("hongbao");
    }

    @Override
    protected void initView() {
        mPresenter.getMyCouponList(String.valueOf(type));
        refreshLayout.setEnableLoadMore(false);
        // Each refresh repeats the initial request for the same type.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getMyCouponList(String.valueOf(type));
        });
    }

    @Override
    public void onSuccess(List<MyCoupon> couponList) {
        // Ends the refresh animation before the list is updated.
        refreshLayout.finishRefresh();
        if (null == couponAdapter) {
            mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
            mRecycler.setHasFixedSize(true);
            mRecycler.setNestedScrollingEnabled(true);
            // One empty view, given to whichever adapter is created, shows when the list is empty.
            View emptyView = View.inflate(_mActivity, R.layout.empty_normal, null);
            // Both adapters also receive type.
            if (hongbao == 1) {
                redPacketsAdapter = new RedPacketsAdapter(couponList, type);
                redPacketsAdapter.setEmptyView(emptyView);
                mRecycler.setAdapter(redPacketsAdapter);
            } else {
                couponAdapter = new CouponAdapter(couponList, type);
                couponAdapter.setEmptyView(emptyView);
                mRecycler.setAdapter(couponAdapter);
            }

        } else {
            // Replaces the list in the existing adapter instead of building a new one.
            if (hongbao == 1) {
                redPacketsAdapter.setNewData(couponList);
            } else {
                couponAdapter.setNewData(couponList);
            }
        }
    }

    @Override
    public void showError(String message) {
        // Stops the refresh as failed before the base class reports the message.
        refreshLayout.finishRefresh(false);
        super.showError(message);
    }

}
