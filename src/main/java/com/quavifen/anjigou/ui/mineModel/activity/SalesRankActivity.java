/*
 * Sales ranking by province. The header shows today's date, the list shows ranking rows from
 * SalesRankPreasnter, and a province picker whose first entry is nationwide reloads the ranking.
 * Refresh, load-more and a province change all call getSalesRank with the current province,
 * passing true for a fresh first page and false for the next page. Province names arrive
 * asynchronously and are appended to the two parallel lists that the picker reads by index.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ProvinceBean;
import com.quavifen.anjigou.bean.SellerRankBean;
import com.quavifen.anjigou.ui.mineModel.adapter.SalesRankAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.SalesRankPreasnter;
import com.quavifen.anjigou.ui.mineModel.mvp.SalesRankView;
import com.quavifen.anjigou.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 销售榜单:按省份的商品销量排行,省份在选择器里选(第一项"全国")
 */
public class SalesRankActivity extends BaseActivity<SalesRankPreasnter> implements SalesRankView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SalesRankAdapter mAdapter;
    // 选择器的文字和对应的省份 id 按下标一一对应,0 = 全国
    private List<String> provinceNames = new ArrayList<>();
    private List<String> provinceIds = new ArrayList<>();
    /**
     * Last chosen picker index, used to preselect the same row when the picker opens again.
     */
    private int opt1;
    /**
     * Province id sent with every ranking request; "0" is the nationwide entry added in bindView.
     */
    private String province = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_rank;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected SalesRankPreasnter createPresenter() {
        return new SalesRankPreasnter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(view -> finish());
        // The date comes from the device clock and default time zone when the screen is bound, and
        // it does not change while the screen stays open.
        tvTime.setText("截至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        provinceNames.add("全国");
        provinceIds.add("0");
        // tvDate shows the selected province here, not a date.
        tvDate.setText(provinceNames.get(0));

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SalesRankAdapter(null);
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_normal, null));
        mRecycler.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the current province and asks for the following page.
                mPresenter.getSalesRank(false, province);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getSalesRank(true, province);
            }
        });
        // Provinces and ranking are requested together, and the ranking does not wait for the
        // province list.
        mPresenter.getProvincelist();
        mPresenter.getSalesRank(true, province);
    }

    // 选省份
    @OnClick(R.id.ll_date)
    void onViewClicked() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            opt1 = options1;
            // The picker index selects the id from the parallel list; index 0 gives "0",
            // nationwide.
            province = provinceIds.get(options1);
            tvDate.setText(provinceNames.get(options1));
            // A new province always restarts from the first page.
            mPresenter.getSalesRank(true, province);
        })
                .setTitleText("选择省份")
                .setCancelColor(getResources().getColor(R.color.color_e60d0d))
                .setSubmitColor(getResources().getColor(R.color.color_e60d0d))
                .setSelectOptions(opt1)
                .build();
        pvOptions.setPicker(provinceNames);
        pvOptions.show();
    }

    @Override
    public void onProvinceSuccess(List<ProvinceBean> list) {
        // Each entry adds a name and an id at the same index, after 全国.
        for (ProvinceBean bean : list) {
            provinceNames.add(bean.getName());
            provinceIds.add(String.valueOf(bean.getId()));
        }
    }

    @Override
    public void onSuccess(List<SellerRankBean> list) {
        // Each result replaces the shown list, whether it came from a refresh or a load-more.
        mAdapter.setNewData(list);
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
        // Ends the pull-to-refresh and marks it failed when isSuccess is false.
        refreshLayout.finishRefresh(isSuccess);
    }

    /**
     * false:没有更多数据,不再加载
     */
    @Override
    public void closeLoadMore(boolean hasMore) {
        refreshLayout.finishLoadMore();
        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
