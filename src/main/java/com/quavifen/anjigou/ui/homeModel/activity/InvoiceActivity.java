/*
 * Collects the user's invoice choice and returns it by posting RxBus event 18 and finishing, not
 * through an activity result. presenter.invoice() supplies the invoice types and title types.
 * Title types become radio buttons created at runtime, while the invoice type is picked in a
 * popup. Submit checks, in this order, that "yes" is selected, that a type is picked and that the
 * header text is filled in; the other fields are sent as typed.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.InvoiceContent;
import com.quavifen.anjigou.bean.InvoiceType;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.homeModel.mvp.InvoicePresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.InvoiceView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.widget.TitleBar;
import com.quavifen.anjigou.widget.popupwindow.InvoicePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 开具发票：选择是否开票、发票类型与抬头类型并填写内容，确定后以 RxBus 事件 18 带回填写订单页
 * （不开发票时带回 null）。
 */
public class InvoiceActivity extends BaseActivity<InvoicePresenter> implements InvoiceView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rg_invoice)
    RadioGroup rgInvoice;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.rg_title_type)
    RadioGroup rgTitleType;
    @BindView(R.id.et_look)
    EditText etLook;
    @BindView(R.id.et_shuihao)
    EditText etShuihao;
    @BindView(R.id.et_mingxi)
    EditText etMingxi;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;

    private List<InvoiceType.Invoice_type> invoiceTypes = new ArrayList<>();
    private List<InvoiceType.Invoice_title_type> titleTypes = new ArrayList<>();
    /**
     * Null until a type is picked in the popup, and required only when an invoice is requested.
     */
    private InvoiceType.Invoice_type invoiceType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(v -> finish());
        // Shows the invoice form only while the "yes" button is checked.
        rgInvoice.setOnCheckedChangeListener((group, checkedId) ->
                llInvoice.setVisibility(checkedId == R.id.rb_yes ? View.VISIBLE : View.GONE));
        mPresenter.invoice();
    }

    @Override
    public void onSuccess(InvoiceType data) {
        // If either list is missing from the response, the one already held is kept.
        if (data.getInvoice_type() != null) {
            invoiceTypes = data.getInvoice_type();
        }
        if (data.getInvoice_title_type() != null) {
            titleTypes = data.getInvoice_title_type();
        }
        // 抬头类型：每项一个单选按钮，默认选第一项
        rgTitleType.removeAllViews();
        for (int i = 0; i < titleTypes.size(); i++) {
            RadioButton rb = new RadioButton(mContext);
            // Every generated button needs its own id, because check() and
            // getCheckedRadioButtonId() work by id.
            rb.setId(View.generateViewId());
            rb.setText(titleTypes.get(i).getInvoice_type_desc());
            rgTitleType.addView(rb);
            if (i == 0) {
                rgTitleType.check(rb.getId());
            }
        }
    }

    @OnClick({R.id.tv_invoice_type, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invoice_type:
                // The popup cannot open until the types have loaded.
                if (invoiceTypes.isEmpty()) {
                    return;
                }
                InvoicePopupView popupView = new InvoicePopupView(mContext, invoiceTypes);
                popupView.setCallBack(invoice_type -> {
                    invoiceType = invoice_type;
                    // For example, a rate of 6 and a description X give the label "（6%）X".
                    tvInvoiceType.setText("（" + invoice_type.getInvoice_rate() + "%）" + invoice_type.getInvoice_desc());
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(popupView).show();
                break;
            case R.id.tv_submit:
                // Any choice other than "yes" returns null, so the order page gets a null invoice.
                if (rgInvoice.getCheckedRadioButtonId() != R.id.rb_yes) {
                    //不开发票
                    RxBus.getDefault().post(new RefreshEvent<InvoiceContent>(18, null));
                    finish();
                    return;
                }
                if (invoiceType == null) {
                    ToastUtil.showShort("请选择发票类型");
                    return;
                }
                String look = etLook.getText().toString().trim();
                if (TextUtils.isEmpty(look)) {
                    ToastUtil.showShort("请输入发票抬头");
                    return;
                }
                InvoiceContent content = new InvoiceContent();
                content.setInvoice_type(invoiceType.getId());
                content.setInvoice_rate(invoiceType.getInvoice_rate());
                content.setInvoice_desc(invoiceType.getInvoice_desc());
                // The child index of the checked button matches titleTypes, because the buttons
                // were added in list order; with no button checked the index is -1 and the type is
                // sent as "".
                int index = rgTitleType.indexOfChild(rgTitleType.findViewById(rgTitleType.getCheckedRadioButtonId()));
                content.setType(index >= 0 ? titleTypes.get(index).getId() : "");
                content.setLook(look);
                // The tax number and the fields below it are not checked, and they may be empty
                // strings.
                content.setShuihao(etShuihao.getText().toString().trim());
                content.setMingxi(etMingxi.getText().toString().trim());
                content.setAddress(etAddress.getText().toString().trim());
                content.setPhone(etPhone.getText().toString().trim());
                content.setBankName(etBankName.getText().toString().trim());
                content.setBankNo(etBankNo.getText().toString().trim());
                RxBus.getDefault().post(new RefreshEvent<>(18, content));
                finish();
                break;
        }
    }
}
