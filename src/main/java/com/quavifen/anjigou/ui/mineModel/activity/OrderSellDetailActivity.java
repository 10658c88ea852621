/*
 * Shows one store-side order in full and lets the seller act on its shipping. The extras supply
 * the order number and the store id. bindView asks OrderPresenter for the order detail and the
 * shipment list, and the presenter answers through showStoreOrderDetailed and showShipList, which
 * fill the page. The shipping and logistics buttons open other screens with request code 101, and
 * onActivityResult repeats both requests so the page matches any change made there. The OrderView
 * callbacks for buyer order lists, buyer details and list paging are left empty because they do
 * nothing on this screen.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.OrderDetailed;
import com.quavifen.anjigou.bean.Orderlist;
import com.quavifen.anjigou.bean.ShippingList;
import com.quavifen.anjigou.bean.StoreOrderDetailed;
import com.quavifen.anjigou.bean.StoreOrderlist;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.OrderSellDetailGoodsAdapter;
import com.quavifen.anjigou.ui.mineModel.adapter.SellShipAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.OrderPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.OrderView;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.statusBar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class OrderSellDetailActivity extends BaseActivity<OrderPresenter> implements OrderView {
    /**
     * The views below are assigned by OrderSellDetailActivity_ViewBinding. It looks each one up by
     * its id and throws if any is missing from the layout.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_shipping_price)
    TextView tvShippingPrice;
    @BindView(R.id.tv_invoice_price)
    TextView tvInvoicePrice;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_autocanceltime)
    TextView tvAutocanceltime;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.add_shipping_btn)
    TextView addShippingBtn;
    @BindView(R.id.shipping_btn)
    TextView shippingBtn;
    @BindView(R.id.comment_btn)
    TextView commentBtn;
    @BindView(R.id.edit_shipping_btn)
    TextView editShippingBtn;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.ll_ship)
    LinearLayout llShip;
    @BindView(R.id.tv_payway)
    TextView tvPayway;
    @BindView(R.id.tv_gift_points)
    TextView tvGiftPoints;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_shippingtime)
    TextView tvShippingtime;
    @BindView(R.id.tv_confirmtime)
    TextView tvConfirmtime;
    @BindView(R.id.tv_usernote)
    TextView tvUsernote;
    @BindView(R.id.after_sale_btn)
    TextView afterSaleBtn;
    @BindView(R.id.rv_back)
    RelativeLayout rvBack;

    /**
     * Rebuilt on every call to showStoreOrderDetailed, so it always holds the goods from the
     * latest load.
     */
    private OrderSellDetailGoodsAdapter orderDetailGoodsAdapter;
    /**
     * Rebuilt for each non-empty shipment list. When a later list is empty, the section is hidden
     * but the old adapter stays.
     */
    private SellShipAdapter sellShipAdapter;

    /**
     * Order number from the extras. It is sent with both presenter requests and to each shipping,
     * logistics and evaluation screen opened from here.
     */
    private String ordersn;
    /**
     * Store id from the extras, or 0 when absent. It is used for the shipment list request and the
     * logistics screen.
     */
    private int store_id;
    /**
     * Latest detail passed to showStoreOrderDetailed.
     */
    private StoreOrderDetailed mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_sell_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString yields null when the key is missing, and that null is then passed on to both
        // presenter requests.
        ordersn = extras.getString("ordersn");
        store_id = extras.getInt("store_id", 0);
    }

    @Override
    protected void bindView() {
        rvBack.setOnClickListener(view -> finish());
        StatusBarUtils.setPaddingSmart(mContext, ll);
        // onActivityResult issues these same two requests again, so keep both places in step if a
        // request changes.
        mPresenter.getstoreOrderDetailed(ordersn);
        mPresenter.getShippingList(ordersn, store_id);
    }


    /**
     * Each call creates a new layout manager and adapter, so a reload replaces the whole goods
     * list instead of adding to it. Nested scrolling is turned off so that the list moves with the
     * scrolling page around it rather than scrolling on its own.
     */
    private void initGoodsRv(List<StoreOrderDetailed.Order_goods> order_goods, int order_status) {
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setHasFixedSize(true);
        rvItem.setNestedScrollingEnabled(false);
        // The adapter receives the numeric order status along with the goods. The status text
        // shown to the seller comes from a separate field.
        orderDetailGoodsAdapter = new OrderSellDetailGoodsAdapter(order_goods, order_status);
        orderDetailGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<StoreOrderDetailed.Order_goods> data = adapter.getData();
                // The goods id is an int in the bean but travels as a String extra. For example,
                // 352 is sent as "352" under the key gid.
                int gid = data.get(position).getGoods_id();
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("gid", String.valueOf(gid));//id  string
                mContext.startActivity(intent);
            }
        });
        orderDetailGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<StoreOrderDetailed.Order_goods> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_btn:
                        data.get(position).getStatus();
                        break;
                }
            }
        });
        rvItem.setAdapter(orderDetailGoodsAdapter);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void closeLoadMore(boolean close) {

    }

    @Override
    public void closeRefresh(boolean close) {

    }

    @Override
    public void showOrderList(ArrayList<Orderlist> orderList) {

    }

    @Override
    public void showOrderDetailed(OrderDetailed data) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showStoreOrderDetailed(StoreOrderDetailed data) {
        mData = data;
        int status = data.getOrder_status();
        tvOrderType.setText(data.getOrder_status_desc());
        initGoodsRv(data.getOrder_goods(), status);
        // Each action button shows only when its flag equals exactly 1. Any other value, such as 0
        // or 2, hides it.
        addShippingBtn.setVisibility((data.getAdd_shipping_btn() == 1) ? View.VISIBLE : View.GONE);
        shippingBtn.setVisibility((data.getShipping_btn() == 1) ? View.VISIBLE : View.GONE);
        commentBtn.setVisibility((data.getComment_btn() == 1) ? View.VISIBLE : View.GONE);
        tvConsignee.setText(data.getConsignee());
        tvMobile.setText(data.getMobile());
        tvAddress.setText(data.getAddress());
        tvStoreName.setText("订单编号：" + data.getOrder_sn());
        tvSelf.setVisibility(View.GONE);
        tvTotalAmount.setText("¥" + data.getTotal_amount());
        tvShippingPrice.setText("¥" + data.getShipping_price());
        tvInvoicePrice.setText("¥" + data.getInvoice_money());
        // Deductions get a minus prefix. The activity discount row always shows a fixed zero
        // whatever the order holds.
        tvCouponPrice.setText("-¥" + data.getCoupon_price());
        tvActivity.setText("-¥0.00");
        tvIntegralMoney.setText("-¥" + data.getIntegral_money());
        // The shown amount is order_amount plus user_money, both parsed from strings. For example,
        // "88.50" and "11.50" give 100.0, which is displayed as ¥100.00. A null or non-numeric
        // string throws before anything below this line is set.
        float money = Float.parseFloat(data.getOrder_amount()) + Float.parseFloat(data.getUser_money());
        // %.2f follows the device's default locale, so some locales show a decimal comma instead
        // of a point.
        tvOrderAmount.setText(String.format("¥%.2f", money));
        tvOrder.setText("订单编号：" + data.getOrder_sn());
        tvGiftPoints.setText("积分：" + data.getGift_points());

        // An empty time hides its row, and a present time shows it again, so later reloads
        // reflect the current times. A null time throws.
        if (data.getAdd_time().isEmpty()) {
            tvAddtime.setVisibility(View.GONE);
        } else {
            tvAddtime.setVisibility(View.VISIBLE);
            tvAddtime.setText("创建时间：" + data.getAdd_time());
        }
        if (data.getPay_time().isEmpty()) {
            tvPaytime.setVisibility(View.GONE);
        } else {
            tvPaytime.setVisibility(View.VISIBLE);
            tvPaytime.setText("付款时间：" + data.getPay_time());
        }
        if (data.getShipping_time().isEmpty()) {
            tvShippingtime.setVisibility(View.GONE);
        } else {
            tvShippingtime.setVisibility(View.VISIBLE);
            tvShippingtime.setText("发货时间：" + data.getShipping_time());
        }
        if (data.getConfirm_time().isEmpty()) {
            tvConfirmtime.setVisibility(View.GONE);
        } else {
            tvConfirmtime.setVisibility(View.VISIBLE);
            tvConfirmtime.setText("确认收货时间：" + data.getConfirm_time());
        }
        // A null note appears as the text null after the prefix, because string concatenation
        // converts it that way.
        tvUsernote.setText("备注：" + data.getUser_note());
    }

    @Override
    public void showShipList(List<ShippingList> data) {
        // A null or empty list hides the whole shipment section. Otherwise a new adapter replaces
        // any earlier one.
        if (!Utils.isNullOrEmpty(data)) {
            llShip.setVisibility(View.VISIBLE);
            mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            mRecycler.setHasFixedSize(true);
            mRecycler.setNestedScrollingEnabled(false);
            sellShipAdapter = new SellShipAdapter(data);
            sellShipAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_normal, null));
            sellShipAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<ShippingList> shippingLists = adapter.getData();
                    switch (view.getId()) {
                        // Opens the shipping editor for the tapped row, passing that shipment's id
                        // as delivery_id along with the order number.
                        case R.id.tv_change:
                            Intent intent = new Intent(mContext, UpLoadStoreOrderActivity.class);
                            intent.putExtra("ordersn", ordersn);
                            intent.putExtra("delivery_id", shippingLists.get(position).getId());
                            startActivityForResult(intent, 101);
                            break;
                    }
                }
            });
            mRecycler.setAdapter(sellShipAdapter);
        } else {
            llShip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the click handler once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves five views. Each view's listener is installed by the binding class and is
     * debounced, so a quick repeat tap is ignored.
     */
    @OnClick({R.id.add_shipping_btn, R.id.shipping_btn, R.id.comment_btn, R.id.edit_shipping_btn, R.id.send_btn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Adding a shipment sends only the order number. The change button on each shipment
            // row also sends that shipment's id.
            case R.id.add_shipping_btn:
                intent = new Intent(mContext, UpLoadStoreOrderActivity.class);
                intent.putExtra("ordersn", ordersn);
                startActivityForResult(intent, 101);
                break;
            case R.id.shipping_btn:
                // The logistics screen gets store_id as well as the order number.
                intent = new Intent(mContext, LogisticsActivity.class);
                intent.putExtra("ordersn", ordersn);
                intent.putExtra("store_id", store_id);
                startActivityForResult(intent, 101);
                break;
            case R.id.comment_btn:
                // The evaluation screen is started without a request code, so coming back from it
                // does not trigger onActivityResult or a reload.
                intent = new Intent(mContext, EvaluationManageActivity.class);
                intent.putExtra("ordersn", ordersn);
                startActivity(intent);
                break;
            case R.id.edit_shipping_btn:
                intent = new Intent(mContext, UpLoadStoreOrderActivity.class);
                intent.putExtra("ordersn", ordersn);
                intent.putExtra("delivery_id", true);
                startActivityForResult(intent, 101);
                break;
            case R.id.send_btn:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail and its shipments reload on every return, for any request or result code,
        // including a cancel.
        mPresenter.getstoreOrderDetailed(ordersn);
        mPresenter.getShippingList(ordersn, store_id);
    }

    @Override
    public void showStoreOrderList(ArrayList<StoreOrderlist> list) {

    }
}
