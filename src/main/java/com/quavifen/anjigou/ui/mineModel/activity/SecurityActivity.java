/*
 * Shows the account-security menu, fills the phone row with the current user's mobile number, and
 * opens a phone, password or trade-password screen according to which row is clicked.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.TitleBar;

public class SecurityActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.miv_change_phone)
    MineItemView mivChangePhone;
    @BindView(R.id.miv_change_pwd)
    MineItemView mivChangePwd;
    @BindView(R.id.miv_trade_pwd)
    MineItemView mivTradePwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reads the number from the static UserComm.userInfo, so a user must already be loaded
        // before this screen opens.
        mivChangePhone.setText(UserComm.userInfo.getBasic().getMobile());
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen; it only displays data and navigates.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the three rows to onViewClicked().
        ButterKnife.bind(this);
    }

    /**
     * Each row opens its own screen; a click from any other view ID falls through and does
     * nothing.
     */
    @OnClick({R.id.miv_change_phone, R.id.miv_change_pwd, R.id.miv_trade_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_change_phone:
                startActivity(ChangePhoneActivity.class);
                break;
            case R.id.miv_change_pwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.miv_trade_pwd:
                startActivity(TradePwdActivity.class);
                break;
        }
    }

}
