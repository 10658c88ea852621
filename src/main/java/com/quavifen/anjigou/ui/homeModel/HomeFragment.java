/*
 * Home screen fragment that loads the home index through HomePresenter, fills the banner and
 * builds typed HomeBean rows for a RecyclerView, then fetches dynamics before showing those rows.
 * Pull-to-refresh clears the rows and reloads the index. Choosing a goods category in the adapter
 * starts a refreshed goods list, and the adapter's load-more asks for further pages of that same
 * category. Banner taps open screens chosen by the ad's type code. The three header views either
 * open search or post RxBus events.
 */
package com.quavifen.anjigou.ui.homeModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.Dynamic;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.HomeBean;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.classModel.activity.ClassActivity;
import com.quavifen.anjigou.ui.homeModel.activity.ActivityClass;
import com.quavifen.anjigou.ui.homeModel.activity.AskBuyActivity;
import com.quavifen.anjigou.ui.homeModel.activity.ForumActivity;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.InformationActivity;
import com.quavifen.anjigou.ui.homeModel.activity.SearchActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.HomeAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.HomePresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.HomeView;
import com.quavifen.anjigou.ui.mineModel.activity.OpenShopActivity;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.aspect.SingleClick;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.statusBar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_scanning)
    ImageView ivScanning;
    @BindView(R.id.ll_srarch)
    LinearLayout llSrarch;
    @BindView(R.id.iv_photo_search)
    ImageView iv_photo_search;
    @BindView(R.id.ll_srarch_bg)
    LinearLayout llSrarchBg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;


    Unbinder unbinder;
    HomeAdapter mAdapter;
    /**
     * Rows of the home list, one per section, keyed by item type 1 to 5. onSuccess appends to it,
     * so it must be empty before each index load; the refresh listener ensures this by clearing it
     * first.
     */
    List<HomeBean> mData = new ArrayList<>();

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        //设置沉浸式状态栏
        StatusBarUtils.setPaddingSmart(getContext(),ll_top);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setHasFixedSize(true);
        FragmentManager fragmentManager = getChildFragmentManager();
        mAdapter = new HomeAdapter(mData,fragmentManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(mAdapter);
        initData(true);
        // Paging comes from the adapter's load-more listener below, so the refresh layout only
        // handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mData != null) {
                    mData.clear();
                }
                initData(true);
                // Besides reloading the index, a refresh posts a RefreshEvent with code 15 on
                // RxBus.
                RxBus.getDefault().post(new RefreshEvent(15,null));
            }
        });

        mAdapter.setOnGoodsClassListener(new HomeAdapter.OnGoodsClassListener() {
            @Override
            public void onClick(int pos, String str) {
                // The chosen category string is kept so that later load-more requests fetch pages
                // of the same category.
                cidStr = str;
                mAdapter.clearGoods();
                mPresenter.getGoodsList(true,str);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested after a 1000 ms delay, with refresh false so the
                // presenter continues the current paging.
                mRecycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getGoodsList(false, cidStr);
                    }
                }, 1000);
            }
        }, mRecycler);

    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    /**
     * Shows the small loading indicator in every case, but only clears the goods and requests the
     * home index when the flag is true. onSuccess dismisses the indicator.
     */
    public void initData(boolean b) {
        showSmallLoading();
        if (b){
            mAdapter.clearGoods();
            mPresenter.getHomeIndex();
        }
    }

    @SingleClick
    @OnClick({R.id.ll_srarch, R.id.iv_photo_search,R.id.iv_scanning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_srarch:
               startActivity(SearchActivity.class);
                break;
            // Photo search and scanning open no screen here; they only post RefreshEvent codes 20
            // and 14 on RxBus.
            case R.id.iv_photo_search:
                RxBus.getDefault().post(new RefreshEvent(20,null));
                break;
            case R.id.iv_scanning:
                RxBus.getDefault().post(new RefreshEvent(14,null));
                break;

        }
    }

    @Override
    public void onSuccessDynamic(Dynamic dynamic) {
        if(dynamic!=null)
        {
            for (int i =0;i<mData.size();i++)
            {
                if(mData.get(i).getItemType()==3)
                    mData.get(i).setDynamics(dynamic);
            }
        }
        mAdapter.setNewData(mData);
    }

    @Override
    public void onSuccess(HomeBean data) {
        dismissSmallLoading();
        // Ends the pull-to-refresh spinner when the index arrives. The banner block is skipped
        // when the ad list is null or empty, leaving the banner unchanged.
        refreshLayout.finishRefresh();
       //轮播图
        if(data.getAdlist()!=null&&data.getAdlist().size()>0){
            banner.setImages(data.getAdlist())
                    .setImageLoader(new GlideImageLoader())
                    .start();
            banner.updateBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position indexes the same ad list passed to setImages, so it selects the
                    // tapped ad.
                    HomeBean.Adlist bannerBean  =  data.getAdlist().get(position);
                    switch (bannerBean.getType())
                    {
                        case 10://申请入驻店铺
                            // A guest is sent to log in. A user whose shop is approved (supplier
                            // status "1") is told they have already joined; everyone else gets the
                            // shop-opening page.
                            if(!App.getInstance().isLogin())
                                startActivity(LoginActivity.class);
                            else if(UserComm.userInfo.getSupplier()==null
                                    ||!UserComm.userInfo.getSupplier().getSupplier_status().equals("1"))
                                startActivity(OpenShopActivity.class);
                            else
                                ToastUtil.showShort("已入驻");
                            break;
                        case 9://  活动列表
                            Intent intent = new Intent(getContext(), ActivityClass.class);
                            startActivity(intent);
                            break;
                        case 8://   新品推荐
                            Intent  intent2 = new Intent(getContext(), ClassActivity.class);
                            // New-product ads open ClassActivity with "types" 1 and "isRecommend"
                            // 1, while the mall ad below passes only "types" 3.
                            intent2.putExtra("types", 1);
                            intent2.putExtra("isRecommend", 1);
                            startActivity(intent2);
                            break;
                        case 1:  //商品详情
                            // For a goods-detail ad, the ad's content is the goods id.
                            String gid = bannerBean.getContent();
                            Intent intent1 = new Intent(_mActivity, GoodsDetailActivity.class);
                            intent1.putExtra("gid", String.valueOf(gid));
                            startActivity(intent1);
                            break;

                        case 4://跳转商城
                            Intent  intent3 = new Intent(getContext(), ClassActivity.class);
                            intent3.putExtra("types", 3);
                            startActivity(intent3);
                            break;
                        case 7://   咨询
                            Intent  intent4 = new Intent(getContext(), InformationActivity.class);
                            intent4.putExtra("type", 5);
                            startActivity(intent4);
                            break;
                        case 6:// 论坛
                            Intent  intent5 = new Intent(getContext(), ForumActivity.class);
                            startActivity(intent5);
                            break;
                        case 5://   求购列表
                            Intent  intent6 = new Intent(getContext(), AskBuyActivity.class);
                            startActivity(intent6);
                            break;
                    }

                }
            });

        }
        //搜索
        if(data.getSearchlist()!=null&&data.getSearchlist().size()>0){
            // The search list is saved under the "search" key, and a search row is added, only
            // when the list has items.
            SpUtils.saveList("search", data.getSearchlist());
            mData.add(new HomeBean(1));
        }
        //广告+动态
        mData.add(new HomeBean(2));
        mData.add(new HomeBean(3));
        //推荐
        if(data.getRem_list()!=null&&data.getRem_list().size()>0)
            mData.add(new HomeBean( 4));
        //分类
        if(data.getCat_list()!=null&&data.getCat_list().size()>0)
            mData.add(new HomeBean( 5));
        // A second pass copies each section's data into its row by type. Type 3 stays empty until
        // onSuccessDynamic.
        for (int i =0;i<mData.size();i++)
        {
            switch (mData.get(i).getItemType())
            {
                case 1://搜索
                    mData.get(i).setSearchlist(data.getSearchlist());
                    break;
                case 2://广告
                    mData.get(i).setAd_banner(data.getAd_banner());
                    break;
                case 3://动态，在onSuccessDynamic中设置
                    break;
                case 4://推荐商品
                    mData.get(i).setRem_list(data.getRem_list());
                    break;
                case 5://分类列表
                    mData.get(i).setCat_list(data.getCat_list());
                    break;

            }
        }
        // The dynamics request comes last, and its callback is what pushes the rows to the
        // adapter.
        mPresenter.getDynamic();
    }
    /**
     * Category last chosen in the adapter. It is empty until one is picked and is reused by every
     * load-more.
     */
    String cidStr = "";
    @Override
    public void onGoodsSuccess(List<GoodsBean.GoodsList> goodsList) {
        // A batch shorter than 10 marks the end of loading; for example, 7 items are shown and no
        // further load-more fires. An empty or null batch is still passed to setGoods and also
        // ends loading.
        if (!Utils.isNullOrEmpty(goodsList)) {
            if(goodsList.size()<10){
                mAdapter.loadMoreEnd();
            }
            mAdapter.setGoods(goodsList);
        } else {
            mAdapter.setGoods(goodsList);
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
        // Acts only while the refresh layout is bound. It finishes the refresh with the given
        // result and clears the adapter's load-more state.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(isSuccess);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void closeLoadMore(boolean isSuccess) {
        if (null != refreshLayout) {
            // The load-more spinner always stops. A false flag also marks the end, so no further
            // pages are requested.
            mAdapter.loadMoreComplete();
            if (!isSuccess)
                mAdapter.loadMoreEnd();
        }
    }

    /**
     * Banner image loader. The path object is each HomeBean.Adlist item given to setImages, and
     * its thumbnail is loaded with Glide through the application context, center-cropped.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context.getApplicationContext())
                    .load(((HomeBean.Adlist) path).getThumb())
                    .into(imageView);
        }
    }

}
