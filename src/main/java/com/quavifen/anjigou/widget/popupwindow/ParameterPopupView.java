/*
 * Bottom popup that lists ParameterBean entries in a vertical RecyclerView through
 * ParameterAdapter and closes when the submit text is tapped. The list comes from the two-argument
 * constructor. The one-argument constructor leaves it as the empty list created at field
 * initialisation, so the popup then shows no rows. Height is capped at 70% of the window.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ParameterBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格参数弹窗
 */
public class ParameterPopupView extends BottomPopupView {
    List<ParameterBean> list = new ArrayList<>();
    RecyclerView mRecycler;
    ParameterAdapter adapter;
    TextView tv_submit;
    /**
     * Kept so onCreate can build the LinearLayoutManager with the context given to the
     * constructor.
     */
    Context context;

    public ParameterPopupView(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public ParameterPopupView(@NonNull Context context, List<ParameterBean> list) {
        super(context);
        this.context=context;
        this.list=list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecycler = findViewById(R.id.mRecycler);
        tv_submit = findViewById(R.id.tv_submit);

        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setHasFixedSize(true);
        adapter = new ParameterAdapter(list);
        mRecycler.setAdapter(adapter);

        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxHeight() {
        // On a 2000 px tall window this gives 1400 px; longer lists scroll inside the
        // RecyclerView.
        return (int) (XPopupUtils.getWindowHeight(getContext())*0.7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_parameter;
    }

    ChooseWithdrawPopupView.CallBack callBack;
    public void setCallBack(ChooseWithdrawPopupView.CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCallBack(String value);
    }
}
