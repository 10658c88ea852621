/*
 * Runs the screen that redeems one goods item for points. The goods_id and item_id extras feed
 * three presenter requests, and each result comes back through its own callback: order details
 * fill the views, while the delivery time and shipping lists each build a popup. The delivery
 * address comes from the order data or from a what 8 RefreshEvent sent after the address picker,
 * and addressId keeps the current choice. Submitting checks the address, the pay password flag and
 * the loaded order, then opens a password popup whose callback sends integralExchange; onSuccessIt
 * then opens the payment result screen.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.AddressList;
import com.quavifen.anjigou.bean.AddressMoney;
import com.quavifen.anjigou.bean.AsyncUpdateCart;
import com.quavifen.anjigou.bean.IntegralOrder;
import com.quavifen.anjigou.bean.SendTime;
import com.quavifen.anjigou.bean.ShippingName;
import com.quavifen.anjigou.bean.SubmitOrder;
import com.quavifen.anjigou.bean.WriteOrder;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.homeModel.mvp.WriteOrderPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.WriteOrderView;
import com.quavifen.anjigou.ui.mineModel.activity.AddressActivity;
import com.quavifen.anjigou.ui.mineModel.activity.TradePwdActivity;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.TitleBar;
import com.quavifen.anjigou.widget.popupwindow.PayPwdPoppupView;
import com.quavifen.anjigou.widget.popupwindow.SendTimePopupView;
import com.quavifen.anjigou.widget.popupwindow.ShippingPopupView;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 积分兑换-立即兑换
 */
public class IntegralOrderActivity extends BaseActivity<WriteOrderPresenter> implements WriteOrderView {
    /**
     * These view fields are filled when ButterKnife.bind runs in onCreate and set back to null by
     * the binding's unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rl_choose_address)
    RelativeLayout rlChooseAddress;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_spec)
    TextView tvGoodsSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.miv_send_goods)
    MineItemView mivSendGoods;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num_bottom)
    TextView tvNumBottom;
    @BindView(R.id.tv_price_bottom)
    TextView tvPriceBottom;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Both come from the launching extras and go unchanged to getIntegralOrder and to
     * integralExchange.
     */
    private String goods_id, item_id;
    /**
     * Stays null until onSuccessIntegral runs, so a submit tap before then returns before any
     * popup is shown.
     */
    private IntegralOrder integralOrder;
    /**
     * 0 means no address is chosen yet; onSuccessIntegral or a what 8 event replaces it.
     */
    private int addressId;
    /**
     * A new popup is built on every submit tap that passes the checks.
     */
    private PayPwdPoppupView payPwdPoppupView;
    private Double allMoney;
    /**
     * Stays null when the delivery time list is null or empty, and then tapping the delivery time
     * row does nothing.
     */
    private SendTimePopupView popupView;
    /**
     * Stays null when the shipping list is null or empty.
     */
    private ShippingPopupView shippingPopupView;
    /**
     * Holds the last address delivered by a what 8 event.
     */
    private AddressList addressList;
    private ShippingName shippingName;
    /**
     * Starts empty; the delivery time popup sets it.
     */
    String sendTimeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null for a missing key, and that null is passed on to both presenter
        // calls.
        goods_id = extras.getString("goods_id");
        item_id = extras.getString("item_id");
    }

    @Override
    protected void bindView() {
        // These three requests are sent one after another, and each result comes back through its
        // own view callback.
        mPresenter.getIntegralOrder(goods_id, item_id);
        //送货时间
        mPresenter.getSendTime();
        //配送方式
        mPresenter.getshippinglist();
    }

    @Override
    protected WriteOrderPresenter createPresenter() {
        return new WriteOrderPresenter(this);
    }

    @Override
    public void onSuccess(WriteOrder writeOrder) {

    }

    @Override
    public void onSubmitOrder(SubmitOrder submitOrder, String payPassword) {

    }

    @Override
    public void onSendTimeSuccess(List<SendTime> list) {
        // The popup is built only for a non-empty list and reuses that list for every later
        // display.
        if (!Utils.isNullOrEmpty(list)) {
            popupView = new SendTimePopupView(this, list, "送货时间");
        }
    }

    @Override
    public void onShipping(List<ShippingName> list) {
        if (!Utils.isNullOrEmpty(list)) {
            shippingPopupView = new ShippingPopupView(this, list);
        }
    }

    @Override
    public void onAddressMoneySuccess(List<AddressMoney> list) {

    }

    @Override
    public void onSuccessIntegral(IntegralOrder integralOrder) {
        // A null order leaves the screen and integralOrder unchanged.
        if (integralOrder == null) return;
        this.integralOrder = integralOrder;
        // Double.valueOf throws on a null or non-numeric price string.
        allMoney = Double.valueOf(integralOrder.getIntegral_price());
        // Without an address the empty picker row is shown; with one, the filled address block is
        // shown and its id is copied so submit can proceed.
        if (integralOrder.getAddress() == null) {
            rlChooseAddress.setVisibility(View.VISIBLE);
            llChooseAddress.setVisibility(View.GONE);
        } else {
            rlChooseAddress.setVisibility(View.GONE);
            llChooseAddress.setVisibility(View.VISIBLE);
            addressId = integralOrder.getAddress_id();
            tvConsignee.setText(integralOrder.getConsignee());
            tvMobile.setText(integralOrder.getMobile());
            tvAddress.setText(integralOrder.getAddress());
        }

        Glide.with(mContext).load(integralOrder.getThumb()).into(ivImage);
        tvGoodsName.setText(integralOrder.getGoods_name());
        tvGoodsSpec.setText(integralOrder.getKey_name());
        // A price of "500" shows as "500积分" here and in the bottom bar.
        tvPrice.setText(String.format("%s积分", integralOrder.getIntegral_price()));
        tvPriceBottom.setText(String.format("%s积分", integralOrder.getIntegral_price()));
    }

    @Override
    public void onSuccessAsync(AsyncUpdateCart data) {

    }

    @Override
    public void onSuccessIt() {//积分支付成功
        ToastUtil.showShort("支付成功");
        Bundle bundle = new Bundle();
        // Posts what 5 with null data before the result screen opens and this screen finishes.
        RxBus.getDefault().post(new RefreshEvent<>(5, null));
        bundle.putString("money", integralOrder.getIntegral_price());
        // The result screen gets the points price as "money" and the string "2" under
        // is_integral_order.
        bundle.putString("is_integral_order", "2");
        startActivity(PayResultActivity.class, bundle);
        finish();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_choose_address, R.id.ll_choose_address, R.id.miv_send_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_choose_address:
            case R.id.ll_choose_address:
                bundle.putString("chooseType", "chooseType");
                startActivity(AddressActivity.class, bundle);
                break;
            case R.id.miv_send_time://送货时间
                if (popupView != null) {
                    // The callback is set again on each tap; it stores the chosen id and shows its
                    // text on the tapped row, which is cast to MineItemView.
                    popupView.setCallBack((id, content) -> {
                        sendTimeId = id;
                        ((MineItemView) view).setHintText(content);
                    });
                    new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(popupView).show();
                }
                break;
            case R.id.tv_submit://提交
                // addressId stays 0 until an address is known
                if (addressId == 0) {
                    ToastUtil.showShort("请选择收货地址！");
                    return;
                }
                // A pay password flag of "0" leads to the setup dialog instead of the password
                // popup.
                if (UserComm.userInfo.getBasic().getIs_pay_passwd().equals("0")) {
                    dialog("您暂未设置支付密码，去设置？", "支付提示");
                    return;
                }
                if (integralOrder == null) {
                    return;
                }
                //弹窗
                payPwdPoppupView = new PayPwdPoppupView(mContext, this, integralOrder.getIntegral_price(), "1");
                payPwdPoppupView.setForgetCallBack(new PayPwdPoppupView.ForgetCallBack() {
                    @Override
                    public void onCallBack() {
                        startActivity(TradePwdActivity.class);
                    }
                });
                payPwdPoppupView.setPwdCallBack(new PayPwdPoppupView.PwdCallBack() {
                    @Override
                    public void onCallBack(String pwd) {
                        // An empty password is rejected here, so no request is sent.
                        if (TextUtils.isEmpty(pwd)) {
                            ToastUtil.showShort("请输入支付密码！");
                            return;
                        }

                        // The remark is trimmed, and an empty remark is still sent.
                        String remarks = etContent.getText().toString().trim();
                        mPresenter.integralExchange(goods_id, addressId, item_id, sendTimeId, remarks, pwd);
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(payPwdPoppupView)
                        .show();
                break;
        }
    }

    //设置支付密码弹框
    public void dialog(String title, String message) {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title).setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(TradePwdActivity.class);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();

        // The buttons are styled after show(), because AlertDialog.getButton returns null until
        // the dialog has been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextSize(14);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.color_e60d0d));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextSize(14);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getResources().getColor(R.color.color_e60d0d));
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent refreshEvent) {
        super.eventBus(refreshEvent);
        // Only what 8 is handled here; other codes go only to the base class, and null data is
        // ignored.
        if (refreshEvent.what == 8) {
            addressList = (AddressList) refreshEvent.getData();
            if (addressList != null) {
                addressId = addressList.getAddress_id();
                rlChooseAddress.setVisibility(View.GONE);
                llChooseAddress.setVisibility(View.VISIBLE);
                tvConsignee.setText(addressList.getConsignee());
                tvMobile.setText(addressList.getMobile());
                tvAddress.setText(addressList.getAddress());
            }
        }
    }

}
