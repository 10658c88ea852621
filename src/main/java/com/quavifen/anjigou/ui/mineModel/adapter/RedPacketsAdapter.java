/*
 * Lists coupon items, showing money, required amount, use type and title. A type of 0 picks one
 * row layout and any other type picks the other; type 2 also swaps each row's background for the
 * invalid drawable.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.MyCoupon;

import java.util.List;

public class RedPacketsAdapter extends BaseQuickAdapter<MyCoupon, BaseViewHolder> {
    private int type;

    public RedPacketsAdapter(@Nullable List<MyCoupon> data, int type) {
        super(type == 0 ? R.layout.item_redpacket : R.layout.item_redpacket_no, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCoupon item) {
        // The background is only replaced when type is 2, so rows of other types keep the layout's
        // own background.
        if (type == 2) {
            ((LinearLayout) helper.getView(R.id.ll_parent)).setBackground(mContext.getResources().getDrawable(R.drawable.ic_invalid_red));
        }
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_need, item.getNeed());
        helper.setText(R.id.tv_usetype, item.getUsetype());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
