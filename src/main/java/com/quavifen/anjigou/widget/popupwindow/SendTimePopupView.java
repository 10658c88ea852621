/*
 * Shows a bottom sheet with a title and a single-choice list of SendTime options backed by
 * SendTimeAdapter. The views are built in onCreate, so the constructor only stores the list,
 * context and title. On submit, the chosen row is looked up by the adapter's checked position. Its
 * id and the same description the row displays are then passed to CallBack.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.SendTime;
import com.quavifen.anjigou.util.ToastUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class SendTimePopupView extends BottomPopupView {

    List<SendTime> sendTimes = new ArrayList<>();
    RecyclerView mRecycler;
    SendTimeAdapter mAdapter;
    TextView tv_submit;
    int position;
    Context context;
    CallBack callBack;

    private String name;

    /*弹窗标题*/
    private TextView tv_name;

    public SendTimePopupView(@NonNull Context context, List<SendTime> sendTimes, String name) {
        super(context);
        this.context = context;
        // The same list instance is given to the adapter. This makes the adapter's checked
        // position a valid index into sendTimes.
        this.sendTimes = sendTimes;
        this.name = name;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tv_submit = findViewById(R.id.tv_submit);
        mRecycler = findViewById(R.id.mRecycler);

        tv_name = findViewById(R.id.tv_name);
        tv_name.setText(name);

        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setHasFixedSize(true);
        mAdapter = new SendTimeAdapter(sendTimes);
        mRecycler.setAdapter(mAdapter);

        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row chosen, a short toast is shown and the sheet stays open.
                if (mAdapter.getCheckedPosition() == -1) {
                    ToastUtil.showShort("至少选择一项");
                    return;
                }
                // Without a callback set, submit does nothing further and the sheet stays open.
                if (callBack != null) {
                    SendTime send_time = sendTimes.get(mAdapter.getCheckedPosition());
                    // The fields are tested in the same order as SendTimeAdapter.convert, so the
                    // reported text matches what the row showed. If all four are null, no callback
                    // fires, but the sheet still closes.
                    if (send_time.getExchange_goods_reason_desc() != null) {
                        callBack.onCallBack(sendTimes.get(mAdapter.getCheckedPosition()).getId(), sendTimes.get(mAdapter.getCheckedPosition()).getExchange_goods_reason_desc());
                    } else if (send_time.getGive_time_desc() != null) {
                        callBack.onCallBack(sendTimes.get(mAdapter.getCheckedPosition()).getId(), sendTimes.get(mAdapter.getCheckedPosition()).getGive_time_desc());
                    } else if (send_time.getGood_status_desc() != null) {
                        callBack.onCallBack(sendTimes.get(mAdapter.getCheckedPosition()).getId(), sendTimes.get(mAdapter.getCheckedPosition()).getGood_status_desc());
                    } else if (send_time.getReturn_money_reason_desc() != null) {
                        callBack.onCallBack(sendTimes.get(mAdapter.getCheckedPosition()).getId(), sendTimes.get(mAdapter.getCheckedPosition()).getReturn_money_reason_desc());
                    }
                    dismiss();
                }
            }
        });

    }

    @Override
    protected int getMaxHeight() {
        // Limits the sheet to 80% of the window height, for example 1600 px on a 2000 px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.8f);
    }

    public void setTitle(String title) {
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_send_time;
    }

    public interface CallBack {
        void onCallBack(String id, String content);
    }

}
