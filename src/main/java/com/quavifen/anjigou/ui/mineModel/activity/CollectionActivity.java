/*
 * Shows a two-page collections screen: a tab strip above a ViewPager, each page a
 * CollectionFragment, plus a toolbar button that toggles an edit flag and pushes it into both
 * fragments. bindView wires the toolbar first and then calls initTab_Vp, so the fragments list is
 * built before any edit tap can read it. Tab taps move the pager and pager swipes move the
 * selected tab, which keeps the two in step.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.MyCollection;
import com.quavifen.anjigou.ui.homeModel.adapter.PagerFragmentAdapter;
import com.quavifen.anjigou.ui.mineModel.entity.TabEntity;
import com.quavifen.anjigou.ui.mineModel.fragment.CollectionFragment;
import com.quavifen.anjigou.ui.mineModel.mvp.CollectionPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.CollectionView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionView {

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Filled by initTab_Vp in tab order. The edit handler casts entries 0 and 1 to
     * CollectionFragment, so the list must hold exactly those two fragments in that order.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Edit mode flag that starts off; each tap on the toolbar's right button flips it, and the
     * button label follows it.
     */
    boolean isEdit = false;

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> {
            finish();
        });
        toolbar.setRightButtonText("编辑");
        toolbar.setRightButtonOnClickListerner(view -> {
            // The flag is flipped first, so the label and both fragments read the new value: the
            // first tap sets true and shows the second label, and the next tap returns to false
            // and the first label.
            isEdit = !isEdit;
            toolbar.setRightButtonText(isEdit ? "完成" : "编辑");
            CollectionFragment instance1 = (CollectionFragment) fragments.get(0);
            CollectionFragment instance2 = (CollectionFragment) fragments.get(1);
            instance1.update(isEdit);
            instance2.update1(isEdit);
        });
        initTab_Vp();
    }

    private void initTab_Vp() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("商品");
        titles.add("店铺");

        fragments = new ArrayList<>();
        for (String title : titles) {
            // The argument is position plus one, so the first title gives 1 and the second gives
            // 2. indexOf finds the right position only because the two titles differ.
            CollectionFragment instance = CollectionFragment.newInstance(titles.indexOf(title) + 1);
            fragments.add(instance);
        }
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(pagerFragmentAdapter);
        // With two pages, a limit of 2 keeps both fragments attached while the other page is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            tabEntities.add(new TabEntity(titles.get(i)));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager to the tapped tab; the pager's page listener then sets the same
                // tab again, which leaves the tab unchanged.
                CollectionActivity.this.mViewPager.setCurrentItem(position);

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
                // Mirrors a swipe back onto the tab strip so the highlighted tab matches the
                // visible page.
                CollectionActivity.this.tabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate has run, so code that runs later can use
        // them.
        ButterKnife.bind(this);
    }

    @Override
    public void showCollectionList(List<MyCollection> collectionList) {

    }

    @Override
    public void deleteSuccess() {

    }
}
