/*
 * Shows the amount and a countdown for a submitted order, loads the payment methods into a list,
 * and starts payment for the one the user picks. The order and two flags arrive as extras in
 * getBundleExtras. bindView asks the presenter for methods, fills the price, starts the timer and
 * creates the adapter that onPayWaySuccess later fills. Tapping submit either opens a password
 * popup for the balance method or calls getPay directly. The presenter answers through onPay,
 * which hands Alipay or WeChat data to the matching SDK request, or through onYEPaySuccess. Each
 * success path posts RefreshEvent 5 on RxBus, opens PayResultActivity with the amount and closes
 * this screen.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.PayBean;
import com.quavifen.anjigou.bean.PayWay;
import com.quavifen.anjigou.bean.SubmitOrder;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.pay.AliPayReq;
import com.quavifen.anjigou.pay.PayAPI;
import com.quavifen.anjigou.pay.WeChatPayReq;
import com.quavifen.anjigou.ui.homeModel.adapter.PayAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.PayPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.PayView;
import com.quavifen.anjigou.ui.mineModel.activity.TradePwdActivity;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.widget.TitleBar;
import com.quavifen.anjigou.widget.popupwindow.PayPwdPoppupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付
 */
public class PayActivity extends BaseActivity<PayPresenter> implements PayView {


    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private SubmitOrder order;
    private String is_master_order;
    private String is_integral_order;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The cast expects the extra to be a SubmitOrder; the price, the countdown and every
        // getPay call read from it.
        order = (SubmitOrder) extras.getSerializable("submitOrder");
        // Defaults apply only when a key is absent. is_master_order ("1") is sent unchanged in
        // every getPay call, and is_integral_order ("0") goes only to the balance-password popup.
        is_master_order = extras.getString("is_master_order", "1");
        is_integral_order = extras.getString("is_integral_order", "0");
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取支付方式
        mPresenter.payWay();
        if (order != null) {
            tvPrice.setText(order.getMoney());
        }
        if (!TextUtils.isEmpty(order.getTime())) {
            // getTime holds a count of seconds as a decimal string, and multiplying by 1000 gives
            // the timer's milliseconds, e.g. "1800" runs for 1,800,000 ms. A non-numeric value
            // makes Long.valueOf throw NumberFormatException.
            long time = Long.valueOf(order.getTime()) * 1000;
            // Ticks once a second and rewrites tvTime on each tick; the timer is kept in
            // mCountDownTimer so onDestroy can cancel it.
            mCountDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Splits the remaining time by integer division. For 3,725,000 ms: hour =
                    // 3,725,000 / 60,000 / 60 = 1, minute = 125,000 / 1000 / 60 = 2, second =
                    // 5,000 / 1000 = 5, which is shown as "01 : 02 : 5".
                    long hour = (millisUntilFinished / 60000) / 60;
                    long minute = (millisUntilFinished - hour * 1000 * 60 * 60) / 1000 / 60;
                    long second = (millisUntilFinished - hour * 1000 * 60 * 60 - minute * 1000 * 60) / 1000;
                    // Hours and minutes get a leading zero when below 10; seconds are appended as
                    // they are.
                    if (hour < 10) {
                        hourText = "0" + hour;
                    } else {
                        hourText = "" + hour;
                    }
                    if (minute < 10) {
                        minuteText = "0" + minute;
                    } else {
                        minuteText = "" + minute;
                    }
                    String time = hourText + " : " + minuteText + " : " + second;
                    tvTime.setText(String.format("剩余%s交易关闭", time));
                }

                // Fields of the anonymous timer, reused across ticks to hold the padded hour and
                // minute text.
                String hourText;
                String minuteText;

                @Override
                public void onFinish() {
                    // When the countdown runs out, the submit button is disabled and greyed, so it
                    // can no longer trigger onViewClicked.
                    tvTime.setText(String.format("已过期，请重新下单"));
                    tvSubmit.setEnabled(false);
                    tvSubmit.setText("已过期，请重新下单");
                    tvSubmit.setBackgroundColor(getResources().getColor(R.color.color_999999));
                }
            }.start();
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        // The adapter starts on the empty payWays list; the methods appear once onPayWaySuccess
        // hands it the presenter's list.
        mAdapter = new PayAdapter(payWays);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Set only when the order has a time and null otherwise, hence the null check in onDestroy.
     */
    CountDownTimer mCountDownTimer;
    PayAdapter mAdapter;
    PayPwdPoppupView popupView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps onTick and onFinish from writing to the views of a destroyed
        // activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    List<PayWay> payWays = new ArrayList<>();
    long lNumerationStamp;
    boolean withinPayTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // PayActivity_ViewBinding.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.tv_submit})
    public void onViewClicked() {
        // A value of -1 from the adapter means no method is checked, and the toast is then the
        // only effect.
        int checkedPosition = mAdapter.getCheckedPosition();
        if (checkedPosition == -1) {
            ToastUtil.showShort("请选择付款方式");
        } else {
            PayWay payWay = mAdapter.getData().get(mAdapter.getCheckedPosition());
            // Only the "usermoney" code needs a payment password; every other code goes straight
            // to getPay with an empty password.
            if (payWay.getCode().equals("usermoney")) {
                // An is_pay_passwd of "0" is treated as having no payment password, so a dialog
                // offering TradePwdActivity is shown instead of the popup.
                if (UserComm.userInfo.getBasic().getIs_pay_passwd().equals("0")) {
                    dialog("您暂未设置支付密码，去设置？", "支付提示");
                } else {
                    //余额支付
                    popupView = new PayPwdPoppupView(mContext, PayActivity.this, order.getMoney(), is_integral_order);
                    popupView.setForgetCallBack(new PayPwdPoppupView.ForgetCallBack() {
                        @Override
                        public void onCallBack() {
                            startActivity(TradePwdActivity.class);
                        }
                    });
                    popupView.setPwdCallBack(new PayPwdPoppupView.PwdCallBack() {
                        @Override
                        public void onCallBack(String pwd) {
                            // Payment is refused once withinPayTime is false, checked before the
                            // password is sent.
                            if (!withinPayTime) {
                                ToastUtil.showShort("支付超时，请重新下单！");
                                return;
                            }
                            // An empty password shows a toast and returns without calling the
                            // presenter.
                            if (TextUtils.isEmpty(pwd)) {
                                ToastUtil.showShort("请输入支付密码！");
                                return;
                            }
                            // The method code is read from the adapter again when the password is
                            // entered, so it reflects the selection at that moment.
                            mPresenter.getPay(order.getSource(), order.getOrdersn(), mAdapter.getData().get(mAdapter.getCheckedPosition()).getCode(), is_master_order, pwd);
                        }
                    });
                    // moveUpToKeyboard(false) stops XPopup from shifting the popup when the soft
                    // keyboard opens.
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(popupView)
                            .show();
                }
            } else {
                mPresenter.getPay(order.getSource(), order.getOrdersn(), mAdapter.getData().get(mAdapter.getCheckedPosition()).getCode(), is_master_order, "");
            }
        }
    }

    @Override
    public void onPayWaySuccess(List<PayWay> beans) {
        // A null or empty answer leaves the adapter's current list in place.
        if (!Utils.isNullOrEmpty(beans)) {
            mAdapter.setNewData(beans);
        }
    }

    @Override
    public void onPay(PayBean bean) {
        // A null bean ends here without any message.
        if (bean == null) {
            return;
        }
        // The code comes from the current selection, not from the request that produced this bean.
        // It maps alipayapp to 0, appwxpay to 1, bankpay to 2 and usermoney to 3; any other code
        // leaves -1.
        String payCode = mAdapter.getData().get(mAdapter.getCheckedPosition()).getCode();
        int payType = -1;
        switch (payCode) {
            case "alipayapp":
                payType = 0;
                break;
            case "appwxpay":
                payType = 1;
                break;
            case "bankpay":
                payType = 2;
                break;
            case "usermoney":
                payType = 3;
                break;
        }
        // Only types 0 and 1 start a third-party payment; 2, 3 and -1 fall through with no action
        // here.
        switch (payType) {
            case 0:
                // Alipay needs the signed order string from getAlipay; if it is empty, only a
                // toast is shown.
                if (!TextUtils.isEmpty(bean.getAlipay())) {
                    showZhiFuBao(bean.getAlipay());
                } else {
                    ToastUtil.showShort("支付宝支付信息有误！");
                }
                break;
            case 1:
                if (bean != null) {
                    showPayWeiXin(bean);
                } else {
                    ToastUtil.showShort("微信支付信息有误！");
                }
                break;
        }

    }

    @Override
    public void onYEPaySuccess() {
        ToastUtil.showShort("支付成功");
        Bundle bundle = new Bundle();
        // RefreshEvent 5 is posted before the result screen opens, for any subscriber on RxBus.
        RxBus.getDefault().post(new RefreshEvent(5, null));
        bundle.putString("money", order.getMoney());
        // Only the amount is passed on. finish removes this screen, so back does not return to the
        // paid order.
        startActivity(PayResultActivity.class, bundle);
        finish();
    }

    public void showZhiFuBao(String payAppInfo) {
        // Builds an Alipay request from the signed order string and sends it through PayAPI. On
        // success the listener repeats the steps of onYEPaySuccess, on failure it shows a toast,
        // and on cancel it does nothing.
        AliPayReq aliPayReq = new AliPayReq.Builder()
                .with(this)
                .setSignedAliPayOrderInfo(payAppInfo)
                .create().setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                    @Override
                    public void onPaySuccess(String code) {
                        ToastUtil.showShort("支付成功");
                        Bundle bundle = new Bundle();
                        RxBus.getDefault().post(new RefreshEvent(5, null));
                        bundle.putString("money", order.getMoney());
                        startActivity(PayResultActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onPayFailure(String code) {
                        ToastUtil.showShort("支付失败");
                    }

                    @Override
                    public void onPayCancel(String code) {

                    }
                });

        PayAPI.getInstance().sendPayRequest(aliPayReq);
    }

    public void showPayWeiXin(PayBean bean) {
        // Every WeChat field comes straight from the PayBean, and packageStr fills the package
        // value.
        WeChatPayReq weChatPayReq = new WeChatPayReq.Builder()
                .with(this)
                .setAppId(bean.getAppid())
                .setPartnerId(bean.getPartnerid())
                .setPrepayId(bean.getPrepayid())
                .setNonceStr(bean.getNoncestr())
                .setTimeStamp(bean.getTimestamp())
                .setSign(bean.getSign())
                .setPackageValue(bean.getPackageStr())
                .create().setOnWeChatPayListener(new WeChatPayReq.OnWeChatPayListener() {
                    @Override
                    public void onPaySuccess(int code) {
                        ToastUtil.showShort("支付成功");
                        // The result screen opens 1000 ms after the success toast. A Handler built
                        // with no arguments is bound to the looper of the thread that calls
                        // onPaySuccess.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showLoading();
                                Bundle bundle = new Bundle();
                                RxBus.getDefault().post(new RefreshEvent(5, null));
                                bundle.putString("money", order.getMoney());
                                startActivity(PayResultActivity.class, bundle);
                                finish();
                            }
                        }, 1000);

                        // Runs at once, before the delayed block, which calls showLoading just
                        // before opening the result screen and finishing.
                        hideLoading();
                    }

                    @Override
                    public void onPayCancel(int code) {
                        ToastUtil.showShort("支付取消");
                    }

                    @Override
                    public void onPayFailure(int code) {
                        ToastUtil.showShort("支付失败");
                    }
                });
        PayAPI.getInstance().sendPayRequest(weChatPayReq);
    }

    /**
     * The first argument becomes the dialog title and the second its message. The positive button
     * opens TradePwdActivity, and the negative one only closes the dialog.
     */
    public void dialog(String title, String msg) {
        final AlertDialog alert = new AlertDialog.Builder(PayActivity.this)
                .setTitle(title)
                .setMessage(msg)//设置显示的内容
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //按钮的点击监听
                        startActivity(TradePwdActivity.class);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //按钮的点击监听
                    }
                }).show();
        // 字体设置
        alert.getButton(alert.BUTTON_POSITIVE).setTextSize(14);
        // getButton returns the buttons only after show(), which is why the styling comes after
        // it.
        alert.getButton(alert.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_e60d0d));
        alert.getButton(alert.BUTTON_NEGATIVE).setTextSize(14);
        alert.getButton(alert.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_e60d0d));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }
}
