/*
 * Bottom popup that lays out the given payment methods in a two-column grid, marks the first one
 * as selected, and tracks the tapped item in pos. Pressing submit passes the code and name of the
 * entry at pos to the callback and closes the popup. With no callback set, submit does nothing.
 * Height is capped at 80% of the window.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.PayWay;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class PayWayPopupView extends BottomPopupView {
    List<PayWay> payWays=new ArrayList<>();
    RecyclerView mRecycler;
    PayWayAdapter mAdapter;
    TextView tv_submit;
    Context context;
    /**
     * Index into the adapter's data of the selected payment way; it starts at 0 and is updated on
     * each item tap, in step with the adapter's highlight.
     */
    int pos;

    public PayWayPopupView(@NonNull Context context, List<PayWay> payWays) {
        super(context);
        this.context=context;
        this.payWays=payWays;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_submit=findViewById(R.id.tv_submit);
        mRecycler=findViewById(R.id.mRecycler);
        GridLayoutManager mLayoutManage = new GridLayoutManager(context, 2);
        mRecycler.setLayoutManager(mLayoutManage);
        mRecycler.setHasFixedSize(true);
        mAdapter = new PayWayAdapter(payWays);
        mRecycler.setAdapter(mAdapter);

        //设置第一个默认选中
        mAdapter.setDefSelect(0);
        // Kept equal to the default highlight so submitting without tapping returns the first
        // entry; with an empty payWays list, get(pos) on submit throws IndexOutOfBoundsException.
        pos = 0;
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setDefSelect(position);
                pos = position;
            }
        });

        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    //pos为选中位置
                    callBack.onCallBack(mAdapter.getData().get(pos).getCode(),
                            mAdapter.getData().get(pos).getName());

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
        return R.layout.popupview_pay_way;
    }

    CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCallBack(String code,String name);
    }
}
