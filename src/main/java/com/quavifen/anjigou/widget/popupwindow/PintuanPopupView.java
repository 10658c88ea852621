/*
 * Bottom popup listing group-buy entries through PinTuanAdapter and forwarding user actions to a
 * CallBack set with setmCallBack. Scrolling to the end asks the callback to load more. Tapping an
 * item's tv_go_add child sends the current num along with that entry's id and is_already flag. The
 * submit text sends num, then closes the popup. The callback is called without a null check, so it
 * must be set before any of these listeners can fire.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.FlashSaleList;
import com.quavifen.anjigou.ui.homeModel.adapter.PinTuanAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class PintuanPopupView extends BottomPopupView {
    public PinTuanAdapter pinTuanAdapter;

    /**
     * Quantity passed to both kaiTuan and goAdd; it defaults to 1 and is read through getNum at
     * click time, so a setNum call made while the popup is open takes effect.
     */
    int num = 1;
    private List<FlashSaleList.FlashSale> data;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<FlashSaleList.FlashSale> getData() {
        return data;
    }

    public void setData(List<FlashSaleList.FlashSale> data) {
        this.data = data;
    }

    public PintuanPopupView(@NonNull Context context, List<FlashSaleList.FlashSale> data) {
        super(context);
        this.data = data;
    }

    @Override
    protected void onCreate() {
        RecyclerView rv_item = findViewById(R.id.rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_item.setHasFixedSize(true);
        rv_item.setNestedScrollingEnabled(true);
        pinTuanAdapter = new PinTuanAdapter(data);
        pinTuanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCallBack.loadMore();
            }
        });
        pinTuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_go_add) {
                    // Looked up in the adapter's data by the clicked position, then cast, since
                    // BaseQuickAdapter hands back an untyped adapter.
                    FlashSaleList.FlashSale group = (FlashSaleList.FlashSale) adapter.getData().get(position);
                    int is_tuan_id = group.getId();
                    int is_already = group.getIs_already();
                    mCallBack.goAdd(getNum(), is_tuan_id,is_already);
                }
            }
        });
        rv_item.setAdapter(pinTuanAdapter);
        findViewById(R.id.tv_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.kaiTuan(getNum());
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_pintuan;
    }

    CallBack mCallBack;

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallBack {
        void loadMore();

        void kaiTuan(int num);

        void goAdd(int num, int is_tuan_id,int isAlready);
    }
}
