/*
 * Resets the login password. The user requests a code on the prefilled bound number, then submits
 * the code together with the new password entered twice. The send button counts down only after
 * sendCodeSuccess, and a successful change just closes the screen.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.mineModel.mvp.ChangePwdPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.ChangePwdView;
import com.quavifen.anjigou.util.RxHelper;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.TitleBar;

/**
 * 修改登录密码：绑定手机收验证码（场景 4）后设置新密码
 */
public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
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
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(v -> finish());
        // Prefilled from the logged-in user's info, which must already be loaded; the field stays
        // editable, and its current text is the number that gets the code.
        etMobile.setText(UserComm.userInfo.getBasic().getMobile());
    }

    @OnClick({R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                String mobile = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号");
                } else {
                    mPresenter.sendCode(mobile);
                }
                break;
            case R.id.tv_submit:
                String code = etCode.getText().toString().trim();
                // All three inputs are trimmed, so surrounding spaces are dropped from the
                // password and do not count in the match.
                String password = etPassword.getText().toString().trim();
                String repassword = etRepassword.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort("请输入新密码");
                } else if (!password.equals(repassword)) {
                    ToastUtil.showShort("两次输入的密码不一致");
                } else {
                    // Both entries are passed, even though they are equal by this point.
                    mPresenter.changePwd(code, password, repassword);
                }
                break;
        }
    }

    @Override
    public void sendCodeSuccess() {
        mPresenter.addDisposable(RxHelper.codeCountdown(tvSendCode));
    }

    @Override
    public void onSuccess() {
        finish();
    }
}
