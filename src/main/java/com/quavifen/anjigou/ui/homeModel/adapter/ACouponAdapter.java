/*
 * Binds each coupon of an activity to a row, showing its price rounded to a whole number and its
 * remark followed by a fixed suffix.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ActivityBean;

import java.util.List;

public class ACouponAdapter extends BaseQuickAdapter<ActivityBean.Coupon, BaseViewHolder> {


    public ACouponAdapter(@Nullable List<ActivityBean.Coupon> data) {
        super(R.layout.item_coupon_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityBean.Coupon item) {
        // The "%.0f" pattern drops the decimals with rounding, so a price of 19.9 is shown as 20.
        holder.setText(R.id.tv_couponprice, String.format("%.0f", Float.valueOf(item.getCouponprice())));
        holder.setText(R.id.tv_remark, item.getRemark() + "立减");
    }
}
