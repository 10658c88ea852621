/*
 * Confirms a desktop login after a QR scan. The key comes in the launching extras, and the confirm
 * button passes it to MainPresenter.qrLogin. The result message comes back through showError,
 * which shows it and closes the page. Cancel and the toolbar back button close the page without
 * sending any request.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.CheckVersion;
import com.quavifen.anjigou.ui.MainPresenter;
import com.quavifen.anjigou.ui.MainView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.ToolbarControl;

/**
 * 扫码后确认电脑端登录：确认即把二维码的 key 交给 qrLogin，显示结果后关闭。
 */
public class QrLoginActivity extends BaseActivity<MainPresenter> implements MainView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;

    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_login;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read once when the page starts; confirm always sends this stored value.
        key = extras.getString("key");
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                mPresenter.qrLogin(key);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * qrLogin 成功或失败都经这里给出服务器的提示，提示后关闭本页。
     */
    @Override
    public void showError(String msg) {
        ToastUtil.showShort(msg);
        finish();
    }

    /**
     * MainView is shared with other screens, and this page makes no image search, version check or
     * login check, so these callbacks do nothing.
     */
    @Override
    public void onImgSearchSuccess(String data) {
    }

    @Override
    public void onCheckVersion(CheckVersion data) {
    }

    @Override
    public void onCheckLogin(String data) {
    }
}
