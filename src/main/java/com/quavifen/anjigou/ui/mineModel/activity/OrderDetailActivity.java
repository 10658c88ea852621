/*
 * Shows one order's details and lets the user act on it: pay, cancel, confirm receipt, delete,
 * reorder, track shipping, comment, share an invite, or start a return for one goods line. The
 * order number and prom_type come from the launch extras, and bindView asks the presenter for the
 * order. The presenter answers through showOrderDetailed, which stores the result in mData and
 * fills every section of the screen. The click handlers read ordersn and mData, so the pay and
 * invite buttons rely on that first response having arrived. The comment and return screens are
 * opened with request code 101, and their return reloads the order.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.quavifen.anjigou.bean.SubmitOrder;
import com.quavifen.anjigou.ui.homeModel.activity.PayActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.HeadAdapter;
import com.quavifen.anjigou.ui.mineModel.adapter.OrderDetailGoodsAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.OrderPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.OrderView;
import com.quavifen.anjigou.util.statusBar.StatusBarUtils;
import com.quavifen.anjigou.widget.dialog.CommonDialog;
import com.quavifen.anjigou.widget.popupwindow.ReasonPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.rv_back)
    RelativeLayout rvBack;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    @BindView(R.id.again_btn)
    TextView againBtn;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.comment_btn)
    TextView commentBtn;
    @BindView(R.id.del_btn)
    TextView delBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.receive_btn)
    TextView receiveBtn;
    @BindView(R.id.shipping_btn)
    TextView shippingBtn;
    @BindView(R.id.invite_btn)
    TextView inviteBtn;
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
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order)
    TextView tvOrder;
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
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_autocanceltime)
    TextView tvAutocanceltime;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.rvPtHead)
    RecyclerView rvPtHead;
    @BindView(R.id.tv_pt_title)
    TextView tvPtTitle;
    @BindView(R.id.tv_pt_logo)
    TextView tvPtLogo;
    @BindView(R.id.ll_pintuan)
    LinearLayout llPintuan;

    /**
     * End time passed on to the goods adapter; copied from the order only when prom_type is "6",
     * otherwise it stays 0.
     */
    private int flash_end_time;

    /**
     * Rebuilt on every showOrderDetailed call, so a reload replaces the whole goods list.
     */
    private OrderDetailGoodsAdapter orderDetailGoodsAdapter;
    /**
     * Single return-type picker shared by all goods lines; each tap on a line's button installs a
     * new callback before showing it.
     */
    private ReasonPopupView reasonPopupView;
    private BasePopupView basePopupView;
    /**
     * Last order received from the presenter; null until the first showOrderDetailed call.
     */
    private OrderDetailed mData;
    /**
     * Countdown to automatic cancellation; created only for orderstatus 1 and cancelled in
     * onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    private String ordersn;
    private String orderstatus;
    private String prom_type;//拼团
    /**
     * Like flash_num and flash_end_time, read from the order only for prom_type "6" and handed to
     * the goods adapter, so it must be set before initGoodsRv runs.
     */
    private int diff = 0;  //拼团
    private int flash_num = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // prom_type defaults to an empty string when the extra is absent, so the later equals("6")
        // check gets a non-null value.
        ordersn = extras.getString("ordersn");
        prom_type = extras.getString("prom_type", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The cancel, receive and delete buttons ask for confirmation first and then call orderhandle
     * with codes 1, 2 and 3.
     */
    @OnClick({R.id.cancel_btn, R.id.pay_btn, R.id.shipping_btn, R.id.receive_btn, R.id.comment_btn, R.id.again_btn, R.id.del_btn, R.id.invite_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                CommonDialog dialog = new CommonDialog(mContext);
                dialog.title("您确定要取消订单么?");
                dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // The dialog closes after the request is sent; the screen itself is left
                        // to the presenter's callbacks.
                        mPresenter.orderhandle(ordersn, 1);
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            case R.id.pay_btn:
                // Packs the order's auto-cancel time, amount and number into a SubmitOrder so the
                // payment screen can resume paying an existing order instead of placing a new one.
                SubmitOrder submitOrder = new SubmitOrder();
                mData.getOrderinfo().getIntegral_money();
                submitOrder.setTime(mData.getOrderinfo().getAutocanceltime());
                submitOrder.setMoney(mData.getOrderinfo().getOrder_amount());
                submitOrder.setOrdersn(mData.getOrderinfo().getOrdersn());
                submitOrder.setSource("3");
                Bundle bundle = new Bundle();
                bundle.putSerializable("submitOrder", submitOrder);
                bundle.putString("is_master_order", "2");
                // Passed on so the payment screen can tell a points order from a cash order, as
                // showOrderDetailed does.
                bundle.putString("is_integral_order",mData.getOrderinfo().getIs_integral_order());
                startActivity(PayActivity.class, bundle);
                break;
            case R.id.receive_btn:
                CommonDialog dialog1 = new CommonDialog(mContext);
                dialog1.title("您确定要确认收货么?");
                dialog1.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog1.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        mPresenter.orderhandle(ordersn, 2);
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
                break;
            case R.id.shipping_btn:
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                intent.putExtra("ordersn", ordersn);
                mContext.startActivity(intent);
                break;
            case R.id.comment_btn:
                Intent intent1 = new Intent(mContext, CommentActivity.class);
                intent1.putExtra("ordersn", ordersn);
                // Request code 101 makes onActivityResult reload the order when the comment screen
                // returns.
                startActivityForResult(intent1, 101);
                break;
            case R.id.invite_btn:
                // As the order list does: the order's QR code with its first goods line.
                OrderDetailed.OrderInfo.Goodslist goods = mData.getOrderinfo().getGoodslist().get(0);
                Intent intent2 = new Intent(mContext, PintuanShareActivity.class);
                intent2.putExtra("qr_code", mData.getOrderinfo().getQr_code());
                intent2.putExtra("goods_name", goods.getGoods_name());
                intent2.putExtra("specname", goods.getSpecname());
                intent2.putExtra("price", goods.getPrice());
                startActivity(intent2);
                break;
            case R.id.again_btn:
                // Only the order number is sent; the outcome comes back through the presenter's
                // callbacks.
                mPresenter.againOrder(ordersn);
                break;
            case R.id.del_btn:
                CommonDialog dialog2 = new CommonDialog(mContext);
                dialog2.title("您确定要删除订单么?");
                dialog2.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog2.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        mPresenter.orderhandle(ordersn, 3);
                        dialog2.dismiss();
                    }
                });
                dialog2.show();
                break;
            default:
                break;
        }
    }





    @Override
    protected void bindView() {
        // The back area simply closes the screen.
        rvBack.setOnClickListener(v -> {
            finish();
        });
        StatusBarUtils.setPaddingSmart(mContext, ll);
        // Asynchronous: the order arrives later in showOrderDetailed, which fills the views set up
        // here.
        mPresenter.getOrderDetailed(ordersn);
        ArrayList<String> list = new ArrayList<>();
        // These three labels are the exact strings the return callback in initGoodsRv matches on,
        // so they must stay identical.
        list.add("仅退款");
        list.add("退货退款");
        list.add("换货");

        reasonPopupView = new ReasonPopupView(mContext, list);
        // Wraps the picker once so it can be shown many times; keyboard movement is turned off
        // because the picker only offers choices.
        basePopupView = new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(reasonPopupView);

    }

    /**
     * Sets up the goods list with the order status, the pintuan values held in fields and the
     * points flag, and handles the per-line return and invite buttons.
     */
    private void initGoodsRv(List<OrderDetailed.OrderInfo.Goodslist> goodslist, int orderStatus, String isIntegralOrder) {
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setHasFixedSize(true);
        // The list sits inside another scrolling layout, so its own nested scrolling is turned
        // off.
        rvItem.setNestedScrollingEnabled(false);
        orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(goodslist, orderStatus, prom_type, diff, flash_num, flash_end_time, isIntegralOrder);
        orderDetailGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        orderDetailGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderDetailed.OrderInfo.Goodslist> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_btn:
                        // The return picker only opens for lines whose status is 0; a tap on any
                        // other line does nothing.
                        if (data.get(position).getStatus() == 0) {
                            // The callback captures position and data, so the chosen line is the
                            // one tapped last.
                            reasonPopupView.setCallBack(new ReasonPopupView.CallBack() {
                                @Override
                                public void onCallBack(String str) {
                                    Intent intent = new Intent(mContext, ApplyReturnActivity.class);
                                    intent.putExtra("rid", data.get(position).getRid());
                                    // Turns the picker label into the ReturnType extra, for
                                    // example "仅退款" becomes "退款" and "退货退款" becomes "退货"; any
                                    // other string leaves ReturnType unset.
                                    if (str.equals("换货")) {
                                        intent.putExtra("ReturnType", "换货");
                                    } else if (str.equals("仅退款")) {
                                        intent.putExtra("ReturnType", "退款");
                                    } else if (str.equals("退货退款")) {
                                        intent.putExtra("ReturnType", "退货");
                                    }
                                    intent.putExtra("goods_status", data.get(position).getStatusdesc());
                                    // Shares request code 101 with the comment screen, so
                                    // finishing a return request also reloads the order.
                                    startActivityForResult(intent, 101);
                                }
                            });
                            basePopupView.show();
                        }
                        break;
                    case R.id.invite_btn:
                        Intent intent = new Intent(mContext, PintuanShareActivity.class);
                        // Uses the order-level QR code with the tapped line's name, spec and
                        // price, unlike the bottom invite button, which always takes the first
                        // line.
                        String qr_code = mData.getOrderinfo().getQr_code();
                        OrderDetailed.OrderInfo.Goodslist goodslist = data.get(position);
                        intent.putExtra("qr_code", qr_code);
                        intent.putExtra("goods_name", goodslist.getGoods_name());
                        intent.putExtra("specname", goodslist.getSpecname());
                        intent.putExtra("price", goodslist.getPrice());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        rvItem.setAdapter(orderDetailGoodsAdapter);
    }


    @Override
    public void showOrderList(ArrayList<Orderlist> orderlist) {

    }

    @Override
    public void showStoreOrderList(ArrayList<StoreOrderlist> orderlist) {

    }

    @Override
    public void showShipList(List<ShippingList> shippingList) {

    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer write to the views of a destroyed screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void showOrderDetailed(OrderDetailed data) {
        mData = data;
        // This local shadows the orderstatus field; only the local is used below.
        int orderstatus = data.getOrderinfo().getOrderstatus();
        if (orderstatus == 1) {
            // autocanceltime is parsed as whole seconds remaining and multiplied by 1000, so "90"
            // counts down for 90,000 ms with a tick every second.
            long timeMillis = Long.valueOf(data.getOrderinfo().getAutocanceltime()) * 1000;
            mCountDownTimer = new CountDownTimer(timeMillis, 1000) {
                String minuteText;
                private String hourText;

                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into hours, minutes and seconds: 3,725,000 ms
                    // gives hour 1, leaving 125,000 ms, then minute 2 and second 5.
                    long hour = millisUntilFinished / 1000 / 60 / 60;

                    millisUntilFinished -= hour * 1000 * 60 * 60;

                    long minute = millisUntilFinished / 1000 / 60;

                    long second = (millisUntilFinished - minute * 1000 * 60) / 1000;

                    // Hours and minutes are padded to two digits but seconds are not, so the
                    // example reads "01 : 02 : 5".
                    if (hour < 10) {
                        hourText = "0" + hour;
                    } else {
                        hourText = hour + "";
                    }
                    if (minute < 10) {
                        minuteText = "0" + minute;
                    } else {
                        minuteText = minute + "";
                    }

                    String timeText = hourText + " : " + minuteText + " : " + second;

                    tvAutocanceltime.setText(String.format("剩余%s交易关闭", timeText));
                }

                @Override
                public void onFinish() {
                    tvAutocanceltime.setText(String.format("已过期，请重新下单"));
                }
            };
            mCountDownTimer.start();

            // The label is shown only for orderstatus 1; for other statuses it keeps whatever
            // visibility the layout gives it.
            tvAutocanceltime.setVisibility(View.VISIBLE);
        }


        tvOrderType.setText(data.getOrderinfo().getStatusdesc());
        // The pintuan panel and the adapter values are filled only when prom_type is "6"; for
        // other values the panel keeps its layout visibility and the values stay 0.
        if (prom_type.equals("6")) {
            llPintuan.setVisibility(View.VISIBLE);
            diff = data.getOrderinfo().getDiff();
            flash_num = data.getOrderinfo().getFlash_num();
            flash_end_time = data.getOrderinfo().getFlash_end_time();
            // A diff of 0 leaves the title empty and marks the group as ended; otherwise the title
            // shows how many people are still needed, for example 2 gives "还差2人，即可开团成功".
            if (data.getOrderinfo().getDiff() == 0) {
                tvPtTitle.setText("");
                tvPtLogo.setText("[拼团结束]");
            } else {
                tvPtTitle.setText(String.format("还差%d人，即可开团成功", data.getOrderinfo().getDiff()));
                tvPtLogo.setText("[正在开团]");
            }
            rvPtHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvPtHead.setHasFixedSize(true);
            List<String> ulist = data.getOrderinfo().getUlist();
            // Appends one empty entry when people are still missing, so the head row shows one
            // more item than the users received; this changes the list held inside data.
            if (data.getOrderinfo().getDiff() != 0) {
                ulist.add("");
            }
            HeadAdapter headAdapter = new HeadAdapter(ulist);
            rvPtHead.setAdapter(headAdapter);
        }
        // Must run after the pintuan block above, because the adapter is built from diff,
        // flash_num and flash_end_time.
        initGoodsRv(data.getOrderinfo().getGoodslist(), orderstatus,data.getOrderinfo().getIs_integral_order());

        // Each action button is shown only when the server sends exactly 1 for it, so the screen
        // offers no action the server has not allowed.
        payBtn.setVisibility(data.getOrderinfo().getPay_btn() == 1 ? View.VISIBLE:View.GONE);
        cancelBtn.setVisibility(data.getOrderinfo().getCancel_btn() == 1 ? View.VISIBLE:View.GONE);
        receiveBtn.setVisibility(data.getOrderinfo().getReceive_btn() == 1 ? View.VISIBLE:View.GONE);
        commentBtn.setVisibility(data.getOrderinfo().getComment_btn() == 1 ? View.VISIBLE:View.GONE);
        shippingBtn.setVisibility(data.getOrderinfo().getShipping_btn() == 1 ? View.VISIBLE:View.GONE);
        againBtn.setVisibility(data.getOrderinfo().getAgain_btn() == 1 ? View.VISIBLE:View.GONE);
        delBtn.setVisibility(data.getOrderinfo().getDel_btn() == 1 ? View.VISIBLE:View.GONE);
        inviteBtn.setVisibility(data.getOrderinfo().getInvite_btn() == 1 ? View.VISIBLE:View.GONE);

        //地址信息
        tvConsignee.setText(data.getAddress().getConsignee());
        tvMobile.setText(data.getAddress().getMobile());
        tvAddress.setText(data.getAddress().getAddress());

        //商品信息
        tvStoreName.setText(data.getOrderinfo().getStore_name());
        int store_type = data.getOrderinfo().getStore_type();
        // The tvSelf label appears only when store_type is 1.
        tvSelf.setVisibility(store_type == 1 ? View.VISIBLE : View.GONE);

        //订单金额
        tvTotalAmount.setText("¥" + data.getOrderinfo().getTotal_amount());
        tvShippingPrice.setText("¥" + data.getOrderinfo().getShipping_price());
        tvInvoicePrice.setText("¥" + data.getOrderinfo().getInvoice_price());
        tvCouponPrice.setText("-¥" + data.getOrderinfo().getCoupon_price());
        tvActivity.setText("-¥" + data.getOrderinfo().getActivity());
        tvIntegralMoney.setText("-¥" + data.getOrderinfo().getIntegral_money());
        tvOrder.setText("订单编号：" + data.getOrderinfo().getOrdersn());
        // Only "0" is treated as a cash order; any other value shows the amount as points and
        // hides the six fee rows and the gift points line.
        if (data.getOrderinfo().getIs_integral_order().equals("0")){
            tvOrderAmount.setText("¥" + data.getOrderinfo().getOrder_amount());
            tvPayway.setText("支付方式：" + data.getOrderinfo().getPay_name());
        }else{
            tvOrderAmount.setText(data.getOrderinfo().getOrder_amount()+"积分");
            tvPayway.setText("支付方式：积分抵扣");
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
            ll5.setVisibility(View.GONE);
            ll6.setVisibility(View.GONE);
            tvGiftPoints.setVisibility(View.GONE);
        }
        // The text is set for both kinds of order, but stays hidden for points orders because of
        // the branch above.
        tvGiftPoints.setText("积分：" + data.getOrderinfo().getGift_points());

        // An empty time string hides that row, so an unpaid order shows no payment, shipping or
        // confirmation time.
        if (data.getOrderinfo().getAddtime().isEmpty()) {
            tvAddtime.setVisibility(View.GONE);
        } else {
            tvAddtime.setText("创建时间：" + data.getOrderinfo().getAddtime());
        }

        if (data.getOrderinfo().getPaytime().isEmpty()) {
            tvPaytime.setVisibility(View.GONE);
        } else {
            tvPaytime.setText("付款时间：" + data.getOrderinfo().getPaytime());
        }

        if (data.getOrderinfo().getShippingtime().isEmpty()) {
            tvShippingtime.setVisibility(View.GONE);
        } else {
            tvShippingtime.setText("发货时间：" + data.getOrderinfo().getShippingtime());
        }

        if (data.getOrderinfo().getConfirmtime().isEmpty()) {
            tvConfirmtime.setVisibility(View.GONE);
        } else {
            tvConfirmtime.setText("确认收货时间：" + data.getOrderinfo().getConfirmtime());
        }

        // Set without a check, so an empty note still shows the "备注：" label.
        tvUsernote.setText("备注：" + data.getOrderinfo().getUser_note());

    }


    @Override
    public void showStoreOrderDetailed(StoreOrderDetailed detailed) {

    }

    /**
     * Presenter callback that closes this screen.
     */
    @Override
    public void showSuccess() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with code 101 reloads the order, whatever the result code, which also
        // rebuilds the goods list and the action buttons.
        if (requestCode == 101) {
            mPresenter.getOrderDetailed(ordersn);
        }
    }

    @Override
    public void closeLoadMore(boolean enable) {

    }

    @Override
    public void closeRefresh(boolean enable) {

    }

}
