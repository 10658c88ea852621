/*
 * Recharge screen: the user types an amount, picks one of three payment rows and submits. The
 * presenter fetches payment data for that method, and onPay hands it to the Alipay or WeChat Pay
 * request sent through PayAPI. A successful payment posts a RefreshEvent on RxBus, opens
 * PayResultActivity with the amount under "money", and closes this screen. pay_code is read both
 * when the request is made and when the reply arrives.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.PayBean;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.pay.AliPayReq;
import com.quavifen.anjigou.pay.PayAPI;
import com.quavifen.anjigou.pay.WeChatPayReq;
import com.quavifen.anjigou.ui.homeModel.activity.PayResultActivity;
import com.quavifen.anjigou.ui.mineModel.mvp.RechargePresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.RechargeView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.widget.TitleBar;
import com.quavifen.anjigou.widget.edittext.ClearEditText;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.cb_wxpay)
    CheckBox cbWxpay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;

    /**
     * Trimmed amount text from the last submit, kept so the success handlers can pass it on as
     * "money".
     */
    private String account;
    /**
     * Takes the values "alipayapp", "appwxpay" or "bank"; onPay acts only on the first two, so a
     * "bank" reply does nothing.
     */
    private String pay_code = "alipayapp";//支付种类

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected void bindView() {
        // Back arrow in the title bar closes the screen.
        toolbar.setLeftOnClickListener(v -> finish());

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_alipay, R.id.ll_bank, R.id.ll_wxpay, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Only emptiness is checked; any other text is sent as typed once trimmed, for
                // example " 50 " goes out as "50".
                account = etPhone.getText().toString().trim();
                if (account.isEmpty()) {
                    ToastUtil.showShort("请输入充值金额");
                    return;
                }
                mPresenter.getPay(pay_code, account);
                break;
            case R.id.ll_alipay:
                // Each row checks its own box and clears the other two, so exactly one method
                // stays selected after any row click.
                cbAlipay.setChecked(true);
                cbWxpay.setChecked(false);
                cbBank.setChecked(false);
                pay_code = "alipayapp";
                break;
            case R.id.ll_wxpay:
                cbAlipay.setChecked(false);
                cbBank.setChecked(false);
                cbWxpay.setChecked(true);
                pay_code = "appwxpay";
                break;
            case R.id.ll_bank:
                cbAlipay.setChecked(false);
                cbWxpay.setChecked(false);
                cbBank.setChecked(true);
                pay_code = "bank";
                break;
        }
    }

    /**
     * Empty handler; the binding calls it just before onViewClicked(View) on every submit click.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
    }

    @Override
    public void onPay(PayBean payBean) {
        // Switches on the current pay_code, so the selection at reply time, not at submit time,
        // picks the branch.
        switch (pay_code) {
            case "alipayapp":
                // Alipay needs a non-empty signed order string; an empty one shows an error toast
                // instead.
                if (!TextUtils.isEmpty(payBean.getAlipay())) {
                    showZhiFuBao(payBean.getAlipay());
                } else {
                    ToastUtil.showShort("支付宝支付信息有误！");
                }
                break;
            case "appwxpay":
                // WeChat Pay is launched whenever a PayBean arrived; its fields are not checked
                // here.
                if (payBean != null) {
                    showPayWeiXin(payBean);
                } else {
                    ToastUtil.showShort("微信支付信息有误！");
                }
                break;
        }
    }

    @Override
    public void onYEPaySuccess() {

    }

    /**
     * Sends the signed order string to Alipay. On success it refreshes listeners, opens the result
     * page and finishes; on failure it shows a toast, and on cancel it does nothing.
     */
    public void showZhiFuBao(String info) {
        AliPayReq aliPayReq = new AliPayReq.Builder()
                .with(this)
                .setSignedAliPayOrderInfo(info)
                .create()
                .setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                    @Override
                    public void onPaySuccess(String resultInfo) {
                        ToastUtil.showShort("支付成功");
                        Bundle bundle = new Bundle();
                        // Posts RefreshEvent code 5 with no payload before leaving, so subscribers
                        // can reload.
                        RxBus.getDefault().post(new RefreshEvent<>(5, null));
                        bundle.putString("money", account);
                        startActivity(PayResultActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onPayFailure(String resultInfo) {
                        ToastUtil.showShort("支付失败");
                    }

                    @Override
                    public void onPayCancel(String resultInfo) {
                    }
                });
        PayAPI.getInstance().sendPayRequest(aliPayReq);
    }

    /**
     * Copies seven fields from the PayBean into the WeChat Pay request, including app id, partner
     * id, prepay id, nonce, timestamp, sign and package.
     */
    public void showPayWeiXin(PayBean payBean) {
        WeChatPayReq weChatPayReq = new WeChatPayReq.Builder()
                .with(this)
                .setAppId(payBean.getAppid())
                .setPartnerId(payBean.getPartnerid())
                .setPrepayId(payBean.getPrepayid())
                .setNonceStr(payBean.getNoncestr())
                .setTimeStamp(payBean.getTimestamp())
                .setSign(payBean.getSign())
                .setPackageValue(payBean.getPackageStr())
                .create()
                .setOnWeChatPayListener(new WeChatPayReq.OnWeChatPayListener() {
                    @Override
                    public void onPaySuccess(int errCode) {
                        ToastUtil.showShort("支付成功");
                        // The result page opens 1000 ms after the success toast, through a Handler
                        // tied to the looper of the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showLoading();
                                Bundle bundle = new Bundle();
                                RxBus.getDefault().post(new RefreshEvent<>(5, null));
                                bundle.putString("money", account);
                                startActivity(PayResultActivity.class, bundle);
                                finish();
                            }
                        }, 1000);
                        hideLoading();
                    }

                    @Override
                    public void onPayCancel(int errCode) {
                        ToastUtil.showShort("支付取消");
                    }

                    @Override
                    public void onPayFailure(int errCode) {
                        ToastUtil.showShort("支付失败");
                    }
                });
        PayAPI.getInstance().sendPayRequest(weChatPayReq);
    }
}
