/*
 * Lists the tracking events of one shipment, each with its context text and time, and marks the
 * row at position zero with a checked checkbox.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Shipping;

import java.util.List;

/**
 * 物流详情
 */

public class LogisticsDetailAdapter extends BaseQuickAdapter<Shipping.ShipData,BaseViewHolder> {

    public LogisticsDetailAdapter(@Nullable List<Shipping.ShipData> data) {
        super(R.layout.item_logistic_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Shipping.ShipData item) {
        // The checkbox is checked only for the first event and cleared for all others.
        CheckBox cb_logistic = (CheckBox) holder.getView(R.id.cb_logistic);
        // getAdapterPosition gives the holder's current place in the list. Setting the checkbox on
        // every bind matters because recycled holders keep their earlier checked state.
        cb_logistic.setChecked(holder.getAdapterPosition() == 0);
        holder.setText(R.id.tv_context,item.getContext());
        holder.setText(R.id.tv_ftime,item.getFtime());
    }
}
