/*
 * Bottom popup listing return reasons as strings through ChoiceReasonAdapter. While no row is
 * checked (checked position -1), submit shows a toast and the popup stays open. Otherwise submit
 * passes the string at the checked position of the reason list to the callback and closes. With no
 * callback set, the popup stays open. Height is capped at 80% of the window.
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

public class ReasonPopupView extends BottomPopupView {
    private List<String> reason;
    RecyclerView mRecycler;
    ChoiceReasonAdapter mAdapter;
    TextView tv_submit;
    Context context;

    public ReasonPopupView(@NonNull Context context,List<String> reason) {
        super(context);
        this.reason=reason;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_submit=findViewById(R.id.tv_submits);
        mRecycler=findViewById(R.id.mRecyclers);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setHasFixedSize(true);
        mAdapter = new ChoiceReasonAdapter(reason);
        mRecycler.setAdapter(mAdapter);

        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is the adapter's value for no row chosen.
                if(mAdapter.getCheckedPosition()==-1){
                    ToastUtil.showShort("请选择退还原因！");
                    return;
                }
                if(callBack != null){
                    // The adapter was built on the same reason list, so a checked index of 2 picks
                    // reason.get(2).
                    callBack.onCallBack(reason.get(mAdapter.getCheckedPosition()));
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext())*0.8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_reason;
    }

    CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCallBack(String reason);
    }
}
