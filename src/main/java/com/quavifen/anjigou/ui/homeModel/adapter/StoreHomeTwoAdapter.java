/*
 * Binds a recommended goods item's thumbnail, name and price into whichever layout the caller
 * chooses.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Store;

import java.util.List;

/**
 * Store home second recommendation block; the layout depends on the store type, and the
 * one-argument constructor uses item_store_home_two. Both buy buttons are child clicks.
 */
public class StoreHomeTwoAdapter extends BaseQuickAdapter<Store.Recom_two, BaseViewHolder> {

    /**
     * The given layout must contain every id that convert uses, because the same binding runs
     * whatever layout is passed.
     */
    public StoreHomeTwoAdapter(int layoutResId, @Nullable List<Store.Recom_two> data) {
        super(layoutResId, data);
    }

    public StoreHomeTwoAdapter(@Nullable List<Store.Recom_two> data) {
        super(R.layout.item_store_home_two, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Store.Recom_two item) {
        Glide.with(mContext).load(item.getThumb()).into((ImageView) holder.getView(R.id.riv_thumb));
        holder.setText(R.id.tv_goods_name, item.getGoods_name());
        // The price is shown as returned with a ¥ prefix, e.g. 99.00 becomes "¥99.00"; no rounding
        // happens here.
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
        // Clicks on these ids reach the owner's OnItemChildClickListener, which must tell the two
        // buttons apart by view id.
        holder.addOnClickListener(R.id.tv_buy);
        holder.addOnClickListener(R.id.tv_buy_center);
    }
}
