/*
 * Supplies pages to a ViewPager from a fragment list owned by the caller. Its static bind wires a
 * CommonTabLayout to the same pager, so tab taps and page swipes update each other. The page count
 * comes from the fragment list and titles come from a parallel list, so both lists must have the
 * same length and order.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavifen.anjigou.ui.mineModel.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, with one title per page for the tab strips.
 * It keeps the caller's lists, so refilling them and notifying shows the new pages.
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * 标签栏与页面一一对应：设好页面和标签，点标签翻页，翻页时标签跟着走
     */
    public static void bind(FragmentManager fm, ViewPager pager, CommonTabLayout tabs, List<String> titles,
                            List<Fragment> fragments) {
        // One tab entry per title, in list order, so tab index i is page index i.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : titles) {
            tabEntities.add(new TabEntity(title));
        }
        pager.setAdapter(new PagerFragmentAdapter(fm, titles, fragments));
        // A limit equal to the page count keeps every fragment alive once it is created, so
        // switching tabs never recreates one.
        pager.setOffscreenPageLimit(titles.size());
        tabs.setTabData(tabEntities);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the page fires onPageSelected below, which then sets the tab that is
                // already current.
                pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabs.setCurrentTab(position);
            }
        });
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
