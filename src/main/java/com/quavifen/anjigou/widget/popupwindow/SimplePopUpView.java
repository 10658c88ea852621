/*
 * Shows a two-option dropdown that spans the window width, with a partial shadow. A highlighted
 * option has the EEEEF0 background, C01329 text and a visible icon. An unhighlighted one has a
 * white background, 999999 text and a hidden icon. The first highlight depends on isNew and
 * orderName. Tapping an option highlights it and clears the other, calls ClickOne or ClickTwo, and
 * dismisses. setCallBack must be called before the popup is shown, since both taps call the
 * callback without a null check.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class SimplePopUpView extends PartShadowPopupView {

    CallBack callBack;
    private TextView tvOne, tvTwo;
    private LinearLayout llOne, lltwo;
    private ImageView ivOne, ivTwo;
    /**
     * Only compared with "last_update", and only when isNew is not 1. A null value then throws on
     * equals.
     */
    private String orderName;
    private int isNew;

    public SimplePopUpView(@NonNull Context context, String orderName, int isNew) {
        super(context);
        this.orderName = orderName;
        this.isNew = isNew;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        llOne = findViewById(R.id.ll_noe);
        lltwo = findViewById(R.id.ll_two);
        tvOne = findViewById(R.id.tv_one);
        tvTwo = findViewById(R.id.tv_two);
        ivOne = findViewById(R.id.iv_one);
        ivTwo = findViewById(R.id.iv_two);
        // isNew == 1 takes priority and highlights option two whatever orderName holds.
        if (isNew == 1) {
            llOne.setBackgroundColor(getResources().getColor(R.color.white));
            tvOne.setTextColor(getResources().getColor(R.color.color_999999));
            ivOne.setVisibility(GONE);
            lltwo.setBackgroundColor(getResources().getColor(R.color.color_EEEEF0));
            tvTwo.setTextColor(getResources().getColor(R.color.color_C01329));
            ivTwo.setVisibility(View.VISIBLE);
        } else {
            // For any other orderName, both options start unhighlighted.
            if (orderName.equals("last_update")) {
                llOne.setBackgroundColor(getResources().getColor(R.color.color_EEEEF0));
                tvOne.setTextColor(getResources().getColor(R.color.color_C01329));
                ivOne.setVisibility(View.VISIBLE);
                lltwo.setBackgroundColor(getResources().getColor(R.color.white));
                tvTwo.setTextColor(getResources().getColor(R.color.color_999999));
                ivTwo.setVisibility(GONE);
            } else {
                llOne.setBackgroundColor(getResources().getColor(R.color.white));
                tvOne.setTextColor(getResources().getColor(R.color.color_999999));
                ivOne.setVisibility(GONE);
                lltwo.setBackgroundColor(getResources().getColor(R.color.white));
                tvTwo.setTextColor(getResources().getColor(R.color.color_999999));
                ivTwo.setVisibility(GONE);
            }

        }
        llOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The styling is reapplied here even though the popup closes right after, keeping
                // both rows consistent with the choice.
                llOne.setBackgroundColor(getResources().getColor(R.color.color_EEEEF0));
                tvOne.setTextColor(getResources().getColor(R.color.color_C01329));
                ivOne.setVisibility(View.VISIBLE);
                lltwo.setBackgroundColor(getResources().getColor(R.color.white));
                tvTwo.setTextColor(getResources().getColor(R.color.color_999999));
                ivTwo.setVisibility(GONE);
                callBack.ClickOne();
                dismiss();
            }
        });
        lltwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llOne.setBackgroundColor(getResources().getColor(R.color.white));
                tvOne.setTextColor(getResources().getColor(R.color.color_999999));
                ivOne.setVisibility(GONE);
                lltwo.setBackgroundColor(getResources().getColor(R.color.color_EEEEF0));
                tvTwo.setTextColor(getResources().getColor(R.color.color_C01329));
                ivTwo.setVisibility(View.VISIBLE);
                callBack.ClickTwo();
                dismiss();
            }
        });
    }

    @Override
    protected int getPopupWidth() {
        // The factor 1.0 makes the popup exactly the window width, for example 1080 px on a 1080
        // px window.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 1.0f);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_simple_popup_view;
    }

    public interface CallBack {
        void ClickOne();

        void ClickTwo();
    }
}
