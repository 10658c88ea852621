/*
 * Balance screen: it shows the user's money from cached user info, hosts the balance-record and
 * withdrawal-record pages, and drives a withdrawal in steps. Tapping withdraw asks the presenter
 * for the withdrawal methods, and showDrawType lets the user pick one, which sets typeId and
 * reveals the form. Confirming validates the form and opens a pay-password popup whose callback
 * calls WithdrawPresenter. On success, upWithdraw resets the form, reloads both record pages and
 * posts a refresh event; the balance text changes when event 6 arrives.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.AccountLog;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.homeModel.adapter.PagerFragmentAdapter;
import com.quavifen.anjigou.ui.mineModel.fragment.MoneyRecordFragment;
import com.quavifen.anjigou.ui.mineModel.mvp.MoneyRecordPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.MoneyRecordView;
import com.quavifen.anjigou.ui.mineModel.mvp.WithdrawPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.WithdrawView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.popupwindow.ChooseWithdrawPopupView;
import com.quavifen.anjigou.widget.popupwindow.PayPwdPoppupView;
import com.flyco.tablayout.CommonTabLayout;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细：可用余额、充值、提现，下面是余额记录/提现记录两个 MoneyRecordFragment。
 * 提现：先取提现方式 → 选一种 → 填金额和账号 → 输入支付密码 → WithdrawPresenter.withdraw。
 */
public class MoneyRecordActivity extends BaseActivity<MoneyRecordPresenter> implements MoneyRecordView, WithdrawView {
    // 提现规则的文章 id
    private static final String WITHDRAW_RULE_ID = "2";

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.ll_bank_name)
    LinearLayout llBankName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Created in bindView instead of createPresenter, so this class detaches it itself in
     * onDestroy.
     */
    private WithdrawPresenter withdrawPresenter;
    private ArrayList<Fragment> fragments;
    /**
     * Method names last returned by the server; the chosen name's index in this list becomes
     * typeId.
     */
    private List<String> drawTypes;
    // 选中的提现方式在 getDrawType 列表里的位置
    private String typeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_record;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected MoneyRecordPresenter createPresenter() {
        return new MoneyRecordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the creation in bindView, because this is not the presenter that
        // createPresenter returns.
        withdrawPresenter.detachView();
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        withdrawPresenter = new WithdrawPresenter(this);
        // The balance comes from the cached UserComm.userInfo, not a request, and the same value
        // is the ceiling checked in withdraw().
        tvBalance.setText(UserComm.userInfo.getBasic().getUser_money());

        ArrayList<String> titles = new ArrayList<>();
        titles.add("余额记录");
        titles.add("提现记录");
        fragments = new ArrayList<>();
        // Page index i is the fragment's type: 0 for balance records and 1 for withdrawal records,
        // matching the title order.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(MoneyRecordFragment.newInstance(i));
        }
        PagerFragmentAdapter.bind(getSupportFragmentManager(), mViewPager, tabLayout, titles, fragments);
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_rule, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivity(RechargeActivity.class);
                break;
            case R.id.tv_withdraw:
                // 提现方式由服务端给出，回到 showDrawType
                mPresenter.getDrawType();
                break;
            case R.id.tv_rule:
                mPresenter.getInformationDetail(WITHDRAW_RULE_ID);
                break;
            case R.id.tv_confirm:
                withdraw();
                break;
        }
    }

    /**
     * Checks run in form order and stop at the first failure with a toast; the password popup
     * opens only when all pass. Example: "abc" fails parseDouble and gets the invalid-amount
     * toast, "0" parses but fails the greater-than-zero check, and with a balance of 100 the input
     * "150" is rejected as over the balance.
     */
    private void withdraw() {
        String money = etMoney.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String bankCard = etBankCard.getText().toString().trim();
        String realName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShort("请输入提现金额");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入正确的提现金额");
            return;
        }
        if (amount <= 0) {
            ToastUtil.showShort("请输入正确的提现金额");
            return;
        }
        // Compared against the cached balance string, parsed here, which is the same value shown
        // in tvBalance.
        if (amount > Double.parseDouble(UserComm.userInfo.getBasic().getUser_money())) {
            ToastUtil.showShort("提现金额不能大于可用余额");
            return;
        }
        // The bank name is required only while its row is visible, which showDrawType sets when
        // the chosen method name contains 银行.
        if (llBankName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(bankName)) {
            ToastUtil.showShort("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(bankCard)) {
            ToastUtil.showShort("请输入提现账号");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showShort("请输入真实姓名");
            return;
        }
        // 金额和账号都齐了，再输入支付密码
        PayPwdPoppupView popupView = new PayPwdPoppupView(mContext, this, money, "0");
        popupView.setForgetCallBack(() -> startActivity(TradePwdActivity.class));
        // The callback captures the field values read at the start of withdraw(), so edits made
        // while the popup is open are not sent. An empty password stops the request.
        popupView.setPwdCallBack(pwd -> {
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showShort("请输入支付密码");
                return;
            }
            // money is sent as the trimmed text, not the parsed double, so the server receives the
            // amount exactly as typed.
            withdrawPresenter.withdraw(typeId, bankName, bankCard, pwd, money, realName);
        });
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(popupView)
                .show();
    }

    @Override
    public void showDrawType(List<String> data) {
        // A null or empty list ends here with a toast and leaves any earlier choice and form as
        // they were.
        if (Utils.isNullOrEmpty(data)) {
            ToastUtil.showShort("暂无可用的提现方式");
            return;
        }
        drawTypes = data;
        ChooseWithdrawPopupView popupView = new ChooseWithdrawPopupView(mContext, data);
        popupView.setCallBack(value -> {
            // typeId is the chosen name's position as a string: for the list [A, B], choosing B
            // gives "1". indexOf returns the first match, so a repeated name maps to its first
            // position.
            typeId = String.valueOf(drawTypes.indexOf(value));
            tvWay.setText(value);
            // 只有银行卡提现要填开户银行
            llBankName.setVisibility(value.contains("银行") ? View.VISIBLE : View.GONE);
            // Reveals the form, which upWithdraw hides again after a successful withdrawal.
            llWithdraw.setVisibility(View.VISIBLE);
        });
        new XPopup.Builder(mContext)
                .asCustom(popupView)
                .show();
    }

    @Override
    public void upWithdraw(String msg) {
        ToastUtil.showShort(msg);
        // Only the amount is cleared; bank name, account and real name stay filled.
        etMoney.setText("");
        llWithdraw.setVisibility(View.GONE);
        // Both record pages reload so the new withdrawal appears; the cast holds because bindView
        // only adds MoneyRecordFragment instances.
        for (Fragment fragment : fragments) {
            ((MoneyRecordFragment) fragment).initData(true);
        }
        // 刷新个人信息，余额在收到 6 时更新
        RxBus.getDefault().post(new RefreshEvent<>(5, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventBus(RefreshEvent event) {
        // The base handler runs first; this class adds only the balance update for event 6.
        super.eventBus(event);
        if (event.what == 6) {
            tvBalance.setText(UserComm.userInfo.getBasic().getUser_money());
        }
    }

    @Override
    public void getInformationSuccess(ArticleDetail data) {
        // The article body is HTML, rendered through Html.fromHtml as the dialog message; the
        // button just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(data.getTitle())
                .setMessage(Html.fromHtml(data.getContent()))
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * MoneyRecordView's list callbacks do nothing here, since the record lists are shown by the
     * fragments.
     */
    @Override
    public void onGoodsSuccess(AccountLog accountLog, List<AccountLog.Accounts> list, String tid) {

    }

    @Override
    public void closeRefresh(boolean isR) {

    }

    @Override
    public void closeLoadMore(boolean isLoadMore) {

    }
}
