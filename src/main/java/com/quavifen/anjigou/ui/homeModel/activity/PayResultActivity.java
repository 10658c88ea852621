/*
 * Shows the paid amount after a successful payment and offers two exits: back home or on to the
 * order list. The amount and an integral flag come in as extras, and bindView formats the amount
 * either as yuan or as points. Each button asks App to finishOther with MainActivity before
 * closing this screen.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderActivity;
import com.quavifen.anjigou.util.rxbus.RxBus;

public class PayResultActivity extends BaseActivity {

    String money;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_go_home)
    TextView tvGoHome;
    @BindView(R.id.tv_go_order)
    TextView tvGoOrder;
    private String is_integral_order;

    @Override
    protected void getBundleExtras(Bundle extras) {
        money = extras.getString("money");
        // Defaults to "0" when the key is absent, so the equals call in bindView never sees null.
        is_integral_order = extras.getString("is_integral_order", "0");
    }

    @Override
    protected void bindView() {
        // With the flag "0" the amount is shown as yuan, e.g. "12.50" gives 实付：¥12.50; any other
        // value gives 实付：12.50积分.
        if (is_integral_order.equals("0")) {
            tvContent.setText("实付：¥" + money);
        } else {
            tvContent.setText("实付：" + money + "积分");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, since this screen makes no requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_go_home, R.id.tv_go_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_home:
                App.getInstance().finishOther(MainActivity.class);
                finish();
                // RefreshEvent 16 is posted after finish is called, for any subscriber on RxBus.
                RxBus.getDefault().post(new RefreshEvent(16, null));
                break;
            case R.id.tv_go_order:
                App.getInstance().finishOther(MainActivity.class);
                //跳转订单管理
                Intent intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                finish();
                break;
        }
    }
}
