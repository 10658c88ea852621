/*
 * Shows one store's home page: a banner of store images above two product lists, a single-column
 * list from getRecom_one and a two-column staggered grid from getRecom_two. The store id and a
 * layout style arrive through the arguments built by newInstance. initView asks the presenter for
 * the store and its search categories, and each pull-to-refresh asks for the store again. The
 * presenter answers through the StoreView callbacks, chiefly showStore, which builds each list's
 * adapter on the first response that carries that list and afterwards only swaps in new data.
 * Tapping a buy button in either list opens the goods detail screen for that item's gid.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.bean.Store;
import com.quavifen.anjigou.ui.classModel.adapter.StoreHomeOneAdapter;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.WriteOrderActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.StoreHomeAdapter;
import com.quavifen.anjigou.ui.homeModel.adapter.StoreHomeTwoAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.StorePresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.StoreView;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 首页商铺首页
 */
public class StoreHomeFragment extends BaseFragment<StorePresenter> implements StoreView {

    /**
     * Views are filled in by ButterKnife when onCreateView binds the layout and set back to null
     * by unbind in onDestroyView, so they are usable only between those two calls. They cannot be
     * private because the binding class assigns them directly.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler2)
    RecyclerView mRecycler2;
    @BindView(R.id.riv_thumb)
    RoundedImageView rivThumb;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_item1)
    LinearLayout llItem1;
    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.rv_goods_top)
    RelativeLayout rvGoodsTop;
    @BindView(R.id.tv_hot)
    TextView tvHot;

    // selects the layout style (1, 2 or 3)
    private int store_type = 1;

    private StoreHomeAdapter storeHomeAdapterOne;// used when store_type != 2
    private StoreHomeOneAdapter storeHomeOneAdapterOne;// used when store_type == 2

    /**
     * Adapter for the two-column grid; it stays null until a showStore response carries
     * getRecom_two, and after that it is reused on each refresh.
     */
    private StoreHomeTwoAdapter storeHomeTwoAdapter;
    /**
     * Set in onCreateView and used once in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    /**
     * sid identifies the store in every presenter request; btnType starts as "pay", and nothing in
     * this class reassigns it.
     */
    private String sid, btnType = "pay";
    /**
     * Goods id of the item whose buy button was tapped last: the click listeners write it, and
     * onSpecSuccess reads it back to build the order.
     */
    private int gid;
    private List<Store.Recom_one> recom_one;
    String item_id = "";

    @Override
    protected StorePresenter createPresenter() {
        // The presenter gets this fragment as its StoreView, so its results come back through the
        // callback methods below.
        return new StorePresenter(this);
    }

    /**
     * Packs the store id and layout style under the keys "sid" and "store_type", which
     * getBundleExtras reads back.
     */
    public static Fragment newInstance(String sid, int store_type) {
        Bundle bundle = new Bundle();
        bundle.putString("sid", sid);
        bundle.putInt("store_type", store_type);
        Fragment fragment = new StoreHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        sid = bundle.getString("sid");

        store_type = bundle.getInt("store_type", 1);

        // This second read sets the final value, so a bundle without "store_type" gives 0. The
        // showStore switches send 0 to their default branches, and initView's switch matches no
        // case for it.
        store_type = bundle.getInt("store_type", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_home;
    }

    @Override
    protected void initView() {
        // Both requests go out from initView; the store response fills the banner and both lists
        // through showStore.
        mPresenter.getStore(sid);
        mPresenter.getGoodSearchCategory(sid);
        // Only pull-to-refresh is used. Each refresh reloads the store, and showStore ends the
        // refresh animation.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getStore(sid);
            }
        });

        // Style 1 keeps the layout's own background, and styles 2 and 3 tint the refresh
        // container. Any other value, such as 0, leaves the background unchanged.
        switch (store_type) {
            case 1:
                break;
            case 2:
                refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_3842A9));
                break;
            case 3:
                refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_0E0E0E));
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the view returned by the base class, filling the @BindView fields and
        // keeping the Unbinder for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. The binding throws IllegalStateException if it is unbound a
        // second time.
        unbinder.unbind();
    }

    @Override
    public void showStore(Store store) {
        // Ends the refresh animation on every store response, including the first load, which no
        // pull started.
        refreshLayout.finishRefresh(true);

        List<Store.Images> bean = store.getImages();

        // With no images the banner is hidden instead of being started with an empty list.
        if (bean != null && bean.size() > 0) {
            banner.setImages(bean)
                    .setImageLoader(new GlideImageLoader())
                    .start();
            banner.updateBannerStyle(1);
        } else {
            banner.setVisibility(View.GONE);
        }

        // The first response with a non-null getRecom_one builds the adapter that matches
        // store_type, together with its item layout, empty view and header. Responses after an
        // adapter exists go to the setNewData branch below.
        if (storeHomeAdapterOne == null && store.getRecom_one() != null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
            mRecycler.setHasFixedSize(true);
            mRecycler.setNestedScrollingEnabled(true);
            switch (store_type) {
                case 3:
                    storeHomeAdapterOne = new StoreHomeAdapter(R.layout.item_store_home_one_2, store.getRecom_one());
                    // The header is added only when the list has items, so an empty list shows
                    // just the empty view.
                    storeHomeAdapterOne.setEmptyView(View.inflate(getActivity(), R.layout.empty_normal, null));
                    if (store.getRecom_one().size() > 0)
                        storeHomeAdapterOne.setHeaderView(View.inflate(getActivity(), R.layout.store_head_2, null));
                    break;
                case 2:
                    List<Store.Recom_one> recom_one = store.getRecom_one();
                    // alternate items between left and right placement
                    for (int i = 0; i < recom_one.size(); i++) {
                        Store.Recom_one recom = recom_one.get(i);
                        // Worked example: indexes 0, 2 and 4 get setLeft(true) and indexes 1 and 3
                        // get false, so a five-item list alternates, starting on the left.
                        if (i % 2 == 0) {
                            recom.setLeft(true);
                        } else {
                            recom.setLeft(false);
                        }
                    }
                    storeHomeOneAdapterOne = new StoreHomeOneAdapter(store.getRecom_one());
                    storeHomeOneAdapterOne.setEmptyView(View.inflate(getActivity(), R.layout.empty_normal, null));
                    if (store.getRecom_one().size() > 0)
                        storeHomeOneAdapterOne.setHeaderView(View.inflate(getActivity(), R.layout.store_head_3, null));
                    break;
                case 1:
                    storeHomeAdapterOne = new StoreHomeAdapter(R.layout.item_store_home_one, store.getRecom_one());
                    storeHomeAdapterOne.setEmptyView(View.inflate(getActivity(), R.layout.empty_normal, null));
                    if (store.getRecom_one().size() > 0)
                        storeHomeAdapterOne.setHeaderView(View.inflate(getActivity(), R.layout.store_head, null));
                    break;
                default:
                    // Used for any other style, including 0. It has the same item layout and
                    // header as style 1 but no empty view.
                    storeHomeAdapterOne = new StoreHomeAdapter(R.layout.item_store_home_one, store.getRecom_one());
                    if (store.getRecom_one().size() > 0)
                        storeHomeAdapterOne.setHeaderView(View.inflate(getActivity(), R.layout.store_head, null));
                    break;
            }
            // For a given style only one of the two first-section adapters is created, so the
            // listener and setAdapter go to the one this switch built.
            if (store_type != 2) {
                storeHomeAdapterOne.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_buy:
                                List<Store.Recom_one> data1 = adapter.getData();
                                // The tapped item's gid is kept in the field for onSpecSuccess and
                                // passed to the detail screen as a String extra.
                                gid = data1.get(position).getGid();
                                Intent intent = new Intent(_mActivity, GoodsDetailActivity.class);
                                intent.putExtra("gid", String.valueOf(gid));
                                startActivity(intent);
                                break;
                        }

                    }
                });
                mRecycler.setAdapter(storeHomeAdapterOne);
            } else {
                storeHomeOneAdapterOne.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_buy:
                                List<Store.Recom_one> data1 = adapter.getData();
                                gid = data1.get(position).getGid();
                                Intent intent = new Intent(_mActivity, GoodsDetailActivity.class);
                                intent.putExtra("gid", String.valueOf(gid));
                                startActivity(intent);
                                break;
                        }

                    }
                });
                mRecycler.setAdapter(storeHomeOneAdapterOne);
            }
        } else if (storeHomeAdapterOne != null || storeHomeOneAdapterOne != null) {
            if (store_type != 2) {
                storeHomeAdapterOne.setNewData(store.getRecom_one());
            } else {
                storeHomeOneAdapterOne.setNewData(store.getRecom_one());
            }
        }

        // Like the first section, this adapter is created only on a response whose getRecom_two
        // is not null, so the size checks below always see a list.
        if (storeHomeTwoAdapter == null && store.getRecom_two() != null) {
            // Two-column vertical staggered grid, so items of different heights pack into both
            // columns.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecycler2.setLayoutManager(layoutManager);
            mRecycler2.setHasFixedSize(true);
            mRecycler2.setNestedScrollingEnabled(true);

            // Styles 3 and 2 add a header only for a non-empty list. Style 1 sets an empty view
            // instead of a header, and any other style gets neither.
            switch (store_type) {
                case 3:
                    storeHomeTwoAdapter = new StoreHomeTwoAdapter(R.layout.item_store_home_two_2, store.getRecom_two());
                    if (store.getRecom_two().size() > 0)
                        storeHomeTwoAdapter.setHeaderView(View.inflate(getActivity(), R.layout.store_head_2, null));
                    break;
                case 2:
                    storeHomeTwoAdapter = new StoreHomeTwoAdapter(R.layout.item_store_home_two_3, store.getRecom_two());
                    if (store.getRecom_two().size() > 0)
                        storeHomeTwoAdapter.setHeaderView(View.inflate(getActivity(), R.layout.store_head_3, null));

                    break;
                case 1:
                    storeHomeTwoAdapter = new StoreHomeTwoAdapter(R.layout.item_store_home_two, store.getRecom_two());
                    storeHomeTwoAdapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_normal, null));
                    break;
                default:
                    storeHomeTwoAdapter = new StoreHomeTwoAdapter(R.layout.item_store_home_two, store.getRecom_two());
                    break;
            }
            storeHomeTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Either buy button id leads to the same detail screen for the tapped
                        // item's gid.
                        case R.id.tv_buy_center:
                        case R.id.tv_buy:
                            List<Store.Recom_two> data1 = adapter.getData();
                            gid = data1.get(position).getGid();
                            Intent intent = new Intent(_mActivity, GoodsDetailActivity.class);
                            intent.putExtra("gid", String.valueOf(gid));
                            startActivity(intent);
                            break;
                    }

                }
            });
            mRecycler2.setAdapter(storeHomeTwoAdapter);
        } else if (storeHomeTwoAdapter != null) {
            // Later responses replace the grid's data without rebuilding the adapter or its
            // listener.
            storeHomeTwoAdapter.setNewData(store.getRecom_two());
        }
    }

    private void darkenBackground(Float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * These StoreView callbacks are part of the interface and have empty bodies here.
     */
    @Override
    public void closeLoadMore(boolean isSuccess) {
    }

    @Override
    public void closeRefresh(boolean isSuccess) {

    }

    @Override
    public void showGoodSearchCategory(List<GoodSearchCategory> bean) {

    }

    @Override
    public void onGoodsSuccess(List<GoodsBean.GoodsList> goodsList) {

    }

    @Override
    public void onSpecSuccess(List<SpecBean> specList) {
        // Acts only when Utils.isNullOrEmpty reports no specs. A logged-in user goes straight to
        // the order form for the last tapped gid, with quantity 1 and an empty item_id. A guest is
        // sent to login instead. A non-empty spec list does nothing here.
        if (Utils.isNullOrEmpty(specList)) {
            if (App.getInstance().isLogin()) {
                if (btnType.equals("pay")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", String.valueOf(gid));
                    bundle.putString("goods_num", String.valueOf(1));
                    bundle.putString("item_id", "");
                    startActivity(WriteOrderActivity.class, bundle);
                }
            } else {
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void onSpecPriceSuccess(SpecPriceBean specPriceBean) {

    }

    @Override
    public void onCollect(boolean isSuccess) {
    }

    /**
     * Banner image loader: the banner passes back each element of the list given to setImages, so
     * path is cast to Store.Images. Its getImg value is loaded with Glide and stretched with
     * FIT_XY to fill the slot.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Store.Images url = (Store.Images) path;
            Glide.with(context)
                    .load(url.getImg())
                    .into(imageView);
        }
    }


}
