/*
 * Seller screen for shipping an order or changing its tracking. getBundleExtras sets the mode from
 * the "delivery_id" extra, bindView sets the title and loads the couriers, and getShipList builds
 * the picker. Submit sends the order sn, courier code and name, tracking number, delivery id and
 * type to storeshippingedit; success returns RESULT_OK.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.ShippingName;
import com.quavifen.anjigou.ui.mineModel.mvp.StoreOrderPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.StoreOrderView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.MineItemEditView;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.popupwindow.ShippingPopupView;

import java.util.List;

/**
 * 卖家发货 / 修改物流:选物流公司,填物流单号。
 * "delivery_id" 不传 = 发货(新增一个包裹);传包裹 id(String)= 修改该包裹;传 true = 修改订单的物流。
 */
public class UpLoadStoreOrderActivity extends BaseActivity<StoreOrderPresenter> implements StoreOrderView {
    // delivery_type:1 发货,2 修改物流
    private static final int TYPE_SEND = 1;
    private static final int TYPE_EDIT = 2;

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.miv_shipping_name)
    MineItemView mivShippingName;
    @BindView(R.id.mie_shipping_number)
    MineItemEditView mieShippingNumber;

    private String ordersn;
    /**
     * Stays empty unless the extra is a String, so both send mode and an order-level edit pass "".
     */
    private String deliveryId = "";
    private boolean isEdit;
    private ShippingPopupView shippingPopupView;
    private ShippingName shippingName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_load_store_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        ordersn = extras.getString("ordersn");
        // Any non-null extra means edit mode, whatever its type: absent gives send with id "";
        // "p7" gives edit with id "p7"; Boolean true gives edit with id "".
        Object delivery = extras.get("delivery_id");
        if (delivery instanceof String) {
            deliveryId = (String) delivery;
        }
        isEdit = delivery != null;
    }

    @Override
    protected StoreOrderPresenter createPresenter() {
        return new StoreOrderPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        toolbar.setTitle(isEdit ? "修改物流" : "发货");
        // The courier list comes back in getShipList.
        mPresenter.getShippingList();
    }

    @OnClick({R.id.miv_shipping_name, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_shipping_name:
                // Null until the list arrives, so an early tap is ignored.
                if (shippingPopupView != null) {
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(shippingPopupView)
                            .show();
                }
                break;
            case R.id.tv_submit:
                String number = mieShippingNumber.getText();
                if (shippingName == null) {
                    ToastUtil.showShort("请选择物流公司");
                } else if (TextUtils.isEmpty(number)) {
                    ToastUtil.showShort("请输入物流单号");
                } else {
                    // The type depends on isEdit alone, e.g. delivery_id "p7" sends TYPE_EDIT (2)
                    // together with "p7".
                    mPresenter.storeshippingedit(ordersn, shippingName.getCode(), shippingName.getName(),
                            number, deliveryId, isEdit ? TYPE_EDIT : TYPE_SEND);
                }
                break;
        }
    }

    @Override
    public void getShipList(BaseResponse<List<ShippingName>> listBaseResponse) {
        shippingPopupView = new ShippingPopupView(mContext, listBaseResponse.getData());
        // The last pick wins; the label shows the name, and the code and name are kept for submit.
        shippingPopupView.setCallBack(item -> {
            shippingName = item;
            mivShippingName.setText(item.getName());
        });
    }

    @Override
    public void showSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
