/*
 * Shows a bottom popup with a wheel listing the invoice types passed to the constructor, each
 * label built from that entry's rate and description. Pressing the submit text closes the popup
 * and hands the invoice type at the wheel's selected position to the registered callback. The
 * wheel labels and mData share indexes, so the selected position maps straight back to the entry
 * its label was built from.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.InvoiceType;
import com.lxj.xpopup.core.BottomPopupView;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择发票类型弹窗
 */
public class InvoicePopupView extends BottomPopupView {

    List<InvoiceType.Invoice_type> mData = new ArrayList<>();
    WheelView wheelView;
    TextView submit;
    List<String> list = new ArrayList<>();

    public InvoicePopupView(@NonNull Context context, List<InvoiceType.Invoice_type> data) {
        super(context);
        this.mData = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        wheelView = findViewById(R.id.wheelView);
        submit = findViewById(R.id.tv_submit);


        // Cleared first so a repeated onCreate does not append a second copy of the labels; for
        // example rate 6 and description X give the label （6%）X.
        list.clear();
        for(int i = 0;i<mData.size();i++){
            list.add("（"+mData.get(i).getInvoice_rate()+"%）"+mData.get(i).getInvoice_desc());
        }
        wheelView.setData(list);

        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(callBack != null){
                    callBack.onCallBack(mData.get(wheelView.getSelectedItemPosition()));
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_invoice_type;
    }

    CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCallBack(InvoiceType.Invoice_type invoice_type);
    }
}
