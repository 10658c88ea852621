/*
 * Shows the seller's store orders for one order status in a pull-to-refresh list, and opens
 * detail, logistics, shipping or evaluation screens from each row. Every load goes through the
 * same presenter call with the current status and search fields. The boolean argument is true for
 * the first load, refresh, search and return from a child screen, and false for load-more. The
 * presenter reports back through showStoreOrderList, closeRefresh and closeLoadMore. update swaps
 * in new filters and reloads, and onActivityResult reloads with the filters it already has.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.OrderDetailed;
import com.quavifen.anjigou.bean.Orderlist;
import com.quavifen.anjigou.bean.SearchDate;
import com.quavifen.anjigou.bean.ShippingList;
import com.quavifen.anjigou.bean.StoreOrderDetailed;
import com.quavifen.anjigou.bean.StoreOrderlist;
import com.quavifen.anjigou.ui.mineModel.activity.EvaluationManageActivity;
import com.quavifen.anjigou.ui.mineModel.activity.LogisticsActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderSellDetailActivity;
import com.quavifen.anjigou.ui.mineModel.activity.UpLoadStoreOrderActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.MyOrderSellAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.OrderPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.OrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售订单
 */
public class OrderSellFragment extends BaseFragment<OrderPresenter> implements OrderView {


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private MyOrderSellAdapter myOrderSellAdapter;
    /**
     * The search fields start empty and are sent as they are. update replaces each with the
     * SearchDate value, turning null into "".
     */
    private String search_key = "";
    private String consignee = ""; //收货人
    private String end_time = "";      //结束时间
    private String mobile = "";        //手机号
    private String start_time = "";        //开始时间
    private String time_frame = "";
    /**
     * Read from the "type" argument, defaulting to 0, and overwritten by update.
     */
    private int type;  //订单状态


    /**
     * Stores typeid under the "type" key, which getBundleExtras reads back when the fragment is
     * created.
     */
    public static OrderSellFragment newInstance(int typeid) {
        Bundle args = new Bundle();
        OrderSellFragment fragment = new OrderSellFragment();
        args.putInt("type", typeid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        type = bundle.getInt("type", 0);
    }

    @Override
    protected void initView() {
        // Starts the first load as soon as the views exist, passing true just as onRefresh does.
        mPresenter.getStoreOrderlist(type, search_key, true, consignee, mobile, start_time, end_time, time_frame);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // false is the only difference from a refresh. It lets the presenter tell a
                // next-page request from a reload.
                mPresenter.getStoreOrderlist(type, search_key, false, consignee, mobile, start_time, end_time, time_frame);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getStoreOrderlist(type, search_key, true, consignee, mobile, start_time, end_time, time_frame);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it needs the inflated view. The Unbinder
        // is kept so onDestroyView can release the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void closeRefresh(boolean isRefresh) {
        // The null check skips presenter callbacks that arrive after the view has been unbound.
        if (refreshLayout != null) {
            if (isRefresh) {
                // Jumps back to the top only when the refresh succeeded, so the reloaded list is
                // seen from its start.
                mRecycler.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(isRefresh);
        }
    }

    @Override
    public void closeLoadMore(boolean isLoadMore) {

        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(isLoadMore);
            // A false result also marks the footer as having no more data, so further load-more
            // gestures stop firing.
            if (!isLoadMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showOrderList(ArrayList<Orderlist> list) {

    }

    @Override
    public void showShipList(List<ShippingList> list) {

    }

    @Override
    public void showOrderDetailed(OrderDetailed bean) {

    }

    @Override
    public void showStoreOrderList(ArrayList<StoreOrderlist> list) {

        // The first result builds the layout manager, adapter, empty view and click listeners
        // once. Later results only replace the adapter's data.
        if (myOrderSellAdapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
            mRecycler.setHasFixedSize(true);
            mRecycler.setNestedScrollingEnabled(true);

            myOrderSellAdapter = new MyOrderSellAdapter(list);
            myOrderSellAdapter.setEmptyView(View.inflate(_mActivity, R.layout.empty_normal, null));
            //订单列表的item点击事件
            myOrderSellAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Reads rows from the adapter rather than the first list, so positions still match
                // after setNewData has swapped the data.
                List<StoreOrderlist> data = adapter.getData();
                Intent intent = new Intent(getActivity(), OrderSellDetailActivity.class);
                intent.putExtra("ordersn", data.get(position).getOrder_sn());
                intent.putExtra("store_id", data.get(position).getStore_id());
                // Request code 101 is not checked on return. onActivityResult reloads after any
                // screen opened with startActivityForResult.
                startActivityForResult(intent, 101);
            });
            //订单状态列表的item的button
            myOrderSellAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<StoreOrderlist> data = adapter.getData();
                    switch (view.getId()) {
                        case R.id.shipping_btn:
                            Intent intent = new Intent(_mActivity, LogisticsActivity.class);
                            intent.putExtra("ordersn", data.get(position).getOrder_sn());
                            intent.putExtra("store_id", data.get(position).getStore_id());
                            startActivityForResult(intent, 101);
                            break;
                        case R.id.send_btn:
                            // The shipping screen gets only the order number, unlike the detail
                            // and logistics screens, which also get store_id.
                            intent = new Intent(_mActivity, UpLoadStoreOrderActivity.class);
                            intent.putExtra("ordersn", data.get(position).getOrder_sn());
                            startActivityForResult(intent, 101);
                            break;
                        case R.id.comment_btn:
                            intent = new Intent(_mActivity, EvaluationManageActivity.class);
                            intent.putExtra("ordersn", data.get(position).getOrder_sn());
                            // Started without a result request, so coming back from evaluation
                            // does not trigger a reload.
                            startActivity(intent);
                            break;
                    }
                }
            });
            mRecycler.setAdapter(myOrderSellAdapter);
        } else {
            myOrderSellAdapter.setNewData(list);
        }
    }

    @Override
    public void showStoreOrderDetailed(StoreOrderDetailed bean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情、物流、发货页回来时重新加载
        mPresenter.getStoreOrderlist(type, search_key, true, consignee, mobile, start_time, end_time, time_frame);
    }


    /**
     * Each search field becomes "" when SearchDate holds null. The status comes from getTypeid,
     * and a reload follows straight after.
     */
    public void update(SearchDate searchDate) {
        search_key = searchDate.getSearch_key() != null ? searchDate.getSearch_key() : "";
        consignee = searchDate.getConsignee() != null ? searchDate.getConsignee() : "";
        end_time = searchDate.getEnd_time() != null ? searchDate.getEnd_time() : "";
        mobile = searchDate.getMobile() != null ? searchDate.getMobile() : "";
        start_time = searchDate.getStart_time() != null ? searchDate.getStart_time() : "";
        time_frame = searchDate.getTime_frame() != null ? searchDate.getTime_frame() : "";
        // A null typeid becomes "0", which is 0. A string such as "3" gives status 3. A
        // non-numeric string makes Integer.parseInt throw NumberFormatException before any reload.
        type = Integer.parseInt(searchDate.getTypeid() != null ? searchDate.getTypeid() : "0");
        mPresenter.getStoreOrderlist(type, search_key, true, consignee, mobile, start_time, end_time, time_frame);

    }

}
