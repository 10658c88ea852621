/*
 * Shows one store's home page: a banner carousel, a list of first-tier recommended goods under a
 * header, a two-column staggered grid of second-tier goods, and a category list. The store id
 * comes from the fragment arguments. initView requests the store from the presenter, and
 * pull-to-refresh repeats that request. showStore, the StoreView callback for that result, builds
 * each list adapter on the first delivery and swaps new data into it on later ones. A buy button
 * in either goods list opens the goods detail screen with that item's gid as a string; views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.quavifen.anjigou.ui.homeModel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.ScreenBean;
import com.quavifen.anjigou.bean.ScreenList;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.bean.Store;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.StoreClassAdapter;
import com.quavifen.anjigou.ui.homeModel.adapter.StoreHomeAdapter;
import com.quavifen.anjigou.ui.homeModel.adapter.StoreHomeTwoAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.StorePresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.StoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StoreHome2Fragment extends BaseFragment<StorePresenter> implements StoreView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRecycler2)
    RecyclerView mRecycler2;
    @BindView(R.id.mRecycler_class)
    public RecyclerView mRecyclerClass;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Holds the binding made in onCreateView so onDestroyView can clear the view fields; unbinding
     * the same binding twice throws.
     */
    Unbinder unbinder;
    /**
     * Goods id of the last tapped buy button, written by both list click listeners just before
     * they launch the detail screen.
     */
    private int gid;
    /**
     * Store id read from the arguments in getBundleExtras and passed to every getStore request,
     * including refreshes.
     */
    private String sid;


    private String btnType = "pay";


    private StoreHomeTwoAdapter storeHomeTwoAdapter;
    private StoreHomeAdapter storeHomeAdapterOne;
    private StoreClassAdapter screenPopupAdapter;

    /**
     * Category rows rebuilt by showGoodSearchCategory; each row's index here matches its index in
     * the incoming category list.
     */
    List<ScreenList> mTitle = new ArrayList<>();

    /**
     * Puts the id under the key "sid", the same key getBundleExtras reads back, so the fragment
     * should be created through this factory.
     */
    public static Fragment newInstance(String sid) {
        StoreHome2Fragment fragment = new StoreHome2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("sid", sid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        sid = extras.getString("sid");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_home;
    }

    @Override
    protected void initView() {

        // First load happens when the view is set up; the refresh listener below re-requests the
        // same store id.
        mPresenter.getStore(sid);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getStore(sid);
            }
        });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the view the base class returns and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment stops referring to the destroyed view
        // hierarchy.
        unbinder.unbind();
    }


    @Override
    public void showStore(Store data) {

        List<Store.Images> images = data.getImages();
        if (images != null && images.size() > 0) {
            //设置图片加载器
            banner.setImages(images).setImageLoader(new GlideImageLoader())
                    //开始调用的方法，启动轮播图。
                    .start();
        }
        // Runs even when there are no images, so the banner style is applied on every delivery.
        banner.updateBannerStyle(1);

        // Created once, and only when recom_one is non-null: if the first response lacks it, a
        // later response that has it creates the adapter then. After that, every response replaces
        // the data through setNewData.
        if (storeHomeAdapterOne == null && data.getRecom_one() != null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
            mRecycler.setHasFixedSize(true);
            mRecycler.setNestedScrollingEnabled(true);


            storeHomeAdapterOne = new StoreHomeAdapter(data.getRecom_one());
            // Inflated with no parent; the adapter places it above the recom_one rows.
            View storeView = View.inflate(getActivity(), R.layout.store_head, null);
            storeHomeAdapterOne.setHeaderView(storeView);
            storeHomeAdapterOne.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_buy:
                            List<Store.Recom_one> data = adapter.getData();
                            gid = data.get(position).getGid();

                            Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                            intent.putExtra("gid", String.valueOf(gid));
                            getContext().startActivity(intent);
                            break;
                    }


                }
            });
            mRecycler.setAdapter(storeHomeAdapterOne);
        } else if (storeHomeAdapterOne != null) {
            storeHomeAdapterOne.setNewData(data.getRecom_one());
        }


        // Unlike the first list, this adapter is created on the first delivery even if recom_two
        // is null.
        if (storeHomeTwoAdapter == null) {
            // Two columns that scroll vertically, with items of uneven height packed into
            // whichever column is shorter.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecycler2.setLayoutManager(layoutManager);
            mRecycler2.setHasFixedSize(true);
            mRecycler2.setNestedScrollingEnabled(true);


            storeHomeTwoAdapter = new StoreHomeTwoAdapter(data.getRecom_two());
            storeHomeTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_buy:
                        // Both buttons fall through to the same handling, so either one opens the
                        // item's detail screen.
                        case R.id.tv_buy_center:

                            List<Store.Recom_two> data = adapter.getData();
                            gid = data.get(position).getGid();
                            Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                            intent.putExtra("gid", String.valueOf(gid));
                            getContext().startActivity(intent);
                            break;
                    }


                }
            });
            mRecycler2.setAdapter(storeHomeTwoAdapter);
        } else {
            storeHomeTwoAdapter.setNewData(data.getRecom_two());
        }


    }

    @Override
    public void showGoodSearchCategory(List<GoodSearchCategory> data) {
        // Cleared first, so a repeated delivery replaces the rows instead of appending duplicates.
        mTitle.clear();
        for (int i = 0; i < data.size(); i++) {
            // Both numeric fields are the 1-based position, e.g. the third category gets 3 and 3.
            mTitle.add(new ScreenList(i + 1, i + 1, data.get(i).getName()));
            List<GoodSearchCategory.Son> son = data.get(i).getSon();
            ArrayList<ScreenBean> titleList = new ArrayList<>();
            for (GoodSearchCategory.Son sonBean : son) {
                // Sub-category ids arrive as strings and must parse as integers; a non-numeric id
                // throws NumberFormatException here.
                titleList.add(new ScreenBean(Integer.parseInt(sonBean.getId()), sonBean.getName()));
            }
            mTitle.get(i).setTitleList(titleList);
        }
        // A fresh adapter is attached on every call, replacing the one from any earlier delivery.
        mRecyclerClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerClass.setHasFixedSize(true);
        screenPopupAdapter = new StoreClassAdapter(mTitle);
        mRecyclerClass.setAdapter(screenPopupAdapter);

    }




    /**
     * This and the callbacks below are required by StoreView but do nothing on this screen.
     */
    @Override
    public void onCollect(boolean data) {


    }

    @Override
    public void onGoodsSuccess(List<GoodsBean.GoodsList> data) {

    }


    @Override
    public void onSpecSuccess(List<SpecBean> data) {


    }

    @Override
    public void onSpecPriceSuccess(SpecPriceBean data) {

    }

    @Override
    public void closeRefresh(boolean isEnd) {

    }

    @Override
    public void closeLoadMore(boolean isEnd) {

    }


    /**
     * The banner calls this for each element of the list given to setImages; the cast holds
     * because showStore passes Store.Images items. FIT_XY stretches each image to fill the view.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Store.Images data = (Store.Images) path;
            Glide.with(context).load(data.getImg()).into(imageView);
        }
    }


}
