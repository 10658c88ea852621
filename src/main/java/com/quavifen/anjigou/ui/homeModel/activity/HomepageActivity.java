/*
 * Shows a user's profile page: avatar, nickname, business, fan and follow counts, a follow button,
 * and one tab per category, with each tab a HomePageFragment. bindView requests the profile with
 * getUserBusiness(uid), and the presenter answers through onUserBusinessSuccess, which fills the
 * header on every call but builds the tabs only once. A search box in the toolbar sets keyword,
 * initData pushes it into the pages, and cancelling the search clears it. Pull-to-refresh reloads
 * the profile and posts event 25 on RxBus, and an incoming event 26 ends the refresh. The follow,
 * post and list screens feed back through onFollowSuccess and onActivityResult.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.BusinessList;
import com.quavifen.anjigou.bean.UserBusiness;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.classModel.activity.ClassActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.PagerFragmentAdapter;
import com.quavifen.anjigou.ui.homeModel.fragment.HomePageFragment;
import com.quavifen.anjigou.ui.homeModel.mvp.HomepagePresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.HomepageView;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomepageActivity extends BaseActivity<HomepagePresenter> implements HomepageView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.civ_icon)
    CircleImageView civIcon;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    @BindView(R.id.tv_business_num)
    TextView tvBusinessNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.sb_follow)
    SuperButton sbFollow;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_search)
    LinearLayout ivSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the last result carried by event 26, which is handed to closeRefresh.
     */
    boolean refreshFlag;

    /**
     * This launch extra has no default, so it may be null. The value "1" hides the follow button
     * and allows opening the fans and follow lists.
     */
    String is_me;

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private PagerFragmentAdapter adapter;

    private String uid;
    /**
     * Holds the current search text, and empty means no search is active. The cancel button relies
     * on this to skip a reload that is not needed.
     */
    private String keyword = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        is_me = extras.getString("is_me");
        // An absent uid becomes "", and that empty value also decides below whether the post
        // button is shown.
        uid = extras.getString("uid", "");
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> {
            finish();
        });
        toolbar.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Soft-keyboard action buttons arrive with a null KeyEvent, so only they start a
                // search. A hardware key event returns false and leaves the default handling in
                // place.
                if (keyEvent == null) {
                    keyword = toolbar.etSearch.getText().toString().trim();
                    initData();
                    ClassActivity.hideKeyboard(toolbar);
                    return true;
                }
                return false;
            }
        });
        // While searching, the right button acts as cancel: it restores the title and search icon,
        // blanks its own label, and reloads the pages only if a keyword had been applied.
        toolbar.setRightButtonOnClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbar.setSearchVisibility(false);
                toolbar.setTitleVisibility(true);
                ivSearch.setVisibility(View.VISIBLE);
                toolbar.setRightButtonText("");
                if (!keyword.isEmpty()) {
                    keyword = "";
                    initData();
                }
            }
        });
        if (!TextUtils.isEmpty(is_me)) {
            if (is_me.equals("1")) {
                sbFollow.setVisibility(View.GONE);
            }
        }
        mPresenter.getUserBusiness(uid);
        // This page uses only pull-down refresh, and load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getUserBusiness(uid);
                // Event 25 is broadcast with no data next to the profile reload. The spinner is
                // finished by closeRefresh, which eventBus calls when event 26 arrives.
                RxBus.getDefault().post(new RefreshEvent<>(25, null));
            }
        });
        // The post button appears only when no uid was passed in.
        if (!uid.isEmpty()) {
            ivPost.setVisibility(View.GONE);
        } else {
            ivPost.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Pages are built in onUserBusinessSuccess. Missing pages are skipped. Only the first two
        // pages receive the keyword.
        if (fragments.size() > 0) {
            // The casts hold because onUserBusinessSuccess adds only HomePageFragment pages.
            HomePageFragment fragment = (HomePageFragment) fragments.get(0);
            fragment.setDate(keyword);
        }
        if (fragments.size() > 1) {
            HomePageFragment fragment1 = (HomePageFragment) fragments.get(1);
            fragment1.setDate(keyword);
        }
    }

    @Override
    protected HomepagePresenter createPresenter() {
        return new HomepagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ButterKnife.bind会返回一个Unbinder
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @OnClick({R.id.iv_post, R.id.iv_search, R.id.sb_follow, R.id.ll_fans, R.id.ll_follow})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The fans and follow lists open only on one's own page (is_me "1"). Type 0 selects
            // follows and type 1 selects fans, and request code 1010 makes onActivityResult reload
            // the profile counts on return.
            case R.id.ll_follow:
                if (!TextUtils.isEmpty(is_me)) {
                    if (is_me.equals("1")) {
                        Intent intent = new Intent(this, FollowFansActivity.class);
                        intent.putExtra("type", 0);
                        startActivityForResult(intent, 1010);
                    }
                }

                break;
            case R.id.ll_fans:
                if (!TextUtils.isEmpty(is_me)) {
                    if (is_me.equals("1")) {
                        Intent intent = new Intent(this, FollowFansActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 1010);
                    }
                }

                break;
            case R.id.iv_search:
                // This enters search mode; the right button is relabelled as cancel and is handled
                // by the listener set in bindView.
                toolbar.setRightButtonText("取消");
                ivSearch.setVisibility(View.GONE);
                toolbar.setTitleVisibility(false);
                toolbar.setSearchVisibility(true);
                break;
            case R.id.iv_post:
                // Request 101 is not matched in onActivityResult, so returning from this screen
                // runs initData and reapplies the keyword to the pages.
                startActivityForResult(PostForumActivity.class, 101);
                break;
            case R.id.sb_follow:
                // After a follow, onFollowSuccess reloads the profile so the button text and fan
                // count update.
                mPresenter.follow(uid);
                break;
        }
    }

    @Override
    public void onUserBusinessSuccess(UserBusiness data) {
        if (data == null)
            return;
        String is_follow = data.getIs_follow();
        // Only "1" counts as followed, and any other value shows the follow label.
        if (is_follow.equals("1")) {
            sbFollow.setText("√ 已关注");
        } else {
            sbFollow.setText("＋ 关注");
        }

        Glide.with(mContext).load(data.getPhoto()).into(civIcon);
        tvNikeName.setText(data.getNickname());
        tvBusinessNum.setText(data.getBusiness());
        tvFansNum.setText(data.getFans());
        tvFollowNum.setText(data.getFollow());
        // Tabs are built only on the first result whose category list has entries. Later results
        // leave the existing tabs and pages in place.
        if (adapter == null && !Utils.isNullOrEmpty(data.getCatlist())) {
            titleList.clear();
            fragments.clear();
            for (int i = 0; i < data.getCatlist().size(); i++) {
                titleList.add(data.getCatlist().get(i).getName());
                // Titles and pages are added in the same order, so tab i shows category i.
                fragments.add(HomePageFragment.newInstance(data.getCatlist().get(i).getCid(),"2",uid));
            }
            adapter = new PagerFragmentAdapter(getSupportFragmentManager(), titleList, fragments);
            mViewPager.setAdapter(adapter);
            // A limit of the count minus one keeps every page alive, so initData can reach each
            // fragment and switching tabs does not rebuild them; with 4 categories the limit is 3.
            // With a single category the value is 0, which ViewPager raises to 1.
            mViewPager.setOffscreenPageLimit(titleList.size() - 1);
            tabLayout.setViewPager(mViewPager);
        }
    }


    @Override
    public void closeRefresh(boolean state) {
        if (refreshLayout != null)
            refreshLayout.finishRefresh(state);
    }

    @Override
    public void closeLoadMore(boolean state) {
        if (refreshLayout != null) {
            // Load-more is turned off in bindView. When this is called anyway, a false state marks
            // that no further data exists.
            refreshLayout.finishLoadMore();
            if (!state)
                refreshLayout.setNoMoreData(true);

        }
    }


    @Override
    public void onBusinessListSuccess(List<BusinessList> mData) {

    }

    @Override
    public void onDelSuccess() {

    }

    @Override
    public void onFollowSuccess() {
        mPresenter.getUserBusiness(uid);
    }

    @Override
    public void onClickUpSuccess(boolean mState, int position) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        // Event 26 carries a Boolean result, which is unboxed and used to finish the refresh
        // started by onRefresh.
        if (event.what == 26) {
            refreshFlag = (boolean) event.getData();
            closeRefresh(refreshFlag);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 comes from the fans and follow lists, where changes can alter the counts,
        // so the profile is reloaded. Any other request, such as 101 from posting, reruns initData
        // instead. resultCode is not checked, so this also runs when the opened screen was
        // cancelled.
        if (requestCode == 1010) {
            mPresenter.getUserBusiness(uid);
        } else {
            initData();
        }
    }
}
