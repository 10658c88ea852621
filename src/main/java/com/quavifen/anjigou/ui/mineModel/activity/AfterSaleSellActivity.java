/*
 * Presents after-sale requests in four swipeable pages with a matching tab strip, one
 * AfterSaleSellFragment per page. Tab taps move the pager and pager swipes move the tab highlight,
 * so the two listeners keep them in step. The search button opens SearchOrderActivity. When it
 * returns with result code 1010, the screen switches to the first page and applies the returned
 * SearchDate to that page only. No presenter is created for this screen.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.SearchDate;
import com.quavifen.anjigou.ui.homeModel.adapter.PagerFragmentAdapter;
import com.quavifen.anjigou.ui.mineModel.entity.TabEntity;
import com.quavifen.anjigou.ui.mineModel.fragment.AfterSaleSellFragment;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 售后列表商家界面
 *
 */
public class AfterSaleSellActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_search)
    LinearLayout ivSearch;
    private ArrayList<String> mTitles;
    /**
     * Same order as mTitles; initData casts index 0 to AfterSaleSellFragment.
     */
    private ArrayList<Fragment> fragments;
    private String keyword;
    /**
     * Null until a search result arrives, then passed to the first page.
     */
    private SearchDate searchDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        //设置tab
        mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("退款");
        mTitles.add("退货退款");
        mTitles.add("换货");

        fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // i runs from -1 to 2, so each page receives its tab position minus one. Tab 0, the "全部"
        // tab, gets -1, and tabs 1 to 3 get 0, 1 and 2, the same codes AfterSaleDetailActivity
        // maps to those three titles.
        for (int i = -1; i < mTitles.size() - 1; i++) {
            tabEntities.add(new TabEntity(mTitles.get(i + 1)));
            fragments.add(AfterSaleSellFragment.newInstance(i));
        }
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 4 covers every other page, so none of the four fragments is torn down when
        // swiping away.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initData() {
        // Switches to the first tab before pushing the filter, since only fragment 0 receives it;
        // the other three are not updated here.
        mViewPager.setCurrentItem(0);
        AfterSaleSellFragment fragment = (AfterSaleSellFragment) fragments.get(0);
        fragment.update(searchDate);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_search, R.id.toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar:
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchOrderActivity.class);
                // isAfter=1 marks the search as after-sale, and request code 101 pairs with the
                // check in onActivityResult.
                intent.putExtra("isAfter", 1);
                startActivityForResult(intent,101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match before data is read; any other return leaves the current filter
        // and pages untouched.
        if (requestCode == 101 && resultCode == 1010) {
            searchDate = data.getParcelableExtra("searchDate");
            initData();
        }
    }
}
