/*
 * Binds StoreReturnList entries into item_after_sale_sell rows with thumbnail, goods name, spec
 * key name, price, quantity and type name. Six action buttons each follow their own flag on the
 * entry. Taps on those buttons reach the host's child-click listener with the row position.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.StoreReturnList;

import java.util.List;

public class AfterSaleSellAdapter extends BaseQuickAdapter<StoreReturnList, BaseViewHolder> {

    public AfterSaleSellAdapter(@Nullable List<StoreReturnList> data) {
        super(R.layout.item_after_sale_sell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreReturnList item) {

        // A flag of 1 means VISIBLE and anything else means GONE. This is set on every bind, so
        // recycled rows are always reset.
        helper.getView(R.id.refuse_btn).setVisibility(item.getRefuse_btn() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.agree_btn).setVisibility(item.getAgree_btn() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.receive_btn).setVisibility(item.getReceive_btn() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.shipping_btn).setVisibility(item.getShipping_btn() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.upload_btn).setVisibility(item.getUpload_btn() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.update_btn).setVisibility(item.getUpdate_btn() == 1 ? View.VISIBLE : View.GONE);

        Glide.with(mContext)
                .load(item.getThumb())
                .into((ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_specname, item.getSpec_key_name());
        helper.setText(R.id.tv_price, item.getGoods_price());
        // The quantity is prefixed with "X ", so a count of 3 shows as "X 3".
        helper.setText(R.id.tv_goods_num, "X "+item.getGoods_num());
        helper.setText(R.id.tv_type, item.getTypename());

        // The store-name slot shows the order number here, and the tv_self marker is always hidden
        // for these rows.
        helper.setText(R.id.tv_name, item.getOrder_sn()+"");
        helper.getView(R.id.tv_self).setVisibility(View.GONE);

        helper.addOnClickListener(R.id.refuse_btn);
        helper.addOnClickListener(R.id.agree_btn);
        helper.addOnClickListener(R.id.receive_btn);
        helper.addOnClickListener(R.id.shipping_btn);
        helper.addOnClickListener(R.id.upload_btn);
        helper.addOnClickListener(R.id.update_btn);


    }
}
