/*
 * Builds the order confirmation screen. It reads the purchase parameters from the launching
 * bundle, asks the presenter for the order preview, carrier list and delivery slots, and fills the
 * address card, per-store list, group-buy avatars, points switch and coupon entry from the
 * replies. Every later choice (address, invoice, coupon, points switch) goes back to the presenter
 * through AsyncUpdateCart with the shared fields is_cart, addressId, coupon_id, invoice_type and
 * integral_on, and onSuccessAsync repaints the total. Address and invoice choices arrive through
 * the eventBus subscriber as RefreshEvent codes 8 and 18. Submitting packs per-store remarks and
 * carriers into JSON and either places the order at once or, when the shown total is "0.00", asks
 * for a payment password first.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.quavifen.anjigou.bean.AddressList;
import com.quavifen.anjigou.bean.AddressMoney;
import com.quavifen.anjigou.bean.AsyncUpdateCart;
import com.quavifen.anjigou.bean.IntegralOrder;
import com.quavifen.anjigou.bean.InvoiceBean;
import com.quavifen.anjigou.bean.InvoiceContent;
import com.quavifen.anjigou.bean.MyCoupon;
import com.quavifen.anjigou.bean.NoteBean;
import com.quavifen.anjigou.bean.SendTime;
import com.quavifen.anjigou.bean.ShippingName;
import com.quavifen.anjigou.bean.ShippingNameBean;
import com.quavifen.anjigou.bean.SubmitOrder;
import com.quavifen.anjigou.bean.WriteOrder;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.homeModel.adapter.WriteOrderAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.WriteOrderPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.WriteOrderView;
import com.quavifen.anjigou.ui.mineModel.activity.AddressActivity;
import com.quavifen.anjigou.ui.mineModel.activity.TradePwdActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.HeadAdapter;
import com.quavifen.anjigou.util.LogUtils;
import com.quavifen.anjigou.util.StringUtil;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.TitleBar;
import com.quavifen.anjigou.widget.popupwindow.ChooseCouponPopupView;
import com.quavifen.anjigou.widget.popupwindow.PayPwdPoppupView;
import com.quavifen.anjigou.widget.popupwindow.SendTimePopupView;
import com.quavifen.anjigou.widget.popupwindow.ShippingPopupView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.suke.widget.SwitchButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WriteOrderActivity extends BaseActivity<WriteOrderPresenter> implements WriteOrderView {
    /**
     * Number of decimal places that the two-argument div rounds to.
     */
    private static final int DEF_DIV_SCALE = 10;
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.rl_choose_address)
    RelativeLayout rlChooseAddress;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.miv_open_invoice)
    MineItemView mivOpenInvoice;
    @BindView(R.id.miv_pay_type)
    MineItemView mivPayType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Id of the chosen delivery slot. It stays empty until the send-time popup reports one, and
     * placeorder receives it unchanged.
     */
    String sendTimeId = "";
    @BindView(R.id.sb_switch)
    SwitchButton sbSwitch;
    /**
     * Per-store rows shown by mAdapter. onSuccess appends the server's stores here, and submit
     * reads remarks and carriers back from the adapter's data.
     */
    List<WriteOrder.StoreBean> mData = new ArrayList<>();

    WriteOrderAdapter mAdapter;
    ShippingPopupView shippingPopupView;
    SendTimePopupView popupView;
    /**
     * Last carrier picked in the shipping popup. Submit reads the copy stored on each store row,
     * not this field.
     */
    ShippingName shippingName;
    /**
     * Invoice details from event 18. A non-null value means an invoice is wanted, which sets
     * is_invoice, the invoice list sent at submit and the invoice hint in onSuccessAsync.
     */
    InvoiceContent invoiceContent;
    AddressList addressList;
    MyCoupon couponBean;
    /**
     * Chosen address id. Zero means none yet, and submit stops until onSuccess or event 8 sets it.
     */
    int addressId;
    @BindView(R.id.miv_red_packet)
    MineItemView mivRedPacket;
    //extras
    private String goods_id;
    private String goods_num;
    private String item_id;
    private String bar_id;
    private String action;
    private String uid;
    private String kt_id;
    private PayPwdPoppupView payPwdPoppupView;
    /**
     * Adapter position of the last row whose child view was clicked. The shipping callback writes
     * the carrier into this row, so the value is read when the popup answers, not when it opens.
     */
    int pos;
    @BindView(R.id.tv_pay_points)
    TextView tvPayPoints;
    @BindView(R.id.tv_pay_points_money)
    TextView tvPayPointsMoney;
    @BindView(R.id.rvPtHead)
    RecyclerView rvPtHead;
    @BindView(R.id.ll_pintuan)
    LinearLayout llPintuan;
    @BindView(R.id.ll_jfdk)
    LinearLayout llJfdk;
    @BindView(R.id.tv_cx_price)
    TextView tvCxPrice;
    @BindView(R.id.tv_cuxiao_price)
    TextView tvCuxiaoPrice;
    @BindView(R.id.miv_cuxiao)
    LinearLayout mivCuxiao;
    @BindView(R.id.tv_promotion_type)
    TextView tvPromotionType;
    @BindView(R.id.tv_pt_title)
    TextView tvPtTitle;
    @BindView(R.id.ll_ptcx)
    LinearLayout llPtcx;

    SubmitOrder submitOrder;
    WriteOrder orderBean;
    /**
     * Order total parsed from the preview. The points deduction starts from it while pointsMoney
     * is still zero.
     */
    double allMoney;
    ChooseCouponPopupView couponPopupView;
    /**
     * Points value sent with the order. It is filled from the preview, and at submit it is set
     * only when the switch is on.
     */
    String pay_points = "";
    /**
     * Amount that the coupon callback copies into pointsMoney and writes into the total label.
     */
    double subCouponMoney = 0;
    double invoiceMoney = 0;
    /**
     * Base for the points deduction in place of allMoney once it is non-zero.
     */
    double pointsMoney=0;
    /**
     * Running amount after the points deduction, updated by the switch listener.
     */
    double money=0;

    /**
     * Selection state sent to AsyncUpdateCart on every change. Empty strings stand for no coupon,
     * no invoice type and an untouched points switch; integral_on becomes "1" or "0" once the
     * switch is toggled.
     */
    private String coupon_id = "";
    private String invoice_type = "";
    private String integral_on = "";
    private String is_invoice;
    private String user_note;
    /**
     * Cart mode passed to every AsyncUpdateCart call. It is "3" unless the launching bundle gives
     * another value.
     */
    private String is_cart="3";
    private String shipping_name;
    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Each extra falls back to a default when absent: an empty string, except action, which
        // defaults to "buy_now", and is_cart, which defaults to "3". bindView compares action
        // directly, so it must not be null.
        goods_id = bundle.getString("goods_id", "");
        goods_num = bundle.getString("goods_num", "");
        item_id = bundle.getString("item_id", "");
        bar_id = bundle.getString("bar_id", "");
        action = bundle.getString("action", "buy_now");
        uid = bundle.getString("uid", "");
        kt_id = bundle.getString("kt_id", "");
        is_cart = bundle.getString("is_cart", "3");
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //砍价和拼团不显示优惠券红包
        if (action.equals("kanjia") || action.equals("pintuan")) {
            mivRedPacket.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(manager);
        // Address card stays hidden until onSuccess or an address event shows it.
        mRecycler.setHasFixedSize(true);
        mAdapter = new WriteOrderAdapter(mData);
        mRecycler.setAdapter(mAdapter);

        llChooseAddress.setVisibility(View.GONE);
        // An empty goods id sends all four goods fields empty; otherwise the extras go through as
        // given.
        if (TextUtils.isEmpty(goods_id)) {
            mPresenter.getWriteOrder("", "", "", "", action, uid);
        } else {
            mPresenter.getWriteOrder(goods_id, goods_num, item_id, bar_id, action, uid);
        }

        // Both lists load alongside the preview. Until their callbacks build the popups, taps on
        // the carrier row and the send-time row do nothing.
        mPresenter.getshippinglist();
        mPresenter.getSendTime();


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                switch (view.getId()) {
                    case R.id.miv_send_goods:
                        // The popup exists only after onShipping received a non-empty list, so
                        // taps before that are ignored.
                        if (shippingPopupView == null) break;
                        shippingPopupView.setCallBack(new ShippingPopupView.CallBack() {
                            @Override
                            public void onCallBack(ShippingName shippingNametemp) {
                                shippingName = shippingNametemp;
                                // A null reply clears the carrier for that store, which leaves the
                                // store out of the shipping JSON at submit.
                                if (shippingName != null) {
                                    mAdapter.getData().get(pos).setShipping_name(shippingName);
                                    mAdapter.notifyItemChanged(pos);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mAdapter.getData().get(pos).setShipping_name(null);
                                    mAdapter.notifyItemChanged(pos);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(shippingPopupView)
                                .show();
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_order;
    }

    @Override
    protected WriteOrderPresenter createPresenter() {
        return new WriteOrderPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);


    }

    /**
     * Scratch lists rebuilt on every submit. They are cleared first so a second tap does not
     * resend earlier entries.
     */
    List<NoteBean> noteBeanList = new ArrayList<>();
    List<ShippingNameBean> shippingNameBeanList = new ArrayList<>();
    List<InvoiceBean> invoiceBeanList = new ArrayList<>();

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        if (event.what == 8) {         //选择地址回调
            addressList = (AddressList) event.getData();
            if (addressList != null) {
                rlChooseAddress.setVisibility(View.GONE);
                llChooseAddress.setVisibility(View.VISIBLE);
                addressId = addressList.getAddress_id();
                tvConsignee.setText(addressList.getConsignee());
                tvMobile.setText(addressList.getMobile());
                tvAddress.setText(addressList.getAddress());
                // An address change starts two requests: a per-store shipping fee lookup answered
                // in onAddressMoneySuccess and a full recount answered in onSuccessAsync.
                mPresenter.selectAddressMoney(String.valueOf(addressId));
                mPresenter.AsyncUpdateCart(is_cart, addressId, coupon_id, invoice_type, integral_on,action, goods_id, goods_num, item_id, kt_id, bar_id);
            }
        } else if (event.what == 18) {      //选择发票回调
            invoiceContent = (InvoiceContent) event.getData();
            if (invoiceContent != null) {
                invoice_type=invoiceContent.getInvoice_type();
                mPresenter.AsyncUpdateCart(is_cart, addressId, coupon_id, invoice_type, integral_on ,action, goods_id, goods_num, item_id, kt_id, bar_id);
            } else {
                // A null payload clears the invoice choice, so the recount runs without an invoice
                // type.
                invoice_type="";
                mPresenter.AsyncUpdateCart(is_cart, addressId, coupon_id, invoice_type, integral_on ,action, goods_id, goods_num, item_id, kt_id, bar_id);
            }
        }
    }


    @OnClick({R.id.ll_choose_address, R.id.miv_open_invoice, R.id.tv_submit, R.id.miv_red_packet,
            R.id.rl_choose_address, R.id.miv_pay_type, R.id.miv_send_time})
    public void onViewClicked(View view) {
        // Fresh bundle per tap. Both address views open the address list in pick mode, and its
        // choice comes back through event 8.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_choose_address:   //选择地址
                bundle.putString("chooseType", "chooseType");
                startActivity(AddressActivity.class, bundle);
                break;
            case R.id.rl_choose_address:

                bundle.putString("chooseType", "chooseType");
                startActivity(AddressActivity.class, bundle);
                break;
            case R.id.miv_open_invoice:    //开具发票
                startActivity(InvoiceActivity.class);
                break;
            case R.id.miv_pay_type:    //支付方式
                break;
            case R.id.miv_send_time:    //送货时间
                if (popupView != null) {
                    // The callback keeps the slot id for submit and writes the slot label into the
                    // tapped row itself.
                    popupView.setCallBack((id, content) -> {
                        sendTimeId = id;
                        ((MineItemView) view).setHintText(content);
                    });
                    new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(popupView).show();
                }
                break;
            case R.id.miv_red_packet:   //选择优惠券红包
                if (couponPopupView != null) {
                    couponPopupView.setCallBack(new ChooseCouponPopupView.CallBack() {
                        @Override
                        public void onCallBack(MyCoupon coupon) {
                            // Picking a coupon turns the points switch off, rewrites the total
                            // label locally and then asks for a recount whose reply replaces that
                            // label.
                            couponBean = coupon;
                            mivRedPacket.setHintText("-¥" + couponBean.getMoney());
                            mivRedPacket.getHintText().setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            sbSwitch.setChecked(false);
                            pointsMoney=subCouponMoney;
                            tvTotalAmount.setText("¥"+StringUtil.price(subCouponMoney));
                            coupon_id = couponBean.getId();
                            mPresenter.AsyncUpdateCart(is_cart, addressId, coupon_id, invoice_type, integral_on ,action, goods_id, goods_num, item_id, kt_id, bar_id);
                        }
                    });

                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(couponPopupView)
                            .show();

                }
                break;
            case R.id.tv_submit:  //提交订单
                if (addressId == 0) {
                    ToastUtil.showShort("请选择收货地址！");
                    return;
                }

                // Both values are reset before being rebuilt, so values from an earlier tap do not
                // carry over.
                is_invoice = "0";
                coupon_id = "";

                //优惠券id
                if (couponBean != null) {
                    coupon_id = couponBean.getId();
                }

                //是否开具发票
                if (invoiceContent != null) {
                    is_invoice = "1";
                } else {
                    is_invoice = "0";
                }

                // With the switch on, the full points value from the preview is sent; otherwise an
                // empty string is sent.
                if (sbSwitch.isChecked()) {
                    pay_points = orderBean.getPay_points();
                } else {
                    pay_points = "";
                }

                user_note = "";
                shipping_name = "";
                noteBeanList.clear();
                shippingNameBeanList.clear();
                //备注和快递公司
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (!TextUtils.isEmpty(mAdapter.getData().get(i).getRemark())) {
                        noteBeanList.add(new NoteBean(mAdapter.getData().get(i).getStore_id(), mAdapter.getData().get(i).getRemark()));
                    }
                    if (mAdapter.getData().get(i).getShipping_name() != null) {
                        shippingNameBeanList.add(new ShippingNameBean(mAdapter.getData().get(i).getStore_id(),
                                mAdapter.getData().get(i).getShipping_name().getName()));
                    }
                }
                if (noteBeanList.size() > 0) {
                    Gson gson = new Gson();
                    user_note = gson.toJson(noteBeanList);
                }
                if (shippingNameBeanList.size() > 0) {
                    Gson gson = new Gson();
                    shipping_name = gson.toJson(shippingNameBeanList);
                }

                //是否有发票
                invoiceBeanList.clear();
                if (invoiceContent != null) {
                    // One invoice entry flagged "1". Its description puts the rate in full-width
                    // parentheses before the invoice text, so rate 6 and text X give "（6%）X".
                    invoiceBeanList.add(new InvoiceBean("1", invoiceContent.getAddress(), invoiceContent.getMingxi(), invoiceContent.getBankNo(),
                            invoiceContent.getType(), invoiceContent.getLook(), invoiceContent.getPhone(), invoiceContent.getShuihao(),
                            "（" + invoiceContent.getInvoice_rate() + "%）" + invoiceContent.getInvoice_desc(),
                            invoiceContent.getInvoice_type(), invoiceContent.getBankName(), invoiceContent.getInvoice_rate()));
                }


                LogUtils.logd("备注：" + user_note);
                LogUtils.logd("快递公司：" + shipping_name);
                LogUtils.logd("发票：" + "");


                // Only a label reading exactly "0.00" takes the password path. Any other text goes
                // straight to placeorder with an empty password.
                if (tvTotalAmount.getText().toString().equals("0.00")) {        //总金额为0
                    if (UserComm.userInfo.getBasic().getIs_pay_passwd().equals("0")) {	//0:否;1:是
                        // Without a payment password the user is offered the setup screen, and no
                        // order is placed.
                        dialog("您暂未设置支付密码，去设置？", "支付提示");
                    } else {
                        // The popup is built fresh on each submit from the preview's points value.
                        payPwdPoppupView = new PayPwdPoppupView(mContext, this, orderBean.getPay_points(), "1");
                        payPwdPoppupView.setForgetCallBack(new PayPwdPoppupView.ForgetCallBack() {
                            @Override
                            public void onCallBack() {
                                startActivity(TradePwdActivity.class);
                            }
                        });

                        payPwdPoppupView.setPwdCallBack(new PayPwdPoppupView.PwdCallBack() {
                            @Override
                            public void onCallBack(String payPwd) {
                                // An empty entry only shows a prompt. Otherwise the order is sent
                                // with the entered password, which onSubmitOrder later uses to
                                // choose the result screen.
                                if (TextUtils.isEmpty(payPwd)) {
                                    ToastUtil.showShort("请输入支付密码！");
                                } else {
                                    mPresenter.placeorder(addressId + "", sendTimeId, is_invoice, invoiceBeanList, coupon_id, pay_points, UserComm.userInfo.getBasic().getUser_money(), user_note, action, goods_id, goods_num, item_id, shipping_name, bar_id, uid, payPwd);
                                }
                            }
                        });

                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(payPwdPoppupView)
                                .show();
                    }
                } else {            //总金额不为0
                    // Same call, with the goods fields blanked when the screen was opened without
                    // a goods id, matching the preview request in bindView.
                    if (TextUtils.isEmpty(goods_id)) {
                        mPresenter.placeorder(addressId + "", sendTimeId, is_invoice, invoiceBeanList, coupon_id, pay_points, UserComm.userInfo.getBasic().getUser_money(), user_note, action, "", "", "", shipping_name, bar_id, uid, "");
                    } else {
                        mPresenter.placeorder(addressId + "", sendTimeId, is_invoice, invoiceBeanList, coupon_id, pay_points, UserComm.userInfo.getBasic().getUser_money(), user_note, action, goods_id, goods_num, item_id, shipping_name, bar_id, uid, "");
                    }

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onSuccess(WriteOrder data) {
        // Stores are appended to mData rather than replacing it.
        if (data == null) return;
        orderBean=data;
        // Total_fee must parse as a number; otherwise Double.valueOf throws and the rest of the
        // screen is not filled.
        allMoney=Double.valueOf(data.getTotal_fee());		//订单总金额
        // With no default address the prompt card shows and addressId stays zero, which blocks
        // submit.
        if (data.getDefault_address() == null) {
            rlChooseAddress.setVisibility(View.VISIBLE);
            llChooseAddress.setVisibility(View.GONE);
        } else {
            rlChooseAddress.setVisibility(View.GONE);
            llChooseAddress.setVisibility(View.VISIBLE);
            addressId = data.getDefault_address().getAddress_id();
            tvConsignee.setText(data.getDefault_address().getConsignee());
            tvMobile.setText(data.getDefault_address().getMobile());
            tvAddress.setText(data.getDefault_address().getAddress());
        }

        // The avatar strip appears only when the preview lists participant images. An empty uid
        // picks the text for opening a group; a non-empty uid picks the text for joining one.
        if (data.getUser_tximg() != null && data.getUser_tximg().size() > 0) {
            llPintuan.setVisibility(View.VISIBLE);
            if (uid.isEmpty()) {
                tvPtTitle.setText("立即支付，即可开团成功");
            } else {
                tvPtTitle.setText("还差1人，即可开团成功");
            }
            rvPtHead.setLayoutManager(new LinearLayoutManager(WriteOrderActivity.this, RecyclerView.HORIZONTAL, false));
            rvPtHead.setHasFixedSize(true);
            String pintuanEmptyNum = data.getFlash_num();
            List<String> userIconList = data.getUser_tximg();
            // Any remaining count other than "0" appends one empty entry, giving HeadAdapter an
            // extra slot. For example, two avatars and Flash_num "1" show three items. The list
            // returned by getUser_tximg is changed in place.
            if (!pintuanEmptyNum.equals("0")) {
                userIconList.add("");
            }
            rvPtHead.setAdapter(new HeadAdapter(userIconList));

        }

        mData.addAll(data.getStore());
        mAdapter.setNewData(mData);                      //设置数据
        tvNum.setText("共" + data.getCartGoodsTotalNum() + "件");
        // The first recount runs with the default address and empty selections, so the total label
        // is filled by onSuccessAsync, not here.
        mPresenter.AsyncUpdateCart(is_cart, addressId, coupon_id, invoice_type, integral_on ,action, goods_id, goods_num, item_id, kt_id, bar_id);

        //积分抵扣
        if (!TextUtils.isEmpty(data.getPay_points()) && !data.getPay_points().equals("0")) {
            pay_points = data.getPay_points();
            tvPayPoints.setText("使用" + data.getPay_points() + "积分抵扣");
            if (!TextUtils.isEmpty(data.getPay_points_money())) {
                tvPayPointsMoney.setText("¥" + data.getPay_points_money());
            }
            sbSwitch.setChecked(false);
            sbSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (isChecked) {
                        // Worked case: allMoney 100.0, points money 5.0 and pointsMoney 0 give
                        // money 95.0; switching off adds 5.0 back to give 100.0. Pay_points_money
                        // must parse as a number here.
                        if(pointsMoney==0){
                            money=sub(allMoney,Double.valueOf(data.getPay_points_money()));
                        }else{
                            money=sub(pointsMoney,Double.valueOf(data.getPay_points_money()));
                        }

                        sbSwitch.setChecked(true);
                    } else {
                        money=add(money,Double.valueOf(data.getPay_points_money()));
                        sbSwitch.setChecked(false);
                    }
                    // The server recounts with the new flag, and onSuccessAsync shows the result.
                    integral_on=isChecked==true?"1":"0";
                    mPresenter.AsyncUpdateCart(is_cart, addressId, coupon_id, invoice_type, integral_on ,action, goods_id, goods_num, item_id, kt_id, bar_id);
                }
            });
        } else {
            llJfdk.setVisibility(View.GONE);
        }


        //优惠券
        if (!Utils.isNullOrEmpty(data.getUserCartCouponList())) {
            // The coupon entry gets a popup only when the preview offers coupons; otherwise taps
            // on it do nothing.
            mivRedPacket.setHintText("选择优惠红包");
            couponPopupView = new ChooseCouponPopupView(this, data.getUserCartCouponList());
        }
    }

    @Override
    public void onSuccessIntegral(IntegralOrder data) {

    }

    @Override
    public void onSendTimeSuccess(List<SendTime> data) {
        if (!Utils.isNullOrEmpty(data)) {
            // Built only for a non-empty list, so the send-time row stays inert when no slots come
            // back.
            popupView = new SendTimePopupView(this, data, "送货时间");
        }
    }

    @Override
    public void onAddressMoneySuccess(List<AddressMoney> data) {
        if (!Utils.isNullOrEmpty(data)) {
            // Each fee entry is matched to rows by store id. Unmatched entries are ignored, and
            // each match updates both the shipping price and the goods fee of that row.
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < mAdapter.getData().size(); j++) {
                    if (data.get(i).getStore_id().equals(mAdapter.getData().get(j).getStore_id())) {
                        mAdapter.getData().get(j).setShippingprice(data.get(i).getShipping_price());
                        mAdapter.getData().get(j).getCartList().setGoods_fee(data.get(i).getStore_money());
                        mAdapter.notifyItemChanged(j);
                    }

                }
            }
        }
    }

    @Override
    public void onSubmitOrder(SubmitOrder data, String payPwd) {
        // A null result is ignored. An empty password means a normal order, which goes to the
        // payment screen. A password means the order was paid at once, so the result screen opens
        // with the preview's points value and the integral flag.
        if (data != null) {
            RxBus.getDefault().post(new RefreshEvent(10, null));
            if (payPwd.isEmpty()) {
                submitOrder = data;
                Bundle bundle = new Bundle();
                bundle.putSerializable("submitOrder", submitOrder);
                startActivity(PayActivity.class, bundle);
                finish();
            } else {
                ToastUtil.showShort("支付成功");
                Bundle bundle = new Bundle();
                RxBus.getDefault().post(new RefreshEvent(5, null));
                bundle.putString("money", orderBean.getPay_points());
                bundle.putString("is_integral_order", "1");
                startActivity(PayResultActivity.class, bundle);
                finish();
            }
        }
    }

    @Override
    public void onShipping(List<ShippingName> data) {
        if (!Utils.isNullOrEmpty(data)) {
            shippingPopupView = new ShippingPopupView(this, data);
        }
    }

    @Override
    public void onSuccessAsync(AsyncUpdateCart data) {
        //总金额
        tvTotalAmount.setText(data.getMoney());
        tvPayPoints.setText("使用" + data.getPay_points() + "积分抵扣");
        if (!TextUtils.isEmpty(data.getPay_points_money())) {
            tvPayPointsMoney.setText("¥" + data.getPay_points_money());
        }
        //发票
        if (invoiceContent != null ) {
            // The invoice hint shows the chosen rate and the tax amount from this recount, e.g.
            // rate 6 and invoice money 1.20 read "（6%）  发票税额¥1.20".
            mivOpenInvoice.setHintText("（" + invoiceContent.getInvoice_rate() + "%）" + "  发票税额¥" + data.getInvoice_money());
            mivOpenInvoice.getHintText().setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            mivOpenInvoice.setHintText("是否开具发票");
        }
        // The promotion row is shown only for a positive amount and is not hidden again here. It
        // is formatted to two decimals, so 3.5 shows "-¥3.50".
        if (data.getMj_money() > 0) {
            mivCuxiao.setVisibility(View.VISIBLE);
            tvCuxiaoPrice.setText(String.format("-¥%.2f", data.getMj_money()));
        }


    }

    @Override
    public void onSuccessIt() {

    }

    @Override
    public void onError(String msg) {
        // Failures from any presenter call land here and show the message in the status bar.
        llStatus.setVisibility(View.VISIBLE);
        tvS.setText(msg);
    }


    public static double div(double v1, double v2) {
        // Divides with DEF_DIV_SCALE, so div(1, 3) returns 0.3333333333.
        return div(v1, v2, DEF_DIV_SCALE);
    }


    public static double div(double v1, double v2, int scale) {
        // A negative scale is rejected; scale 0 is allowed and rounds to a whole number.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            // Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1 instead of
            // the long binary expansion that new BigDecimal(0.1) would give.
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            // Rounding mode 4 is ROUND_HALF_UP, so div(2, 3) gives 0.6666666667 at the default
            // scale. A zero divisor makes BigDecimal throw ArithmeticException.
            return b1.divide(b2, scale, 4).doubleValue();
        }
    }

    //乘法
    public static double mul(double v1, double v2) {
        // The product is exact in BigDecimal and is rounded only when converted back to double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    //加法
    public static double add(double v1, double v2) {
        // Same string conversion as sub, so add(0.1, 0.2) returns 0.3 where plain double addition
        // gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    //减法
    public static double sub(double v1, double v2) {
        // sub(0.3, 0.1) returns 0.2, where plain 0.3 - 0.1 gives 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    //提示去设置支付密码
    public void dialog(String title, String msg) {
        // Confirm opens the trade password screen; cancel only closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(TradePwdActivity.class);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

        // The dialog creates its buttons only once shown, so the styling has to come after show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(14);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_e60d0d));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(14);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_e60d0d));
    }
}
