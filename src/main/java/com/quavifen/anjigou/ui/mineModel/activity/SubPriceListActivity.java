/*
 * Lists the user's bargains with pull-to-refresh and load-more: bindView asks the presenter for
 * the list with true, and the refresh layout asks again with true on refresh or with false on
 * load-more. The presenter answers through showBarginList, which fills the adapter, and through
 * closeRefresh and closeLoadMore, which end the refresh layout's animations. Tapping a row opens
 * SubPriceActivity for that bargain, while the invite and pay buttons inside a row open
 * ShareActivity or WriteOrderActivity. The single-bargain callbacks of the shared view interface
 * are left empty.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.BarginInfo;
import com.quavifen.anjigou.bean.BarginList;
import com.quavifen.anjigou.bean.BarginLog;
import com.quavifen.anjigou.ui.homeModel.activity.WriteOrderActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.SubPriceAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.SubPricePresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.SubPriceView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SubPriceListActivity extends BaseActivity<SubPricePresenter> implements SubPriceView {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created on the first showBarginList call and null before it.
     */
    private SubPriceAdapter subPriceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_price_list;
    }


    @Override
    protected void getBundleExtras(Bundle data) {

    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> {
            finish();
        });
        // Same flag as a refresh; load-more below is the only caller that passes false.
        mPresenter.getBargainList(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBargainList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBargainList(true);
            }
        });
    }

    @Override
    protected SubPricePresenter createPresenter() {
        return new SubPricePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void closeRefresh(boolean isSucceed) {
        // Skipped when refreshLayout is null, such as after its binding has been cleared.
        if(refreshLayout!=null){
            refreshLayout.finishRefresh(isSucceed);
            if(isSucceed){
                // After a successful refresh the list jumps to its top so the reloaded first items
                // are in view.
                mRecycler.scrollToPosition(0);
            }

        }

    }

    @Override
    public void closeLoadMore(boolean hasMoreData) {
        if(refreshLayout!=null){
            // hasMoreData is passed as finishLoadMore's success argument; when it is false,
            // finishLoadMoreWithNoMoreData also puts the footer into its no-more-data state so
            // load-more stops being offered.
            refreshLayout.finishLoadMore(hasMoreData);
            if(!hasMoreData){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void getBgInfoSuccess(BarginInfo data) {

    }

    @Override
    public void showBarLogList(ArrayList<BarginLog> data) {

    }

    @Override
    public void showBarginList(ArrayList<BarginList> list) {
        // The first delivery sets up the RecyclerView, adapter, listeners and empty view; later
        // deliveries only swap the data.
        if (subPriceAdapter == null) {
            mRecycler.setNestedScrollingEnabled(true);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mRecycler.setHasFixedSize(true);
            subPriceAdapter = new SubPriceAdapter(list);
            subPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Read from the adapter's current data so the item matches the tapped row even
                    // after setNewData has replaced the list.
                    BarginList barginList=(BarginList) adapter.getData().get(position);
                    Intent intent = new Intent(mContext, SubPriceActivity.class);
                    intent.putExtra("bar_id", String.valueOf(barginList.getBarid()));
                    // Request code 101 marks this launch if a result comes back.
                    startActivityForResult(intent, 101);
                }
            });
            subPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List data = adapter.getData();
                    BarginList barginList = (BarginList) data.get(position);
                    // Only invite_btn and pay_btn are handled; clicks from any other child view do
                    // nothing.
                    switch (view.getId()) {
                        case R.id.invite_btn:
                            Intent intent = new Intent(mContext, ShareActivity.class);
                            // Here the share screen gets the QR code under "url", whereas
                            // SubPriceActivity sends a BarginInfo under "data".
                            intent.putExtra("url", barginList.getQr_code());
                            startActivity(intent);
                            break;
                        case R.id.pay_btn:
                            Bundle bundle = new Bundle();
                            // Numeric fields are turned into strings because the order screen is
                            // given every value as a string extra, as SubPriceActivity does.
                            bundle.putString("goods_id", String.valueOf(barginList.getGid()));
                            bundle.putString("goods_num", String.valueOf(barginList.getGoods_num()));
                            bundle.putString("bar_id", String.valueOf(barginList.getBarid()));
                            bundle.putString("action", "kanjia");
                            startActivity(WriteOrderActivity.class, bundle);
                            break;
                    }
                }
            });
            // The adapter shows this view in place of rows whenever the list has no items.
            subPriceAdapter.setEmptyView(View.inflate(this, R.layout.empty_normal, null));
            mRecycler.setAdapter(subPriceAdapter);
        } else {
            subPriceAdapter.setNewData(list);
        }
    }
}
