/*
 * Renders one row per shipment from ShippingList items: a thumbnail, the carrier and tracking
 * number, the item name and the status text.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ShippingList;

import java.util.List;

/**
 * 物流列表adapter
 */

public class LogisticsAdapter extends BaseQuickAdapter<ShippingList,BaseViewHolder> {

    public LogisticsAdapter(@Nullable List<ShippingList> data) {
        super(R.layout.item_logistic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingList item) {
        // The placeholder drawable is shown while the thumbnail loads.
        Glide.with(mContext).load(item.getThumb()).placeholder(R.drawable.ic_default).into((ImageView) helper.getView(R.id.iv_thumb));
        // The carrier name and invoice number share one line, separated by two spaces; for
        // example, "X" and "123" become "X  123".
        helper.setText(R.id.tv_invoice_no,item.getShipping_name()+"  "+item.getInvoice_no());
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_statusdesc,item.getStatusdesc());

    }
}
