/*
 * Goods rows for a buyer order. One points flag covers the whole list, so every row formats its
 * price the same way as the parent order's total.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Orderlist;

import java.util.List;

/**
 * 订单商品列表，积分订单以积分显示价格
 */

public class MyTeamProfitRvAdapter extends BaseQuickAdapter<Orderlist.Order, BaseViewHolder> {
    /**
     * "0" means an ordinary order, and any other value means a points order. This value must not
     * be null, because convert calls equals on it.
     */
    private final String is_integral_order;

    public MyTeamProfitRvAdapter(@Nullable List<Orderlist.Order> data, String is_integral_order) {
        super(R.layout.item_myteam_profit_item, data);
        this.is_integral_order=is_integral_order;
    }

    @Override
    protected void convert(BaseViewHolder holder, Orderlist.Order item) {
        holder.setText(R.id.tv_goods_name, item.getGoods_name());
        holder.setText(R.id.tv_specname, item.getSpecname());

        View tv_logo=holder.getView(R.id.tv_logo);
        // For example, flag "0" with price "19.90" shows "19.90" with tv_logo visible, while flag
        // "1" shows "19.90积分 " with a trailing space and tv_logo hidden. Both branches set the
        // visibility because holders are recycled.
        if(is_integral_order.equals("0")){
            holder.setText(R.id.tv_price, item.getPrice());
            tv_logo.setVisibility(View.VISIBLE);
        }else {
            holder.setText(R.id.tv_price, item.getPrice()+"积分 ");
            tv_logo.setVisibility(View.GONE);
        }



        holder.setText(R.id.tv_goods_num, "X " + item.getGoods_num());
        Glide.with(mContext).load(item.getThumb()).into((ImageView) holder.getView(R.id.iv_thumb));
    }
}
