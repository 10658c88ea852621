/*
 * Shows promotion sections in one vertical list, with a tab strip whose tabs jump to sections and
 * follow the list as it scrolls, plus a grid of coupons. bindView requests the index data.
 * onIndexSuccess builds the adapter, tabs and listeners on the first delivery, and on later ones
 * only refreshes the tabs and data. Paging and prize-draw requests from inside the list go to the
 * presenter. getActSuccess appends pages into mList in place, and showTurn spins the wheel.
 * onCouponSuccess fills the coupon grid, whose item clicks request a coupon by its id.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ActivityBean;
import com.quavifen.anjigou.bean.ActivityData;
import com.quavifen.anjigou.ui.homeModel.adapter.ACouponAdapter;
import com.quavifen.anjigou.ui.homeModel.adapter.ActivityAdapter;
import com.quavifen.anjigou.ui.mineModel.entity.TabEntity;
import com.quavifen.anjigou.ui.mineModel.mvp.ActivityPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.ActivityView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.turntableview.ITurntableListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityClass extends BaseActivity<ActivityPresenter> implements ActivityView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    /**
     * Passed to the adapter's constructor, replaced on each index delivery, and extended in place
     * by getActSuccess before being handed to the adapter again.
     */
    private ArrayList<ActivityBean> mList;
    private ActivityAdapter mAdapter;
    private ArrayList<String> mTitles;
    private int tabPosition;
    List<ActivityBean> mData = new ArrayList<>();

    public ActivityClass() {
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        mPresenter.getIndexList();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_huodong;
    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }


    /**
     * 移动到指定位置
     *
     * @param mLayoutManager
     * @param mRecyclerView
     * @param n
     */
    public static void MoveToPosition(LinearLayoutManager mLayoutManager, RecyclerView mRecyclerView, int n) {
        // There are three cases. A target at or above the first visible row is brought in by
        // scrollToPosition, which shows it at the top. A target already on screen is aligned to
        // the top by scrolling by its child's current top offset. A target below the last visible
        // row is only made visible by scrollToPosition, not necessarily at the top.
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt counts attached children starting from the first visible item, so the
            // adapter position is shifted. With first 3, last 8 and n 5, it reads child 2, and if
            // that child's top is 240 px, scrolling by 240 puts item 5 at the top.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window, so the layout must already be in
        // place when this runs.
        ButterKnife.bind(this);//绑定在Activity中使用
    }

    @Override
    public void closeRefresh(boolean bol) {

    }

    @Override
    public void closeLoadMore(boolean bol) {

    }

    @Override
    public void onIndexSuccess(ArrayList<ActivityBean> list, ArrayList<String> tabTitles) {
        mList = list;
        // A null adapter marks the first delivery. Only then are the layout manager, adapter,
        // callbacks and both listeners created, so later deliveries do not stack extra listeners.
        if (mAdapter == null) {
            mTitles = tabTitles;
            //构建选项卡数据
            ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
            // One tab per title, in the order given. The tab index is later used directly as the
            // list position, so tab i scrolls to list item i.
            for (int i = 0; i < mTitles.size(); i++) {
                mTabEntities.add(new TabEntity(mTitles.get(i)));
            }

            final LinearLayoutManager finalManager = new LinearLayoutManager(ActivityClass.this);
            mRecycler.setLayoutManager(finalManager);
            mAdapter = new ActivityAdapter(mList);
            // Paging requests for a section, carrying its item type and page, and prize-draw
            // requests made from inside the list are forwarded to the presenter.
            mAdapter.setmCallBack(new ActivityAdapter.CallBack() {
                @Override
                public void onCall(int itemType, int page) {
                    mPresenter.getActiveList(itemType, page);
                }

                @Override
                public void turntable() {
                    mPresenter.turntable();
                }
            });
            mRecycler.setAdapter(mAdapter);

            //设置选项卡
            if (mTabEntities.size() > 0)
                tabLayout.setTabData(mTabEntities);
            //监听选项卡
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                                                 @Override
                                                 public void onTabSelect(int position) {
                                                     // The app bar is collapsed and the index is
                                                     // remembered. The tab index is then used as the
                                                     // adapter position, so selecting tab 2 moves list
                                                     // item 2 to the top.
                                                     appbar.setExpanded(false);
                                                     tabPosition = position;
                                                     List<ActivityBean> listData = mAdapter.getData();
                                                     MoveToPosition(finalManager, mRecycler, position);
                                                 }

                                                 @Override
                                                 public void onTabReselect(int position) {
                                                 }
                                             }
            );
            // Keeps the tab strip in step with the list: the section at the first visible position
            // selects the tab whose title matches its kind.
            mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // SCROLL_STATE_SETTLING is ignored, so after a fling the tab updates only once
                    // the list comes to rest.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                        final int firstVisibleItem = finalManager.findFirstVisibleItemPosition();
                        // For each item, only its first non-null section is considered, in the
                        // order flash sale, bargain, reduce buy, prom goods, group goods, luck
                        // draw. When i reaches the first visible position, the matching tab is
                        // selected and the method returns. For example, if item 2 is first visible
                        // and has a bargain, the tab titled "砍价" is selected. If no title matches,
                        // the tab stays as it was.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).getFlash_sale() != null) {
                                if (firstVisibleItem == i) {
                                    for (int j = 0; j < tabTitles.size(); j++) {
                                        if (tabTitles.get(j).equals("拼团")) {
                                            tabLayout.setCurrentTab(j);
                                            break;
                                        }
                                    }
                                    return;
                                }
                            } else if (mAdapter.getData().get(i).getBargain() != null) {
                                if (firstVisibleItem == i) {
                                    for (int j = 0; j < tabTitles.size(); j++) {
                                        if (tabTitles.get(j).equals("砍价")) {
                                            tabLayout.setCurrentTab(j);
                                            break;
                                        }
                                    }
                                    return;
                                }
                            } else if (mAdapter.getData().get(i).getReduce_buy() != null) {
                                if (firstVisibleItem == i) {
                                    for (int j = 0; j < tabTitles.size(); j++) {
                                        if (tabTitles.get(j).equals("降价促销")) {
                                            tabLayout.setCurrentTab(j);
                                            break;
                                        }
                                    }
                                    return;
                                }
                            } else if (mAdapter.getData().get(i).getProm_goods() != null) {
                                if (firstVisibleItem == i) {
                                    for (int j = 0; j < tabTitles.size(); j++) {
                                        if (tabTitles.get(j).equals("满减")) {
                                            tabLayout.setCurrentTab(j);
                                            break;
                                        }
                                    }
                                    return;
                                }
                            } else if (mAdapter.getData().get(i).getGroup_goods() != null) {
                                if (firstVisibleItem == i) {
                                    for (int j = 0; j < tabTitles.size(); j++) {
                                        if (tabTitles.get(j).equals("团购")) {
                                            tabLayout.setCurrentTab(j);
                                            break;
                                        }
                                    }
                                    return;
                                }
                            } else if (mAdapter.getData().get(i).getLuck_draw() != null) {
                                if (firstVisibleItem == i) {
                                    for (int j = 0; j < tabTitles.size(); j++) {
                                        if (tabTitles.get(j).equals("抽奖")) {
                                            tabLayout.setCurrentTab(j);
                                            break;
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            });
        } else {
            //构建选项卡数据
            mTitles = tabTitles;
            // Later deliveries rebuild the tabs from the new titles and swap the list data,
            // reusing the existing adapter, layout manager and scroll listener.
            ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
            for (int i = 0; i < mTitles.size(); i++) {
                mTabEntities.add(new TabEntity(mTitles.get(i)));
            }
            tabLayout.setTabData(mTabEntities);
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void getActSuccess(ActivityBean activityBean, int itemType) {
        // itemType chooses which section's list to extend: 1 flash sale, 2 bargain, 3 reduce buy,
        // 4 prom goods, 5 group goods. Any other value only refreshes the adapter.
        switch (itemType) {
            case 1:
                // Every entry of mList with this item type gets the received items appended after
                // those already shown, rather than replaced.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getItemType() == itemType) {
                        List<ActivityData> list = activityBean.getFlash_sale().getFlashsalelist();
                        mList.get(i).getFlash_sale().getFlashsalelist().addAll(list);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getItemType() == itemType) {
                        List<ActivityData> list = activityBean.getBargain().getBargainlist();
                        mList.get(i).getBargain().getBargainlist().addAll(list);
                    }
                }
                break;
            case 3:
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getItemType() == itemType) {
                        List<ActivityData> list = activityBean.getReduce_buy().getReducebuylist();
                        mList.get(i).getReduce_buy().getReducebuylist().addAll(list);
                    }
                }
                break;
            case 4:
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getItemType() == itemType) {
                        List<ActivityData> list = activityBean.getProm_goods().getPromGoodsinfo();
                        mList.get(i).getProm_goods().getPromGoodsinfo().addAll(list);
                    }
                }
                break;
            case 5:
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getItemType() == itemType) {
                        List<ActivityData> list = activityBean.getGroup_goods().getGroupbuylist();
                        mList.get(i).getGroup_goods().getGroupbuylist().addAll(list);
                    }
                }
                break;
        }

        // The same mList, now extended, is handed back, so the whole list rebinds with the added
        // items.
        mAdapter.setNewData(mList);
    }

    @Override
    public void onCouponSuccess(List<ActivityBean.Coupon> list, ArrayList<String> mTitles) {
        // With nested scrolling off, the three-column grid moves with the surrounding layout
        // instead of scrolling on its own.
        rvCoupon.setNestedScrollingEnabled(false);
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setLayoutManager(new GridLayoutManager(this, 3));
        //设置适配器
        ACouponAdapter adapter = new ACouponAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at the clicked position, and
                // only its cid is sent to the presenter.
                ActivityBean.Coupon item = (ActivityBean.Coupon) adapter.getData().get(position);
                mPresenter.getCoupon(item.getCid());
            }
        });
        rvCoupon.setAdapter(adapter);

    }

    @Override
    public void showTurn(Integer position) {
        // The prize comes from the luck-draw list of the last entry in mList, indexed by the same
        // position the wheel on the adapter's chouJProvider is told to stop at. The toast
        // therefore names the prize held at that position.
        final ActivityBean.LuckDraw.Turntable turntable = mList.get(mList.size() - 1).getLuck_draw().getList().get(position);
        mAdapter.chouJProvider.tt_view.startRotate(position, new ITurntableListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(int position, String msg) {
                // The name shown is taken from the entry captured before the spin started, not
                // from the msg passed to onEnd.
                Toast.makeText(mContext, "恭喜你获得" + turntable.getName(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
