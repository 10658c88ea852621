/*
 * Seller sales analysis. It shows a summary of order count and total money for the chosen province
 * and period, plus a paged list of per-date groups that expand to show that date's orders.
 * Choosing a province or a date changes fields shared by every request and then calls loadData,
 * which requests the summary and the first page of groups together. Load-more asks for the next
 * page with the same filters. Tapping a group fetches its orders once and afterwards only toggles
 * it open or closed.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ProvinceBean;
import com.quavifen.anjigou.bean.StoreSellerBean;
import com.quavifen.anjigou.bean.StoreSellerList;
import com.quavifen.anjigou.bean.StoreSellerOrder;
import com.quavifen.anjigou.ui.mineModel.adapter.NewSalesAnalysisAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.SalesAnalysisPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.SalesAnalysisView;
import com.quavifen.anjigou.widget.DayDatePickerView;
import com.quavifen.anjigou.widget.MonthDatePickerView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.YearDatePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销分析:按省份和日/月/年(不选日期时为近7天)看销售合计,下面按日期分组,点开一组看当天的订单
 */
public class SalesAnalysisActivity extends BaseActivity<SalesAnalysisPresenter> implements SalesAnalysisView {
    // select_type:1 按日,2 按月,3 按年
    private static final int TYPE_DAY = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_YEAR = 3;

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_total_money)
    TextView tvOrderTotalMoney;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private NewSalesAnalysisAdapter mAdapter;
    // 选择器的文字和对应的省份 id 按下标一一对应,0 = 全国
    private List<String> provinceNames = new ArrayList<>();
    private List<String> provinceIds = new ArrayList<>();
    /**
     * Index of the last chosen province, used to preselect that row when the picker reopens.
     */
    private int opt1;
    private String province = "0";
    /**
     * With year, month and day all empty, the request carries no date, and bindView labels this
     * case 近7天.
     */
    private int selectType = TYPE_DAY;
    private String year = "", month = "", day = "";
    /**
     * loadData sets this to true and load-more sets it to false, so storeSellerListSuccess knows
     * whether to replace or append.
     */
    private boolean isRefresh;
    // 上次收到的一页;presenter 没有新数据时会再给同一个 list,不能重复追加
    private List<StoreSellerList> lastPage;
    // 正在取订单的日期分组
    private StoreSellerList openGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_analysis;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected SalesAnalysisPresenter createPresenter() {
        return new SalesAnalysisPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        provinceNames.add("全国");
        provinceIds.add("0");
        // Nationwide is always index 0, so it is there before the province list arrives and it
        // stays first.
        tvProvince.setText(provinceNames.get(0));
        tvDate.setText("近7天");

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewSalesAnalysisAdapter(null);
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_normal, null));
        // 点日期分组:第一次取当天订单后展开,之后展开/收起
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreSellerList item = mAdapter.getItem(position);
            // A null sub-list means the group's orders were never fetched; an empty list counts as
            // fetched and only toggles.
            if (item.getmList() == null) {
                // Remembered so storeSellerOrderSuccess knows which group to fill; tapping another
                // unfetched group before the reply arrives moves it to that group.
                openGroup = item;
                mPresenter.storeSellerDataOrder(province, item.getPay_date());
            } else {
                item.setOpen(!item.isOpen());
                mAdapter.notifyItemChanged(position);
            }
        });
        mRecycler.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // false asks for the next page with the current province and date parts;
                // selectType is not sent with the list request.
                mPresenter.storeSellerDataDetailed(false, province, year, month, day);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mPresenter.getProvincelist();
        loadData();
    }

    private void loadData() {
        isRefresh = true;
        // The summary and the list are separate requests that answer through storeSellerSuccess
        // and storeSellerListSuccess.
        mPresenter.storeSellerData(province, year, month, day, selectType);
        mPresenter.storeSellerDataDetailed(true, province, year, month, day);
    }

    @OnClick({R.id.tv_province, R.id.tv_day, R.id.tv_month, R.id.tv_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                selectProvince();
                break;
            case R.id.tv_day:
                selectDate(TYPE_DAY, new DayDatePickerView(mContext));
                break;
            case R.id.tv_month:
                selectDate(TYPE_MONTH, new MonthDatePickerView(mContext));
                break;
            case R.id.tv_year:
                selectDate(TYPE_YEAR, new YearDatePickerView(mContext));
                break;
        }
    }

    private void selectProvince() {
        // The picker returns an index into provinceNames, and the id at the same index in
        // provinceIds is the value sent.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            opt1 = options1;
            province = provinceIds.get(options1);
            tvProvince.setText(provinceNames.get(options1));
            loadData();
        })
                .setTitleText("选择省份")
                .setCancelColor(getResources().getColor(R.color.color_e60d0d))
                .setSubmitColor(getResources().getColor(R.color.color_e60d0d))
                .setSelectOptions(opt1)
                .build();
        // The picker takes the names as they are when it opens, so provinces that arrive later
        // show up on the next open.
        pvOptions.setPicker(provinceNames);
        pvOptions.show();
    }

    /**
     * 按日选年月日,按月选年月,按年只选年;没选的部分不传
     */
    private void selectDate(int type, BaseDatePickerView picker) {
        new AlertDialog.Builder(mContext)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Nothing changes until OK is pressed; cancel keeps the previous period and
                    // list.
                    selectType = type;
                    year = String.valueOf(picker.getSelectedYear());
                    month = type == TYPE_YEAR ? "" : String.valueOf(picker.getSelectedMonth());
                    day = type == TYPE_DAY ? String.valueOf(picker.getSelectedDay()) : "";
                    // Empty parts are skipped when building the label, so by day it reads
                    // year-month-day, by month year-month, and by year just the year.
                    String date = year;
                    if (!month.isEmpty()) {
                        date += "-" + month;
                    }
                    if (!day.isEmpty()) {
                        date += "-" + day;
                    }
                    tvDate.setText(date);
                    loadData();
                })
                .show();
    }

    @Override
    public void storeSellerSuccess(StoreSellerBean storeSellerBean) {
        tvYearMonth.setText(storeSellerBean.getYear_month());
        tvOrderCount.setText(storeSellerBean.getOrder_count());
        tvOrderTotalMoney.setText("¥" + storeSellerBean.getOrder_total_money());
    }

    @Override
    public void storeSellerListSuccess(List<StoreSellerList> list) {
        // A refresh replaces the data. Load-more appends only a list object not seen before, so
        // the same list handed back twice is not added again.
        if (isRefresh) {
            // 拷贝一份:下次刷新时 presenter 会清空它手上的 list
            mAdapter.setNewData(new ArrayList<>(list));
        } else if (list != lastPage) {
            mAdapter.getData().addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        // Stored after either branch so the next load-more can compare by identity.
        lastPage = list;
    }

    @Override
    public void storeSellerOrderSuccess(List<StoreSellerOrder> list) {
        // openGroup was set by the item click that made this request, so it names the group these
        // orders belong to.
        openGroup.setmList(list);
        openGroup.setOpen(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProvinceSuccess(List<ProvinceBean> list) {
        // Appended after 全国, so picker index i maps to provinceIds index i.
        for (ProvinceBean bean : list) {
            provinceNames.add(bean.getName());
            provinceIds.add(String.valueOf(bean.getId()));
        }
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
        refreshLayout.finishRefresh(isSuccess);
    }

    /**
     * false:没有更多数据,不再加载
     */
    @Override
    public void closeLoadMore(boolean hasMore) {
        refreshLayout.finishLoadMore();
        // Once there is no more data, the layout stops offering further loads.
        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
