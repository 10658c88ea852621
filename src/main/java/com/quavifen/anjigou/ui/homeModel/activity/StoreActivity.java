/*
 * Shows one store's page: a header with icon, name, address and collect count, a three-tab pager
 * of store fragments, and a bottom bar for all goods, categories and customer chat. bindView asks
 * the presenter for the store whose id getBundleExtras read, and sets up the tabs and search box.
 * The pager fragments are created only in the first showStore callback, so the handlers that index
 * the fragments list depend on that callback having run. Later showStore calls, such as the one
 * that follows a collect toggle in onCollect, only refresh the address and count line.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.ScreenBean;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.bean.Store;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.homeModel.adapter.PagerFragmentAdapter;
import com.quavifen.anjigou.ui.homeModel.fragment.StoreGoodsFragment;
import com.quavifen.anjigou.ui.homeModel.fragment.StoreHomeFragment;
import com.quavifen.anjigou.ui.homeModel.mvp.StorePresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.StoreView;
import com.quavifen.anjigou.ui.mineModel.entity.TabEntity;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.widget.edittext.ClearEditText;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements StoreView so StorePresenter can deliver the store and collect results; the goods,
 * spec and search-category callbacks of that view are empty here.
 */
public class StoreActivity extends BaseActivity<StorePresenter> implements StoreView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cet_searchs)
    ClearEditText cetSearchs;
    /**
     * After showStore, index 0 holds the home fragment, 1 the all-goods fragment and 2 the
     * new-goods fragment; the handlers cast by these positions.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Supplies both the tab labels and the page titles given to the pager adapter.
     */
    private ArrayList<String> mTitles;
    @BindView(R.id.riv_store_icon)
    RoundedImageView rivStoreIcon;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_store_content)
    TextView tvStoreContent;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_all_good)
    ImageView ivAllGood;
    @BindView(R.id.tv_all_good)
    TextView tvAllGood;
    @BindView(R.id.btn_all_good)
    LinearLayout btnAllGood;
    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.btn_class)
    LinearLayout btnClass;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.btn_kefu)
    LinearLayout btnKefu;
    @BindView(R.id.ll_collect_store)
    LinearLayout llCollectStore;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    int lastValue = 0;
    int agoValue = 0;
    /**
     * True when the user has collected this store; set from is_collect in showStore, updated in
     * onCollect, and sent with each collect request.
     */
    private boolean flag = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // sid is used by every presenter call and by each fragment built in showStore.
        sid = extras.getString("sid", "");
    }

    @Override
    protected void bindView() {
        ivBack.setOnClickListener(v -> finish());
        cetSearchs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event means an IME action (such as the search key) fired this, not a
                // hardware key; key events return false so default handling continues.
                if (event == null) {
                    // fragments is filled only in showStore, so a search before the store has
                    // loaded is ignored.
                    if (fragments.size() < 2) {
                        return true;
                    }
                    String keyword = cetSearchs.getText().toString().trim();
                    // Same switch the all-goods button makes: highlight that bottom button, show
                    // the goods page and hide its category list, then apply the keyword.
                    setCurent(0);
                    mViewPager.setCurrentItem(1);
                    StoreGoodsFragment fragment = (StoreGoodsFragment) fragments.get(1);
                    fragment.setKeyword(keyword);
                    fragment.mRecyclerClass.setVisibility(View.GONE);
                    hideSoft(cetSearchs);
                    return true;
                }
                return false;
            }
        });
        mqManager = MQManager.getInstance(this);
        // The request goes out before the pager has any fragments; the reply arrives in showStore,
        // which builds them.
        mPresenter.getStore(sid);
        mTitles = new ArrayList<>();
        mTitles.add("首页");
        mTitles.add("商品");
        mTitles.add("上新");
        fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            customTabEntities.add(new TabEntity(mTitles.get(i)));
        }
        // A limit of 3 keeps all three pages alive, since the handlers here reach into views of
        // fragments that may be off screen.
        mViewPager.setOffscreenPageLimit(3);
        tabLayout.setTabData(customTabEntities);
        // Tab clicks move the pager and page changes move the tab indicator, keeping the two in
        // step.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any page change hides the goods fragment's category list, so the list stays
                // visible only until the user pages away after tapping the class button.
                StoreGoodsFragment fragment = (StoreGoodsFragment) fragments.get(1);
                fragment.mRecyclerClass.setVisibility(View.GONE);
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hides the keyboard using the field's window token, then drops focus from the field.
     */
    private void hideSoft(EditText view) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        view.clearFocus();
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }


    /**
     * Store id from the launching intent; each fragment is created with it.
     */
    private String   sid;
    /**
     * Non-null after the first showStore, which marks the page as already built.
     */
    private Store    mData;
    private int      collectcount;

    @SuppressLint("DefaultLocale")
    @Override
    public void showStore(Store store) {
        // Only the first reply builds the page. Later replies update just the address and
        // collect-count line, and they use the new store's values, not mData.
        if (mData != null) {
            tvStoreContent.setText(String.format("%s  |  收藏数 %d", store.getAddress(), store.getCollectcount()));
            return;
        }
        mData = store;
        Glide.with(mContext).load(store.getStore_img()).into(rivStoreIcon);
        tvStoreName.setText(store.getStore_name());
        // Only store_type 1 shows the type badge; any other value hides it.
        tvStoreType.setVisibility(store.getStore_type() == 1 ? View.VISIBLE : View.GONE);
        collectcount = mData.getCollectcount();
        tvStoreContent.setText(String.format("%s  |  收藏数 %d", mData.getAddress(), mData.getCollectcount()));
        // Collected state from the server, mapped to the label and icon of the collect button.
        flag = mData.getIs_collect() == 1;
        tvCollect.setText(flag ? "取消" : "收藏");
        ivCollect.setImageDrawable(flag ? getResources().getDrawable(R.drawable.ic_collect_select_store) : getResources().getDrawable(R.drawable.ic_collect_normal_store));
        store_type = store.getSel_template();
        // Template values 1 to 3 each choose one color shared by toolbar, header and tab bar; any
        // other value leaves the layout's colors. The value is also passed to the home fragment.
        switch (store_type) {
            case 1:
                toolbar.setBackgroundColor(getResources().getColor(R.color.color_EAC2BE));
                llStore.setBackgroundColor(getResources().getColor(R.color.color_EAC2BE));
                tabLayout.setBackgroundColor(getResources().getColor(R.color.color_EAC2BE));
                break;
            case 2:
                toolbar.setBackgroundColor(getResources().getColor(R.color.color_3842A9));
                llStore.setBackgroundColor(getResources().getColor(R.color.color_3842A9));
                tabLayout.setBackgroundColor(getResources().getColor(R.color.color_3842A9));
                break;
            case 3:
                toolbar.setBackgroundColor(getResources().getColor(R.color.color_212227));
                llStore.setBackgroundColor(getResources().getColor(R.color.color_212227));
                tabLayout.setBackgroundColor(getResources().getColor(R.color.color_212227));
                break;
        }
        // The order of these adds fixes the indices used everywhere else: 0 home, 1 goods created
        // with -1, 2 goods created with 1.
        fragments.add(StoreHomeFragment.newInstance(sid, store_type));
        fragments.add(StoreGoodsFragment.newInstance(sid, -1));
        fragments.add(StoreGoodsFragment.newInstance(sid, 1));
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Pull-to-refresh is only enabled while the app bar is fully expanded
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Casts by position, matching the order in which the fragments were added above.
                StoreHomeFragment homeFragment = (StoreHomeFragment) fragments.get(0);
                StoreGoodsFragment allGoodsFragment = (StoreGoodsFragment) fragments.get(1);
                StoreGoodsFragment newGoodsFragment = (StoreGoodsFragment) fragments.get(2);
                if (verticalOffset >= 0) {
                    homeFragment.refreshLayout.setEnabled(true);
                    allGoodsFragment.refreshLayout.setEnabled(true);
                    newGoodsFragment.refreshLayout.setEnabled(true);
                } else {
                    homeFragment.refreshLayout.setEnabled(false);
                    allGoodsFragment.refreshLayout.setEnabled(false);
                    newGoodsFragment.refreshLayout.setEnabled(false);
                }
            }
        });
    }


    @Override
    public void onCollect(boolean b) {
        // When b is true, the label and icon switch to the not-collected look and flag becomes
        // false; when b is false, they switch to the collected look and flag becomes true.
        // Refetching the store then updates the count through showStore's early-return branch.
        if (b) {
            tvCollect.setText("收藏");
        } else {
            tvCollect.setText("取消");
        }
        ivCollect.setImageDrawable(b ? getResources().getDrawable(R.drawable.ic_collect_normal_store) : getResources().getDrawable(R.drawable.ic_collect_select_store));
        flag = !b;
        mPresenter.getStore(sid);
    }

    private MQManager mqManager;
    private void conversationWrapper() {
        // Chat is opened only when storage write permission is already granted; otherwise
        // permission is requested with WRITE_EXTERNAL_STORAGE_REQUEST_CODE, and no chat starts
        // during this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            conversation();
        }
    }

    /**
     * 进行一些基本的用户信息设置
     */
    private void conversation() {
        // The profile comes from the logged-in user's basic info; both callers reach this only
        // after App's login check passes.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", UserComm.userInfo.getBasic().getNickname());//用户昵称
        map.put("avatar", UserComm.userInfo.getBasic().getPhoto());
        map.put("gender", UserComm.userInfo.getBasic().getSex());
        // The map is pushed through the manager and also attached to the chat intent. Both
        // callbacks are empty, so the chat opens whether or not the update succeeds.
        updateClientInfo(map);
        Intent intent = new MQIntentBuilder(StoreActivity.this).setClientInfo(map).build();
        startActivity(intent);
    }

    private void updateClientInfo(HashMap<String, String> map) {
        mqManager.setClientInfo(map, new OnClientInfoCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }


    @Override
    public void closeRefresh(boolean isSuccess) {

    }

    @Override
    public void closeLoadMore(boolean isSuccess) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventBus(RefreshEvent baseEvent) {
        // Base handling runs first, then the event codes specific to this screen.
        super.eventBus(baseEvent);
        switch (baseEvent.what) {
            // Event 27 carries a ScreenBean: switch to the goods page with all goods highlighted,
            // hide the category list, and use the bean's id as the goods fragment's category.
            case 27:
                setCurent(0);
                mViewPager.setCurrentItem(1);
                ScreenBean screenBean = (ScreenBean) baseEvent.getData();
                StoreGoodsFragment fragment = (StoreGoodsFragment) fragments.get(1);
                fragment.mRecyclerClass.setVisibility(View.GONE);
                fragment.setCid(screenBean.getId());
                break;
        }
    }

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    @OnClick({R.id.ll_collect_store, R.id.btn_all_good, R.id.btn_class, R.id.btn_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect_store:
                if (App.getInstance().isLogin()) {
                    // The current flag goes to the presenter so it can send the matching collect
                    // or cancel request; the outcome comes back in onCollect.
                    mPresenter.getCollect(sid, flag);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.btn_all_good:
                setCurent(0);
                mViewPager.setCurrentItem(1);
                StoreGoodsFragment fragment = (StoreGoodsFragment) fragments.get(1);
                // Unlike the class button, this sets the goods fragment's category id to 0; the
                // class button keeps the current category and shows the list instead.
                fragment.setCid(0);
                fragment.mRecyclerClass.setVisibility(View.GONE);
                break;
            case R.id.btn_class:
                setCurent(1);
                mViewPager.setCurrentItem(1);
                StoreGoodsFragment class_fragment = (StoreGoodsFragment) fragments.get(1);
                class_fragment.mRecyclerClass.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_kefu:
                if (App.getInstance().isLogin()) {
                    conversationWrapper();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Resets all three bottom buttons to grey text and unselected icons, then highlights one: 0
     * all goods, 1 class, 2 chat. Any other value leaves all three unselected. In this class only
     * 0 and 1 are passed.
     */
    private void setCurent(int position) {
        tvAllGood.setTextColor(getResources().getColor(R.color.color_9b9b9b));
        tvClass.setTextColor(getResources().getColor(R.color.color_9b9b9b));
        tvKefu.setTextColor(getResources().getColor(R.color.color_9b9b9b));
        ivAllGood.setBackground(getResources().getDrawable(R.drawable.ic_gouwu_false));
        ivClass.setBackground(getResources().getDrawable(R.drawable.ic_class_false));
        ivKefu.setBackground(getResources().getDrawable(R.drawable.ic_service_false));

        switch (position) {
            case 0:
                tvAllGood.setTextColor(getResources().getColor(R.color.color_C01329));
                ivAllGood.setBackground(getResources().getDrawable(R.drawable.ic_gouwu_true));
                break;
            case 1:
                tvClass.setTextColor(getResources().getColor(R.color.color_C01329));
                ivClass.setBackground(getResources().getDrawable(R.drawable.ic_class_true));
                break;
            case 2:
                tvKefu.setTextColor(getResources().getColor(R.color.color_C01329));
                ivKefu.setBackground(getResources().getDrawable(R.drawable.ic_service_true));
                break;
        }
    }


    @Override
    public void onGoodsSuccess(List<GoodsBean.GoodsList> goodList) {
    }

    @Override
    public void onSpecSuccess(List<SpecBean> list) {
    }

    @Override
    public void onSpecPriceSuccess(SpecPriceBean bean) {
    }

    @Override
    public void showGoodSearchCategory(List<GoodSearchCategory> categories) {
    }
    private int storeType = 1;
    /**
     * Set from sel_template in showStore; holds 1 until the first store arrives.
     */
    private int store_type=1;
}
