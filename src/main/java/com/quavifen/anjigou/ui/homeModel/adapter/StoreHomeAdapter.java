/*
 * Binds Store.Recom_one entries to store-home rows with a thumbnail, name, remark, rounded price
 * and a buy button. Clicks on the buy button go to the adapter's child-click listener.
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

public class StoreHomeAdapter extends BaseQuickAdapter<Store.Recom_one, BaseViewHolder> {

    /**
     * A custom layout must still contain riv_thumb, tv_goods_name, tv_remark, tv_price and tv_buy,
     * since convert looks each of them up.
     */
    public StoreHomeAdapter(int layoutResId, @Nullable List<Store.Recom_one> data) {
        super(layoutResId, data);
    }


    public StoreHomeAdapter(List<Store.Recom_one> data) {
        super(R.layout.item_store_home_one, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Store.Recom_one item) {
        Glide.with(mContext).load(item.getThumb()).into((ImageView) holder.getView(R.id.riv_thumb));
        holder.setText(R.id.tv_goods_name, item.getGoods_name());
        holder.setText(R.id.tv_remark, item.getRemark());
        // The price is read as a float and printed with no decimals, so 19.6 shows as 20.
        holder.setText(R.id.tv_price, String.format("%.0f", Float.valueOf(item.getPrice())));
        holder.addOnClickListener(R.id.tv_buy);
    }
}
