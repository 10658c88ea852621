/*
 * Shows coupons split into three tabs. Each page is a CouponFragment given its tab index and the
 * type read from the launch extras. No presenter is created, and everything is set up in bindView,
 * which builds tab entries and fragments in one loop so their indexes match. Tab taps move the
 * pager and pager swipes move the selected tab.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.ui.homeModel.adapter.PagerFragmentAdapter;
import com.quavifen.anjigou.ui.mineModel.entity.TabEntity;
import com.quavifen.anjigou.ui.mineModel.fragment.CouponFragment;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Read from the extras with a default of 0, and passed unchanged to all three fragments.
     */
    private int type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("type", 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen only hosts the coupon fragments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> {
            finish();
        });

        ArrayList<String> titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已失效");
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            tabEntities.add(new TabEntity(titles.get(i)));
            // i is the tab position, 0 to 2, so each fragment shares its index with its tab entry
            // and title.
            fragments.add(CouponFragment.newInstance(i, type));
        }
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(
                getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(pagerFragmentAdapter);
        // A limit of 3 equals the page count, so all three fragments stay attached once they are
        // created.
        mViewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager to the same index.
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
                // Keeps the highlighted tab in line with a swiped page.
                tabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
