/*
 * Shows the details of one after-sale request and the actions allowed on it. The launching intent
 * supplies a type code and a refundid. The type picks a text label that prefixes the toolbar title
 * and several field captions, and refundid goes to every presenter call and child screen. The
 * presenter reports back through showRefundDetail, which fills the fields and shows only the
 * buttons whose flags equal 1. The screen closes when the presenter calls showSuccess, and the
 * invoice screens return through request code 101 so the detail is reloaded.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.RefundDetail;
import com.quavifen.anjigou.bean.RefundList;
import com.quavifen.anjigou.bean.ShippingName;
import com.quavifen.anjigou.ui.mineModel.mvp.AfterSalePresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.AfterSaleView;
import com.quavifen.anjigou.widget.MineItemEditView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the AfterSaleView for its own AfterSalePresenter, so presenter results arrive on the
 * methods below.
 */
public class AfterSaleDetailActivity extends BaseActivity<AfterSalePresenter> implements AfterSaleView {

    @BindView(R.id.iv_thumb)
    RoundedImageView ivThumb;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_specname)
    TextView tvSpecname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.ll_good_bottom)
    LinearLayout llGoodBottom;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.mie_receivedesc)
    MineItemEditView mieReceivedesc;
    @BindView(R.id.mie_reasondesc)
    MineItemEditView mieReasondesc;
    @BindView(R.id.mie_refund_money)
    MineItemEditView mieRefundMoney;
    @BindView(R.id.mie_describe)
    MineItemEditView mieDescribe;
    @BindView(R.id.mie_refuse_reason)
    MineItemEditView mieRefuseReason;
    @BindView(R.id.shipping_btn)
    TextView shippingBtn;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.receive_btn)
    TextView receiveBtn;
    @BindView(R.id.upload_btn)
    TextView uploadBtn;
    @BindView(R.id.update_btn)
    TextView updateBtn;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.tv_xiugai)
    TextView tvXiugai;
    @BindView(R.id.ll_danhao)
    LinearLayout llDanhao;
    /**
     * refundid identifies the request; it is sent to the presenter as a decimal string, e.g. 57
     * becomes "57", and to child screens as an int extra.
     */
    private int refundid, returnType;
    /**
     * Label for the request type, set in getBundleExtras; it prefixes the title, the captions and
     * the invoice number line.
     */
    private String returnTypeStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 for a missing key, so an intent without "type" gets the first
        // label.
        returnType = extras.getInt("type");
        refundid = extras.getInt("refundid");
        // Codes 0, 1 and 2 map to the same three labels that AfterSaleSellActivity uses as its
        // last three tab titles.
        switch (returnType) {
            case 0:
                returnTypeStr = "退款";
                break;
            case 1:
                returnTypeStr = "退货退款";
                break;
            case 2:
                returnTypeStr = "换货";
                break;
        }
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        // The title is the label plus a fixed suffix, e.g. type 2 gives "换货详情".
        toolbar.setTitle(returnTypeStr + "详情");
        // The detail fields are filled only when the presenter calls showRefundDetail, not by this
        // call itself.
        mPresenter.getRefundDetail(String.valueOf(refundid));

        llGoodBottom.setVisibility(View.GONE);
        // Captions follow the same label, e.g. type 0 gives "退款原因", "退款金额" and "退款说明".
        mieReasondesc.tvSubtitle.setText(returnTypeStr + "原因");
        mieRefundMoney.tvSubtitle.setText(returnTypeStr + "金额");
        mieDescribe.tvSubtitle.setText(returnTypeStr + "说明");
    }

    @Override
    protected AfterSalePresenter createPresenter() {
        return new AfterSalePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through
        // AfterSaleDetailActivity_ViewBinding, searching from the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * update_btn and tv_xiugai share one case, and upload_btn has its own. All three open
     * UpLoadInvoiceActivity with the same refundid and request code 101, so returning from any of
     * them reloads the detail. Cancel and confirm go straight to the presenter.
     */
    @OnClick({R.id.cancel_btn, R.id.receive_btn, R.id.shipping_btn, R.id.upload_btn, R.id.update_btn, R.id.tv_xiugai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xiugai:
            case R.id.update_btn:
                Intent intent1 = new Intent(mContext, UpLoadInvoiceActivity.class);
                intent1.putExtra("refundid", refundid);
                startActivityForResult(intent1, 101);
                break;
            case R.id.upload_btn:
                Intent upload = new Intent(mContext, UpLoadInvoiceActivity.class);
                upload.putExtra("refundid", refundid);
                startActivityForResult(upload, 101);
                break;
            case R.id.cancel_btn:
                mPresenter.refundCancel(String.valueOf(refundid));
                break;
            case R.id.receive_btn:
                mPresenter.confirmreturn(String.valueOf(refundid));
                break;
            case R.id.shipping_btn:
                // The logistics screen receives the refund id under the key "id", not "refundid".
                Intent intent2 = new Intent(mContext, LogisticsDetailActivity.class);
                intent2.putExtra("id", refundid);
                startActivity(intent2);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so returning from the invoice screen reloads the
        // detail whatever the result code.
        switch (requestCode) {
            case 101:
                mPresenter.getRefundDetail(String.valueOf(refundid));
                break;
        }
    }

    @Override
    public void showRefundDetail(RefundDetail refundDetail) {
        Glide.with(mContext).load(refundDetail.getThumb()).into(ivThumb);
        tvGoodsName.setText(refundDetail.getGoods_name());
        tvSpecname.setText(refundDetail.getSpecname());
        // TextUtils.isEmpty covers both null and empty, and either one hides the receive
        // description row. The other rows are always set, even to empty text.
        if (!TextUtils.isEmpty(refundDetail.getReceivedesc())) {
            mieReceivedesc.setText(refundDetail.getReceivedesc());
        } else {
            mieReceivedesc.setVisibility(View.GONE);
        }
        mieReasondesc.setText(refundDetail.getReasondesc());
        // The amount is coloured and prefixed with the currency sign, so a refund_money of 12.50
        // displays as ¥12.50.
        mieRefundMoney.et.setTextColor(getResources().getColor(R.color.color_C01329));
        mieRefundMoney.setText("¥" + refundDetail.getRefund_money());
        mieDescribe.setText(refundDetail.getDescribe());
        mieRefuseReason.setText(refundDetail.getRefuse_reason());
        // Each action button is shown only when its server flag equals 1; 0 or any other value
        // hides it.
        cancelBtn.setVisibility(refundDetail.getCancel_btn() == 1 ? View.VISIBLE : View.GONE);
        receiveBtn.setVisibility(refundDetail.getReceive_btn() == 1 ? View.VISIBLE : View.GONE);
        shippingBtn.setVisibility(refundDetail.getShipping_btn() == 1 ? View.VISIBLE : View.GONE);
        uploadBtn.setVisibility(refundDetail.getUpload_btn() == 1 ? View.VISIBLE : View.GONE);
        updateBtn.setVisibility(refundDetail.getUpdate_btn() == 1 ? View.VISIBLE : View.GONE);

        // When an invoice number is present, the label-prefixed number line is shown, e.g. type 1
        // with number 8842 reads "退货退款单号：8842". The edit link beside it follows the same
        // update_btn flag.
        String invoice_no = refundDetail.getInvoice_no();
        if (!invoice_no.isEmpty()) {
            llDanhao.setVisibility(View.VISIBLE);
            tvDanhao.setText(returnTypeStr +"单号：" +  invoice_no);
            // setFlags replaces the paint's whole flag set with the underline flag.
            tvXiugai.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvXiugai.setVisibility(refundDetail.getUpdate_btn() == 1 ? View.VISIBLE : View.GONE);
        } else {
            llDanhao.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuccess() {
        finish();
    }

    /**
     * The list, paging, shipping-company and delivery callbacks of AfterSaleView do nothing here;
     * this screen reacts only to showRefundDetail and showSuccess.
     */
    @Override
    public void showOrderList(ArrayList<RefundList> data) {

    }

    @Override
    public void closeRefresh(boolean isRefresh) {

    }

    @Override
    public void closeLoadMore(boolean isLoadMore) {

    }

    @Override
    public void getShipList(BaseResponse<List<ShippingName>> data) {

    }

    @Override
    public void deliveryGoodsSuccess() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
