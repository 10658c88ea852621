/*
 * Registration screen that validates mobile, code and matching passwords before passing
 * everything, plus the invite code, to RegisterPresenter. An invite code passed in the extras
 * prefills the invite field. The agreement link asks the presenter for an article, and
 * getInformationSuccess shows it in a dialog. A successful code send starts the shared 60-second
 * button countdown, and loginSuccess closes the screen.
 */
package com.quavifen.anjigou.ui.user;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.ui.user.mvp.RegisterPresenter;
import com.quavifen.anjigou.ui.user.mvp.RegisterView;
import com.quavifen.anjigou.util.RxHelper;
import com.quavifen.anjigou.util.ToastUtil;

/**
 * 手机号注册：验证码、密码、邀请码（扫码进入时带入 tcode），成功后自动登录
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    /**
     * 用户协议的文章 id
     */
    private static final String AGREEMENT_ID = "1";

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
    @BindView(R.id.et_tcode)
    EditText etTcode;

    /**
     * Starts as an empty string so bindView always has non-null text to set. The value shown
     * depends on getBundleExtras having run before bindView.
     */
    private String tcode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The two-argument getString returns "" when the key is absent, so tcode stays non-null.
        tcode = extras.getString("tcode", "");
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void bindView() {
        // The field stays editable, so the user can change or clear a prefilled code; register
        // reads the field, not tcode.
        etTcode.setText(tcode);
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_protocol, R.id.tv_register})
    public void onViewClicked(View view) {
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
            case R.id.tv_protocol:
                // The reply arrives asynchronously in getInformationSuccess.
                mPresenter.getInformationDetail(AGREEMENT_ID);
                break;
            case R.id.tv_register:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String repassword = etRepassword.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort("请输入密码");
                } else if (!password.equals(repassword)) {
                    ToastUtil.showShort("两次输入的密码不一致");
                } else {
                    // The mobile number fills both of the first two arguments. The invite code is
                    // read from the field at submit time, so any edit to the prefilled value is
                    // what gets sent.
                    mPresenter.register(mobile, mobile, password, repassword, code, etTcode.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void sendCodeSuccess() {
        mPresenter.addDisposable(RxHelper.codeCountdown(tvSendCode));
    }

    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    public void getInformationSuccess(ArticleDetail detail) {
        // The article content is HTML and is rendered into the message through Html.fromHtml. The
        // OK button has no listener and only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(detail.getTitle())
                .setMessage(Html.fromHtml(detail.getContent()))
                .setPositiveButton("确定", null)
                .show();
    }
}
