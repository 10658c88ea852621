/*
 * Shows a paged, filterable list of the user's orders and lets each row trigger order actions.
 * Every load goes through OrderPresenter.getOrderlist with the current type, filter strings and
 * prom_type. The boolean is true for the first load, pull-to-refresh, showSuccess, returning
 * results and update, and false only for load-more. The presenter answers through showOrderList,
 * which builds the adapter and its click handlers on first use, and through closeRefresh and
 * closeLoadMore. Row buttons either open another screen for a result, which triggers a reload, or
 * run orderhandle or againOrder through the presenter.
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
import com.quavifen.anjigou.bean.SubmitOrder;
import com.quavifen.anjigou.ui.homeModel.activity.PayActivity;
import com.quavifen.anjigou.ui.mineModel.activity.CommentActivity;
import com.quavifen.anjigou.ui.mineModel.activity.LogisticsActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderDetailActivity;
import com.quavifen.anjigou.ui.mineModel.activity.PintuanShareActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.MyOrderAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.OrderPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.OrderView;
import com.quavifen.anjigou.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderView {
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.mRecycler)
  RecyclerView mRecycler;
  Unbinder unbinder;
  /**
   * Filter values sent with every request; they start empty, and only update changes them, turning
   * any null from SearchDate into an empty string.
   */
  private String search_key = "";
  private int type;
  private String consignee = "";
  private String end_time = "";
  private String mobile = "";
  private String start_time = "";
  private String time_frame = "";
  private MyOrderAdapter myOrderAdapter;
  /**
   * Set only from the arguments, with an empty string as the default; update keeps it, so a
   * fragment stays on one prom_type.
   */
  private String prom_type;

  /**
   * type and promType travel through the arguments so that getBundleExtras can read them back.
   */
  public static OrderFragment newInstance(int type, String promType) {
    Bundle bundle = new Bundle();
    OrderFragment fragment = new OrderFragment();
    bundle.putInt("type", type);
    bundle.putString("prom_type", promType);
    fragment.setArguments(bundle);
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
  protected void getBundleExtras(Bundle extras) {
    type = extras.getInt("type", 0);
    prom_type = extras.getString("prom_type", "");
  }

  @Override
  protected void initView() {
    // The first page is requested before the listener is attached; the list view itself is only
    // set up when the first showOrderList arrives.
    mPresenter.getOrderlist(type, search_key, true, consignee, mobile, start_time, end_time, time_frame,prom_type);
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Only load-more passes false; every other call in this class passes true.
        mPresenter.getOrderlist(type, search_key, false, consignee, mobile, start_time, end_time, time_frame,prom_type);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.getOrderlist(type, search_key, true, consignee, mobile, start_time, end_time, time_frame,prom_type);
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void closeRefresh(boolean success) {
    // refreshLayout and mRecycler are null once unbind has run, so a presenter reply that arrives
    // after onDestroyView is dropped here.
    if (refreshLayout != null) {
      if (success) {
        // A successful refresh jumps back to the top of the list.
        mRecycler.scrollToPosition(0);
      }
      refreshLayout.finishRefresh(success);
    }
  }

  @Override
  public void closeLoadMore(boolean success) {
    if (refreshLayout != null) {
      refreshLayout.finishLoadMore(success);
      // A failed load-more is handled like reaching the end: the footer is switched to its
      // no-more-data state.
      if (!success) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }

  @Override
  public void showOrderList(ArrayList<Orderlist> orderList) {
    // The layout manager, empty view, adapter and both click listeners are set up on the first
    // response; later responses only swap the data.
    if (myOrderAdapter == null) {
      mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
      mRecycler.setHasFixedSize(true);
      mRecycler.setNestedScrollingEnabled(true);
      myOrderAdapter = new MyOrderAdapter(orderList);
      myOrderAdapter.setEmptyView(View.inflate(_mActivity, R.layout.empty_normal, null));
      // Opens the order detail for the tapped row with request code 101; onActivityResult reloads
      // the list when it returns.
      myOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
        List<Orderlist> data = adapter.getData();
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("ordersn", data.get(position).getOrdersn());
        intent.putExtra("prom_type", data.get(position).getProm_type());
        startActivityForResult(intent, 101);
      });
      myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          // Rows are read from the adapter at tap time, and the dialog callbacks below use the
          // same list and position when confirmed.
          List<Orderlist> data = adapter.getData();
          switch (view.getId()) {
            //去支付
            case R.id.pay_btn:
              // The payment screen gets a SubmitOrder built from this row's time, pay amount,
              // order number and source, plus a fixed is_master_order flag.
              SubmitOrder submitOrder = new SubmitOrder();
              submitOrder.setTime(data.get(position).getTime());
              submitOrder.setMoney(data.get(position).getPaymoney());
              submitOrder.setOrdersn(data.get(position).getOrdersn());
              submitOrder.setSource(data.get(position).getSouce());
              Bundle bundle = new Bundle();
              bundle.putSerializable("submitOrder", submitOrder);
              bundle.putString("is_master_order", "2");
              startActivityForResult(PayActivity.class, bundle, 101);
              break;
            //删除
            case R.id.del_btn:
              CommonDialog commonDialog1 = new CommonDialog(_mActivity);
              commonDialog1.title("您确定要删除订单么?");
              commonDialog1.setOnCallBack(new CommonDialog.OnCallBack() {
                @Override
                public void onCancel() {
                  commonDialog1.dismiss();
                }

                @Override
                public void onConfirm() {
                  // Order actions are told apart by the second argument: 3 here for delete, 1 for
                  // cancel and 2 for confirm receipt. The presenter call runs only on confirm, and
                  // cancel just closes the dialog.
                  mPresenter.orderhandle(data.get(position).getOrdersn(), 3);
                  commonDialog1.dismiss();
                }
              });
              commonDialog1.show();
              break;
            //取消
            case R.id.cancel_btn:
              CommonDialog commonDialog = new CommonDialog(_mActivity);
              commonDialog.title("您确定要取消订单么?");
              commonDialog.setOnCallBack(new CommonDialog.OnCallBack() {
                @Override
                public void onCancel() {
                  commonDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                  mPresenter.orderhandle(data.get(position).getOrdersn(), 1);
                  commonDialog.dismiss();
                }
              });
              commonDialog.show();
              break;
            //再来一单
            case R.id.again_btn:
              // Runs without a confirmation dialog, unlike delete, cancel and receive.
              mPresenter.againOrder(data.get(position).getOrdersn());
              break;
            //查看物流
            case R.id.shipping_btn:
              Intent intent = new Intent(_mActivity, LogisticsActivity.class);
              intent.putExtra("ordersn", data.get(position).getOrdersn());
              startActivityForResult(intent, 101);
              break;
            //确认收货
            case R.id.receive_btn:
              CommonDialog commonDialog2 = new CommonDialog(_mActivity);
              commonDialog2.title("您确定要确认收货么?");
              commonDialog2.setOnCallBack(new CommonDialog.OnCallBack() {
                @Override
                public void onCancel() {
                  commonDialog2.dismiss();
                }

                @Override
                public void onConfirm() {
                  mPresenter.orderhandle(data.get(position).getOrdersn(), 2);
                  commonDialog2.dismiss();
                }
              });
              commonDialog2.show();
              break;
            //邀请好友拼团
            case R.id.invite_btn:
              Intent intent1 = new Intent(_mActivity, PintuanShareActivity.class);
              Orderlist orderlist = data.get(position);
              String qr_code = orderlist.getQr_code();
              // Only the first goods entry is shared, so this row's goods list must not be empty
              // or get(0) throws.
              Orderlist.Order order = orderlist.getGoodslist().get(0);
              intent1.putExtra("qr_code", qr_code);
              intent1.putExtra("goods_name", order.getGoods_name());
              intent1.putExtra("specname", order.getSpecname());
              intent1.putExtra("price", order.getPrice());
              // Started without a result, so coming back from the share screen does not reload the
              // list.
              startActivity(intent1);
              break;
            //评价
            case R.id.comment_btn:
              Intent intent2 = new Intent(_mActivity, CommentActivity.class);
              intent2.putExtra("ordersn", data.get(position).getOrdersn());
              startActivityForResult(intent2, 101);
              break;
            //点击item
            case R.id.rv_item:
              // Same target and extras as the plain item click above, for taps on the rv_item
              // child view.
              Intent intent3 = new Intent(getActivity(), OrderDetailActivity.class);
              intent3.putExtra("ordersn", data.get(position).getOrdersn());
              intent3.putExtra("prom_type", data.get(position).getProm_type());
              startActivityForResult(intent3, 101);
              break;
          }
        }
      });
      mRecycler.setAdapter(myOrderAdapter);
    } else {
      // Later responses replace the whole adapter list, so on load-more the presenter must pass
      // every order to show, not just the new page.
      myOrderAdapter.setNewData(orderList);
    }
  }

  @Override
  public void showError(String msg) {
    super.showError(msg);
  }

  @Override
  public void showSuccess() {
    // Reloads the list from the top after the presenter reports success.
    mPresenter.getOrderlist(type, search_key, true, consignee, mobile, start_time, end_time, time_frame,prom_type);
  }

  @Override
  public void showOrderDetailed(OrderDetailed orderDetailed) {

  }

  @Override
  public void showShipList(List<ShippingList> shipList) {

  }

  @Override
  public void showStoreOrderList(ArrayList<StoreOrderlist> orderList) {

  }

  @Override
  public void showStoreOrderDetailed(StoreOrderDetailed orderDetailed) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every returning screen reloads from the top, whatever requestCode and resultCode are.
    mPresenter.getOrderlist(type, search_key, true, consignee, mobile, start_time, end_time, time_frame,prom_type);
  }

  public void update(SearchDate searchDate) {
    // Null fields become empty strings so requests never carry null filters.
    search_key = searchDate.getSearch_key() != null ? searchDate.getSearch_key() : "";
    consignee = searchDate.getConsignee() != null ? searchDate.getConsignee() : "";
    end_time = searchDate.getEnd_time() != null ? searchDate.getEnd_time() : "";
    mobile = searchDate.getMobile() != null ? searchDate.getMobile() : "";
    start_time = searchDate.getStart_time() != null ? searchDate.getStart_time() : "";
    time_frame = searchDate.getTime_frame() != null ? searchDate.getTime_frame() : "";
    // A missing typeid means 0, and a non-numeric one makes Integer.parseInt throw
    // NumberFormatException before any request. For example, typeid "2" sets type to 2, which
    // later refreshes and load-mores keep using.
    String typeid = searchDate.getTypeid() != null ? searchDate.getTypeid() : "0";
    type = Integer.parseInt(typeid);
    mPresenter.getOrderlist(type, search_key, true, consignee, mobile, start_time, end_time, time_frame,prom_type);
  }

}
