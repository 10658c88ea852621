/*
 * Password-reset screen that reads the mobile, code and two password fields, checks them locally
 * and passes the request to ForgetPresenter, which answers through the ForgetView callbacks. When
 * a code is sent, the send button runs a 60-second countdown. That countdown's subscription is
 * handed to the presenter through addDisposable. loginSuccess only closes the screen.
 */
package com.quavifen.anjigou.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.ui.user.mvp.ForgetPresenter;
import com.quavifen.anjigou.ui.user.mvp.ForgetView;
import com.quavifen.anjigou.util.RxHelper;
import com.quavifen.anjigou.util.ToastUtil;

/**
 * 找回密码：手机验证码验证后设置新密码，成功后自动登录
 */
public class ForgetActivity extends BaseActivity<ForgetPresenter> implements ForgetView {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected ForgetPresenter createPresenter() {
        return new ForgetPresenter(this);
    }

    @Override
    protected void bindView() {
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The mobile number is read once before the switch because both the send-code and submit
        // branches need it; the back branch ignores it.
        String mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号");
                } else {
                    mPresenter.sendCode(mobile);
                }
                break;
            case R.id.tv_submit:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String repassword = etRepassword.getText().toString().trim();
                // Checks stop at the first failure, so only one toast shows. For example, with
                // mobile and code filled and passwords "abc" and "abd", input reaches the last
                // check and gets the mismatch toast. An empty repassword is caught by the equality
                // test, since it differs from a non-empty password.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort("请输入密码");
                } else if (!password.equals(repassword)) {
                    ToastUtil.showShort("两次输入的密码不一致");
                } else {
                    mPresenter.forgetPwd(mobile, password, repassword, code);
                }
                break;
        }
    }

    @Override
    public void sendCodeSuccess() {
        // The countdown is registered with the presenter, so its lifetime follows the presenter's
        // disposables rather than the button's.
        mPresenter.addDisposable(RxHelper.codeCountdown(tvSendCode));
    }

    @Override
    public void loginSuccess() {
        finish();
    }
}
