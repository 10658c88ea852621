/*
 * Mobile-and-password login screen that also opens registration and password reset. It validates
 * both fields locally before calling LoginPresenter.login. It closes itself when the presenter
 * reports loginSuccess, and also on a RefreshEvent whose what is 0, which lets logins finished on
 * the screens it opened close it too.
 */
package com.quavifen.anjigou.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.user.mvp.LoginPresenter;
import com.quavifen.anjigou.ui.user.mvp.LoginView;
import com.quavifen.anjigou.util.ToastUtil;

/**
 * 账号密码登录，可进入注册和找回密码
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void bindView() {
    }

    @OnClick({R.id.iv_back, R.id.tv_login, R.id.tv_register, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                String mobile = etMobile.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Both values are trimmed first, so whitespace-only input counts as empty and
                // shows a toast instead of making a network call.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort("请输入密码");
                } else {
                    mPresenter.login(mobile, password);
                }
                break;
            case R.id.tv_register:
                // This screen stays on the back stack beneath the opened one, so it is still there
                // when the event-bus close arrives.
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                startActivity(ForgetActivity.class);
                break;
        }
    }

    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    public void eventBus(RefreshEvent event) {
        // 在注册或找回密码页登录成功后一并关闭登录页
        if (event.what == 0) {
            finish();
        }
    }
}
