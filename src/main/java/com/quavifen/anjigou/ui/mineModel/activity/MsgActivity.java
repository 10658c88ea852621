/*
 * Message-center host with no presenter of its own. It builds two tabbed MsgFragment pages, system
 * notices and interaction messages, and binds them to the view pager and tab layout, shifting each
 * page index by one to get the fragment's message type.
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
import com.quavifen.anjigou.ui.mineModel.fragment.MsgFragment;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

/**
 * 消息中心：系统通知（type 1，可左滑删除）和互动消息（type 2，评论、点赞、关注）两个 MsgFragment。
 */
public class MsgActivity extends BaseActivity {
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
        return R.layout.activity_msg;
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());

        ArrayList<String> titles = new ArrayList<>();
        titles.add("系统通知");
        titles.add("互动消息");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // 消息类型从 1 开始：第 i 页是 type i+1
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(MsgFragment.newInstance(i + 1));
        }
        // Titles and fragments are paired by position, so both lists must keep the same length and
        // order.
        PagerFragmentAdapter.bind(getSupportFragmentManager(), mViewPager, tabLayout, titles, fragments);
    }
}
