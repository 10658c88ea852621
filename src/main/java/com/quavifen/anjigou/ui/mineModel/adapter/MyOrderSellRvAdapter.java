/*
 * Goods rows nested inside each seller order row. Each one shows the name, spec, price, quantity
 * and thumbnail in the item_myteam_profit_item layout, which is also used by the other order goods
 * lists.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.StoreOrderlist;

import java.util.List;

/**
 * 订单商品列表
 */

class MyOrderSellRvAdapter extends BaseQuickAdapter<StoreOrderlist.OrderGoods, BaseViewHolder> {
    public MyOrderSellRvAdapter(@Nullable List<StoreOrderlist.OrderGoods> data) {
        super(R.layout.item_myteam_profit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreOrderlist.OrderGoods item) {
        holder.setText(R.id.tv_goods_name, item.getGoods_name());
        holder.setText(R.id.tv_specname, item.getSpec_key_name());
        // The price is set as the raw string, with no currency sign or points suffix.
        holder.setText(R.id.tv_price, item.getGoods_price());

        // The quantity gets an "X " prefix; for example, 2 becomes "X 2".
        holder.setText(R.id.tv_goods_num, "X " + item.getGoods_num());
        Glide.with(mContext).load(item.getThumb_img()).into((ImageView) holder.getView(R.id.iv_thumb));
    }
}
