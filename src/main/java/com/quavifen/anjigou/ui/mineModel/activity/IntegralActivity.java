/*
 * Hosts two IntegerFragment pages in a ViewPager tied to a tab bar, one page per title; the
 * activity itself loads nothing.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.ui.homeModel.adapter.PagerFragmentAdapter;
import com.quavifen.anjigou.ui.mineModel.fragment.IntegerFragment;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

/**
 * 我的积分：积分收入、积分支出两个 IntegerFragment。
 */
public class IntegralActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter. The fragments load their own data.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());

        // The titles list sets both the tab count and the fragment count, so tab i always holds
        // the fragment built with type i + 1.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("积分收入");
        titles.add("积分支出");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // IntegerFragment 的 type 直接作 tid 请求账户明细：1 积分收入，2 积分支出
        // （余额明细用 0，提现记录用 5，见 MoneyRecordFragment）
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(IntegerFragment.newInstance(i + 1));
        }
        // Tabs, pager and fragments are wired in one call, with titles and fragments matched by
        // index.
        PagerFragmentAdapter.bind(getSupportFragmentManager(), mViewPager, tabLayout, titles, fragments);
    }
}
