/*
 * Changes the bound phone number in three steps: send a code to the current number, send a code to
 * the new number, then submit both codes with the new number. Each send button starts its own
 * countdown only after the presenter reports success for that scene. A successful change posts a
 * refresh event and closes the screen.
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
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.mineModel.mvp.ChangePhonePresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.ChangePhoneView;
import com.quavifen.anjigou.util.RxHelper;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.widget.TitleBar;

/**
 * 修改绑定手机：原手机收验证码（场景 5），新手机收验证码（场景 6），两个验证码一起提交
 */
public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements ChangePhoneView {
    /**
     * The scene numbers are passed to sendCode and come back in sendCodeSuccess, where they pick
     * which countdown to start.
     */
    private static final int SCENE_OLD = 5;
    private static final int SCENE_NEW = 6;

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.tv_old_mobile)
    TextView tvOldMobile;
    @BindView(R.id.et_old_code)
    EditText etOldCode;
    @BindView(R.id.tv_send_old_code)
    TextView tvSendOldCode;
    @BindView(R.id.et_new_mobile)
    EditText etNewMobile;
    @BindView(R.id.et_new_code)
    EditText etNewCode;
    @BindView(R.id.tv_send_new_code)
    TextView tvSendNewCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(v -> finish());
        // Requires UserComm.userInfo and its basic info to be loaded before this screen opens; the
        // displayed number is also the target for the old-number code.
        tvOldMobile.setText(UserComm.userInfo.getBasic().getMobile());
    }

    @OnClick({R.id.tv_send_old_code, R.id.tv_send_new_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Read once up front because both the new-code send and the submit need it.
        String newMobile = etNewMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_old_code:
                // The current number is sent exactly as displayed, with no blank check.
                mPresenter.sendCode(tvOldMobile.getText().toString(), SCENE_OLD);
                break;
            case R.id.tv_send_new_code:
                if (TextUtils.isEmpty(newMobile)) {
                    ToastUtil.showShort("请输入新手机号");
                } else {
                    mPresenter.sendCode(newMobile, SCENE_NEW);
                }
                break;
            case R.id.tv_submit:
                String oldCode = etOldCode.getText().toString().trim();
                String newCode = etNewCode.getText().toString().trim();
                // Checks run in screen order and stop at the first blank field; for example, a
                // filled new number with an empty old code shows only the old-code prompt.
                if (TextUtils.isEmpty(oldCode)) {
                    ToastUtil.showShort("请输入原手机验证码");
                } else if (TextUtils.isEmpty(newMobile)) {
                    ToastUtil.showShort("请输入新手机号");
                } else if (TextUtils.isEmpty(newCode)) {
                    ToastUtil.showShort("请输入新手机验证码");
                } else {
                    mPresenter.changePhone(oldCode, newMobile, newCode);
                }
                break;
        }
    }

    @Override
    public void sendCodeSuccess(int scene) {
        // Any scene other than SCENE_OLD starts the countdown on the new-number button.
        TextView tvSend = scene == SCENE_OLD ? tvSendOldCode : tvSendNewCode;
        mPresenter.addDisposable(RxHelper.codeCountdown(tvSend));
    }

    @Override
    public void onSuccess() {
        //刷新用户信息（手机号）
        RxBus.getDefault().post(new RefreshEvent<>(5, null));
        finish();
    }
}
