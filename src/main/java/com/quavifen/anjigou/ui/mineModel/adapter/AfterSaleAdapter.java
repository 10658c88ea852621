/*
 * Binds RefundList after-sale entries into item_after_sale rows with thumbnail, goods name, spec,
 * price, quantity, return description and store name. Each of five action buttons is shown or
 * removed from the layout by its own flag on the entry. Taps on those buttons reach the host's
 * child-click listener with the row position.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.RefundList;

import java.util.List;

public class AfterSaleAdapter extends BaseQuickAdapter<RefundList, BaseViewHolder> {

    public AfterSaleAdapter(@Nullable List<RefundList> data) {
        super(R.layout.item_after_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundList item) {

        // A flag of exactly 1 makes the button visible and any other value uses GONE. Every button
        // is set on every bind, so a recycled row never keeps an earlier row's buttons.
        helper.getView(R.id.tv_cancel_btn).setVisibility(item.getCancel_btn() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_upload_btn).setVisibility(item.getUpload_btn() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_update_btn).setVisibility(item.getUpdate_btn() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_receive_btn).setVisibility(item.getReceive_btn() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_shipping_btn).setVisibility(item.getShipping_btn() == 1 ? View.VISIBLE : View.GONE);

        Glide.with(mContext)
                .load(item.getThumb())
                .into((ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_specname, item.getSpecname());
        helper.setText(R.id.tv_price, item.getGoods_price());
        // Appending an empty string turns the count into a String, because an int here would be
        // taken as a string resource id.
        helper.setText(R.id.tv_goods_num, item.getGoods_num()+"");
        helper.setText(R.id.tv_type, item.getReturndesc());

        helper.setText(R.id.tv_name, item.getStore_name());
        // The tv_self marker shows only when store_type is 1.
        helper.getView(R.id.tv_self).setVisibility(item.getStore_type() == 1 ? View.VISIBLE : View.GONE);

        helper.addOnClickListener(R.id.tv_cancel_btn);
        helper.addOnClickListener(R.id.tv_upload_btn);
        helper.addOnClickListener(R.id.tv_update_btn);
        helper.addOnClickListener(R.id.tv_receive_btn);
        helper.addOnClickListener(R.id.tv_shipping_btn);


    }
}
