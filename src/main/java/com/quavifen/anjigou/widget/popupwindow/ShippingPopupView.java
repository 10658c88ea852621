/*
 * Shows a bottom sheet with a wheel picker of ShippingName names. On submit, the ShippingName at
 * the wheel's selected index goes to the callback. Names are copied into list in the same order as
 * mData, so wheel index i maps to mData index i.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ShippingName;
import com.lxj.xpopup.core.BottomPopupView;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ShippingPopupView extends BottomPopupView {

    List<ShippingName> mData = new ArrayList<>();
    WheelView wheelView;
    TextView submit;
    CallBack callBack;
    List<String> list = new ArrayList<>();


    public ShippingPopupView(@NonNull Context context, List<ShippingName> beans) {
        super(context);
        this.mData = beans;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        wheelView = findViewById(R.id.wheelView);
        submit = findViewById(R.id.tv_submit);
        // Cleared first so that a repeated onCreate does not append duplicate names.
        list.clear();
        for (int i = 0; i < mData.size(); i++) {
            list.add(mData.get(i).getName());
        }
        wheelView.setData(list);
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs. With no callback set, submit
                // only closes it.
                dismiss();
                if (callBack != null) {
                    callBack.onCallBack(mData.get(wheelView.getSelectedItemPosition()));
                }
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_shipping_name;
    }

    public interface CallBack {
        void onCallBack(ShippingName item);
    }
}
