/*
 * A bottom popup that lists coupons in a vertical RecyclerView, capped at 70% of the window
 * height. Views are looked up and wired in onCreate, after the base class has inflated the layout
 * from getImplLayoutId. A tap on a coupon passes that coupon to the CallBack, if one is set, and
 * then dismisses the popup. The close icon dismisses without any callback.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.MyCoupon;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * 填写订单页选优惠红包：列出这单能用的券，点一张就回调它并关闭
 */
public class ChooseCouponPopupView extends BottomPopupView {
    /**
     * The adapter is built on this same list, so adapter positions index straight into it.
     */
    private final List<MyCoupon> coupons;
    RecyclerView mRecycler;

    public ChooseCouponPopupView(@NonNull Context context, List<MyCoupon> coupons) {
        super(context);
        this.coupons = coupons;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecycler = findViewById(R.id.rv_coupon);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        CouponAdapter adapter = new CouponAdapter(coupons);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callBack != null) {
                    // The position comes from the adapter, which shares this list, so the index
                    // matches the coupon that was tapped.
                    callBack.onCallBack(coupons.get(position));
                }
                // The popup is dismissed even when no callback is set, so a tap always closes it.
                dismiss();
            }
        });
        mRecycler.setAdapter(adapter);
        findViewById(R.id.iv_coupon_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 1920px window caps the popup at 1344px; a longer list scrolls inside the
        // RecyclerView.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_choose_coupon;
    }

    /**
     * This callback is optional and is read only when a coupon is tapped, so it can be set before
     * or after the popup is shown.
     */
    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack(MyCoupon coupon);
    }

    static class CouponAdapter extends BaseQuickAdapter<MyCoupon, BaseViewHolder> {

        CouponAdapter(List<MyCoupon> data) {
            super(R.layout.item_choose_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCoupon item) {
            // The amount is shown with a ¥ prefix; the title and need texts come straight from the
            // coupon.
            helper.setText(R.id.tv_coupon_money, "¥" + item.getMoney());
            helper.setText(R.id.tv_coupon_title, item.getTitle());
            helper.setText(R.id.tv_coupon_need, item.getNeed());
        }
    }
}
