/*
 * Binds the goods rows of a store sale order detail, filling name, spec key name, goods price,
 * quantity and thumbnail. It uses the same row layout as the buyer-side order detail adapter, but
 * it sets no visibility on the bottom button area.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.StoreOrderDetailed;

import java.util.List;

public class OrderSellDetailGoodsAdapter extends BaseQuickAdapter<StoreOrderDetailed.Order_goods, BaseViewHolder> {
    private int orderStatus;

    public OrderSellDetailGoodsAdapter(@Nullable List<StoreOrderDetailed.Order_goods> data, int orderStatus) {
        super(R.layout.item_myteam_profit_item, data);
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(final BaseViewHolder helper, StoreOrderDetailed.Order_goods item) {
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_specname, item.getSpec_key_name());
        helper.setText(R.id.tv_price, item.getGoods_price());
        helper.setText(R.id.tv_goods_num, "X " + item.getGoods_num());
        Glide.with(mContext).load(item.getThumb_img()).into((ImageView) helper.getView(R.id.iv_thumb));
        // Sends tv_btn taps to the adapter's item-child click listener, whose handler receives the
        // row position.
        helper.addOnClickListener(R.id.tv_btn);
    }
}
