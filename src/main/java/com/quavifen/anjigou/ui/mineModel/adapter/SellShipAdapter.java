/*
 * Lists the shipping packages of an order, labelling each with its package number and status, the
 * carrier name and the tracking number. It also underlines a change link in each row and sends its
 * taps to the adapter's child click listener.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ShippingList;

import java.util.List;

public class SellShipAdapter extends BaseQuickAdapter<ShippingList, BaseViewHolder> {

    public SellShipAdapter(@Nullable List<ShippingList> data) {
        super(R.layout.item_sell_ship, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingList item) {
        // The package number is the row's layout position plus one, so the first row shows package
        // 1.
        helper.setText(R.id.tv_statusdesc, "包裹" + (helper.getLayoutPosition() + 1) + ":" + item.getStatusdesc());
        helper.setText(R.id.tv_name, "物流公司：" + item.getShipping_name());
        helper.setText(R.id.tv_invoice_no, "物流单号：" + item.getInvoice_no());
        TextView view = helper.getView(R.id.tv_change);
        // setFlags replaces all paint flags with only the underline flag, which is why
        // anti-aliasing is turned back on right after it.
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
        helper.addOnClickListener(R.id.tv_change);
    }
}
