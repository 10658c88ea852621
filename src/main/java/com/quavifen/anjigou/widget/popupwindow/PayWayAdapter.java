/*
 * A grid of pay ways, each showing an icon loaded with Glide and a name. The selected item is
 * drawn with the highlight text color and the pressed background. The selection is changed only
 * from outside, through setDefSelect.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.PayWay;

import java.util.List;

/**
 * 支付方式格子，单选；选中由弹窗的点击调用 setDefSelect。
 */
public class PayWayAdapter extends BaseQuickAdapter<PayWay, BaseViewHolder> {

    /**
     * -1 means nothing is selected.
     */
    private int defItem = -1;

    public PayWayAdapter(@Nullable List<PayWay> data) {
        super(R.layout.item_pay_way_grid, data);
    }

    /**
     * Stores the position and redraws every item, so both the old and the new selection are
     * rebound. -1 clears the highlight, and a position outside the list matches no item.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWay item) {
        // The layout position is compared with defItem, so the selection follows the position, not
        // the PayWay object.
        boolean selected = helper.getLayoutPosition() == defItem;
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_pay_icon));
        helper.setText(R.id.tv_pay_name, item.getName());
        helper.setTextColor(R.id.tv_pay_name, Color.parseColor(selected ? "#B12A30" : "#888888"));
        helper.setBackgroundRes(R.id.ll_pay_way, selected ? R.drawable.text_selector_pressed : R.drawable.text_selector_normal_two);
    }
}
