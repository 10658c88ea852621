/*
 * Hosts the list of people the user follows, or the user's fans. It sets the title and puts
 * FollowFansFragment into the content container, passing the same type; it has no presenter of its
 * own.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.ui.homeModel.fragment.FollowFansFragment;
import com.quavifen.anjigou.widget.ToolbarControl;

/**
 * 我的关注（"type" 0）或我的粉丝（"type" 1），列表由 FollowFansFragment 加载。
 */
public class FollowFansActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;

    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_fans;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing "type" defaults to 0, the following list.
        type = extras.getInt("type", 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        // It returns null because the fragment does all the loading, so this activity must never
        // use mPresenter.
        return null;
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        // Any type other than 0 shows the fans title, while the fragment gets the raw value.
        toolbar.setTitle(type == 0 ? "我的关注" : "我的粉丝");
        // Replace rather than add, so that only one list fragment sits in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, FollowFansFragment.newInstance(type))
                .commit();
    }
}
