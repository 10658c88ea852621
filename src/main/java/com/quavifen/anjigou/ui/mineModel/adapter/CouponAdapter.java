/*
 * Binds MyCoupon entries into coupon rows showing amount, threshold, use type and title; the type
 * decides the layout and the invalid look.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.MyCoupon;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<MyCoupon, BaseViewHolder> {

    private int type;


    public CouponAdapter(@Nullable List<MyCoupon> data, int type) {

        // Type 0 uses item_coupon, and any other type uses item_coupon_no.
        super((type == 0 ? R.layout.item_coupon : R.layout.item_coupon_no), data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCoupon item) {

        // Type 2 also gets the ic_invalid background. Because type is fixed per adapter, every row
        // of that adapter gets it, so recycled rows never need it reset.
        if (type == 2) {

            LinearLayout ll_parent =  helper.getView(R.id.ll_parent);
            ll_parent.setBackground(mContext.getResources().getDrawable(R.drawable.ic_invalid));
        }

        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_need, item.getNeed());
        helper.setText(R.id.tv_usetype, item.getUsetype());
        helper.setText(R.id.tv_title, item.getTitle());


    }

}
