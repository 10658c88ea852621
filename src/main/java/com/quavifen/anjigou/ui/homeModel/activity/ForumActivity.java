/*
 * Builds one tab per forum category and coordinates refreshes between the activity and the tab
 * pages through RxBus. The activity only asks for the categories; each ForumFragment loads its own
 * posts. Load-more is turned off here, so paging belongs to the fragments.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.BusinessBean;
import com.quavifen.anjigou.bean.BusinessList;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.classModel.activity.ClassActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.PagerFragmentAdapter;
import com.quavifen.anjigou.ui.homeModel.fragment.ForumFragment;
import com.quavifen.anjigou.ui.homeModel.mvp.ForumPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.ForumView;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 以商会友：getBusiness 给出帖子分类，每个分类一个 ForumFragment 标签页；下拉发事件 23 让各页重载，
 * 各页刷新完发 24 收起下拉；搜索框按关键词重载当前页。
 */
public class ForumActivity extends BaseActivity<ForumPresenter> implements ForumView {
    // 论坛列表看所有人的帖子（个人主页用 1 / 2 看某人的或自己的）
    private static final String TYPE_ID = "0";

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Parallel lists with one entry per tab, in tab order. The search handler reads both by the
     * same pager index, so they must always grow together.
     */
    private List<String> cids = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        toolbar.setTitleVisibility(false);
        toolbar.setSearchVisibility(true);
        // 软键盘的搜索键（KeyEvent 为 null）：当前分类页按关键词重载
        toolbar.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null) {
                // The search does nothing if the categories have not arrived yet, because the
                // pager has no pages to index.
                if (!fragments.isEmpty()) {
                    int current = mViewPager.getCurrentItem();
                    ((ForumFragment) fragments.get(current)).setSearch(toolbar.getEtText(), cids.get(current));
                }
                ClassActivity.hideKeyboard(toolbar);
                return true;
            }
            return false;
        });
        // This layout only drives the pull gesture; loading more is not done here.
        refreshLayout.setEnableLoadMore(false);
        // The pull only posts event 23 with no payload. The spinner keeps running until some page
        // answers with event 24.
        refreshLayout.setOnRefreshListener(layout -> RxBus.getDefault().post(new RefreshEvent<>(23, null)));
        // Fetches the categories, whose answer arrives in onBusinessSuccess and builds the tabs.
        mPresenter.getBusiness();
    }

    @Override
    public void onBusinessSuccess(BusinessBean businessBean) {
        ArrayList<String> titles = new ArrayList<>();
        // Adds to the existing lists rather than replacing them, so each call appends another set
        // of tabs.
        for (BusinessBean.Catlist cat : businessBean.getCatlist()) {
            titles.add(cat.getName());
            cids.add(cat.getCid());
            // Every page gets the cid of its category and the type for all posts.
            fragments.add(ForumFragment.newInstance(cat.getCid(), TYPE_ID));
        }
        // Hands the titles and pages to PagerFragmentAdapter.bind, which ties the pager, the tab
        // strip and the fragment manager together.
        PagerFragmentAdapter.bind(getSupportFragmentManager(), mViewPager, tabLayout, titles, fragments);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        // The base handler runs first, and then this activity handles only code 24.
        super.eventBus(event);
        // 24：某个分类页刷新完，obj 为是否成功
        if (event.what == 24) {
            // The cast unboxes obj, so the sender of event 24 must put a Boolean in it. A null or
            // any other type would throw here.
            refreshLayout.finishRefresh((boolean) event.getData());
        }
    }

    @Override
    public void onBusinessListSuccess(List<BusinessList> businessList) {
    }

    @Override
    public void onClickUpSuccess(boolean Uprised, int position) {
    }

    @Override
    public void closeRefresh(boolean isShow) {
    }

    @Override
    public void closeLoadMore(boolean isShow) {
    }
}
