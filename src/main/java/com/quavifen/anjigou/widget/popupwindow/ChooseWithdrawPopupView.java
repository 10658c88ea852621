/*
 * A bottom popup that reuses ChoiceReasonAdapter as a single-choice list of withdrawal ways, and
 * reports the chosen string when the submit button is tapped. Row taps only move the adapter's
 * checked position; submit reads it. The height is capped at 70% of the window.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.util.ToastUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * 选择提现方式：单选列表，点确定回调选中的方式
 */
public class ChooseWithdrawPopupView extends BottomPopupView {
    private final List<String> ways;
    RecyclerView mRecycler;
    ChoiceReasonAdapter mAdapter;
    TextView tv_submit;

    public ChooseWithdrawPopupView(@NonNull Context context, List<String> ways) {
        super(context);
        this.ways = ways;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_submit = findViewById(R.id.tv_withdraw_submit);
        mRecycler = findViewById(R.id.rv_withdraw);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChoiceReasonAdapter(ways);
        mRecycler.setAdapter(mAdapter);

        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, a toast asks for a choice and the popup stays open.
                if (mAdapter.getCheckedPosition() == -1) {
                    ToastUtil.showShort("请选择提现方式！");
                    return;
                }
                if (callBack != null) {
                    // The checked position indexes ways directly, because the adapter was built on
                    // the same list.
                    callBack.onCallBack(ways.get(mAdapter.getCheckedPosition()));
                }
                // After a valid choice the popup closes, even if no callback was set.
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 1920px window caps the popup at 1344px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_choose_withdraw;
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack(String value);
    }
}
