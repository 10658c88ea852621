/*
 * Seller order-list host, built like the buyer screen but without promotion filtering. It has five
 * OrderSellFragment pages indexed by status, a start tab from the "type" extra, and a search
 * screen whose result filters the page shown at that moment. No presenter is created, because each
 * page loads its own orders.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.SearchDate;
import com.quavifen.anjigou.ui.homeModel.adapter.PagerFragmentAdapter;
import com.quavifen.anjigou.ui.mineModel.fragment.OrderSellFragment;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

/**
 * 销售订单（卖家）：全部/待付款/待发货/待确认/已完成 五个 OrderSellFragment，"type" 0-4 选中开始的页。
 */
public class OrderSellActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.iv_search)
    LinearLayout ivSearch;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private int type;
    private ArrayList<Fragment> fragments;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without the extra, the all-orders tab opens.
        type = extras.getInt("type", 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter. The fragments load their own data.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_sell;
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());

        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待确认");
        titles.add("已完成");
        fragments = new ArrayList<>();
        // 第 i 页的 typeid 就是 i，OrderPresenter 再换成服务端的 order_status
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(OrderSellFragment.newInstance(i));
        }
        PagerFragmentAdapter.bind(getSupportFragmentManager(), mViewPager, tabLayout, titles, fragments);
        // The pager and the tab strip are both moved so the highlighted tab matches the page; only
        // values 0 to 4 have a page.
        mViewPager.setCurrentItem(type);
        tabLayout.setCurrentTab(type);
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        // Request code 101 is the one onActivityResult checks, and results with any other code are
        // ignored.
        startActivityForResult(new Intent(this, SearchOrderActivity.class), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索页以 1010 返回 "searchDate"，交给当前页的 OrderSellFragment
        if (requestCode == 101 && resultCode == 1010) {
            SearchDate searchDate = data.getParcelableExtra("searchDate");
            // Relies on fragments keeping pager order, so the current item index selects the
            // visible page's fragment.
            OrderSellFragment fragment = (OrderSellFragment) fragments.get(mViewPager.getCurrentItem());
            fragment.update(searchDate);
        }
    }
}
