/*
 * Shows a screen with two tabs and two swipeable pages that stay in step. bindView builds one
 * MyTeamFragment per title and passes it its index, hands the titles and fragments to a
 * PagerFragmentAdapter, and links tab taps to the ViewPager and page changes back to the tab
 * strip. The view fields it reads are filled by ButterKnife.bind in onCreate, so they must be
 * bound before bindView touches them.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.ui.homeModel.adapter.PagerFragmentAdapter;
import com.quavifen.anjigou.ui.mineModel.entity.TabEntity;
import com.quavifen.anjigou.ui.mineModel.fragment.MyTeamFragment;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MyTeamActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.iv_search)
    LinearLayout ivSearch;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Pages in title order, so index 0 holds the first tab's fragment.
     */
    private ArrayList<Fragment> fragments;
    private String keyword;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This list sets both how many tabs and how many pages exist, so adding a title here adds
        // one of each.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("队员");
        titles.add("收益");
        fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            tabEntities.add(new TabEntity(titles.get(i)));
            fragments.add(MyTeamFragment.newInstance(i));
        }
        // The adapter gets the same titles and fragments lists, so page i and tab i always
        // describe the same entry.
        PagerFragmentAdapter pagerFragmentAdatper = new PagerFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(pagerFragmentAdatper);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs rebuilds
        // neither one.
        mViewPager.setOffscreenPageLimit(2);
        tabLayout.setTabData(tabEntities);
        // A tab tap moves the pager to that position; tapping the tab that is already selected
        // does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A swipe moves the tab highlight, which closes the loop with the tab listener above.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * This screen runs without a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
