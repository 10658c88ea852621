/*
 * Screen for entering the return tracking of an after-sale request. bindView asks
 * AfterSalePresenter for the courier list, and getShipList turns it into a ShippingPopupView whose
 * pick sets shippingName and the row label. Submit needs a courier and a tracking number, then
 * calls deliveryGoods with the refund id; success returns RESULT_OK. The remaining AfterSaleView
 * callbacks do nothing on this screen.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.RefundDetail;
import com.quavifen.anjigou.bean.RefundList;
import com.quavifen.anjigou.bean.ShippingName;
import com.quavifen.anjigou.ui.mineModel.mvp.AfterSalePresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.AfterSaleView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.MineItemEditView;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.popupwindow.ShippingPopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写 / 修改售后的物流单号:选物流公司,填单号,提交成功后 RESULT_OK 返回。
 */
public class UpLoadInvoiceActivity extends BaseActivity<AfterSalePresenter> implements AfterSaleView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.miv_shipping_name)
    MineItemView mivShippingName;
    @BindView(R.id.mie_invoice_code)
    MineItemEditView mieInvoiceCode;

    /**
     * Read from the "refundid" extra; getInt gives 0 when that extra is absent.
     */
    private int refundid;
    /**
     * Null until the courier list arrives, so tapping the courier row before then does nothing.
     */
    private ShippingPopupView shippingPopupView;
    private ShippingName shippingName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_load_invoice;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        refundid = extras.getInt("refundid");
    }

    @Override
    protected AfterSalePresenter createPresenter() {
        return new AfterSalePresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        // 物流公司列表回到 getShipList
        mPresenter.getShippingList();
    }

    @OnClick({R.id.miv_shipping_name, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_shipping_name:
                if (shippingPopupView != null) {
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(shippingPopupView)
                            .show();
                }
                break;
            case R.id.tv_submit:
                String invoiceCode = mieInvoiceCode.getText();
                if (shippingName == null) {
                    ToastUtil.showShort("请选择物流公司");
                } else if (TextUtils.isEmpty(invoiceCode)) {
                    ToastUtil.showShort("请输入物流单号");
                } else {
                    // The refund id is sent as a string and the courier by its code, not its
                    // display name.
                    mPresenter.deliveryGoods(String.valueOf(refundid), invoiceCode, shippingName.getCode());
                }
                break;
        }
    }

    @Override
    public void getShipList(BaseResponse<List<ShippingName>> response) {
        // Rebuilt on every list response; the selection callback overwrites shippingName, so the
        // last pick wins.
        shippingPopupView = new ShippingPopupView(mContext, response.getData());
        shippingPopupView.setCallBack(item -> {
            shippingName = item;
            mivShippingName.setText(item.getName());
        });
    }

    @Override
    public void deliveryGoodsSuccess() {
        ToastUtil.showShort("提交成功");
        // Lets the caller reload; AfterSaleSellFragment opens this screen with request 101.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The list, detail and refresh callbacks of AfterSaleView are not used on this screen.
     */
    @Override
    public void closeRefresh(boolean success) {

    }

    @Override
    public void closeLoadMore(boolean success) {

    }

    @Override
    public void showOrderList(ArrayList<RefundList> list) {

    }

    @Override
    public void showRefundDetail(RefundDetail refundDetail) {

    }

    @Override
    public void showSuccess() {

    }
}
