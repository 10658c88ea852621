/*
 * Shows team earnings per order: order number, buyer nickname, order amount and commission, with a
 * nested list of that order's goods. The private inner adapter renders those goods in the same
 * item layout that the order goods lists use. A new inner adapter is created and attached on every
 * bind, so the nested list always shows the goods of the item being bound, even in a recycled
 * holder.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.MyProfit;

import java.util.List;

/**
 * 我的团队 > 总收益
 */

public class MyTeamProfitAdapter extends BaseQuickAdapter<MyProfit, BaseViewHolder> {
    public MyTeamProfitAdapter(@Nullable List<MyProfit> data) {
        super(R.layout.item_myteam_profit, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyProfit item) {

        // All four values are shown as the bean's raw strings, with no currency formatting.
        holder.setText(R.id.tv_order_sn, item.getOrder_sn());
        holder.setText(R.id.tv_nickname, item.getNickname());
        holder.setText(R.id.tv_order_amount, item.getOrder_amount());
        holder.setText(R.id.tv_distribut_money, item.getDistribut_money());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_item);
        // Turning off nested scrolling and fixing the size lets the outer list scroll the whole
        // row as one block.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter for each bind means the nested list is never left holding the goods of an
        // order from an earlier row.
        MyTeamProfitGoodsAdapter myTeamProfitGoodsAdapter = new MyTeamProfitGoodsAdapter(item.getGoods());
        recyclerView.setAdapter(myTeamProfitGoodsAdapter);
    }

    /**
     * This is a non-static inner class, so every instance belongs to an outer adapter, while its
     * mContext is its own inherited field.
     */
    private class MyTeamProfitGoodsAdapter extends BaseQuickAdapter<MyProfit.Goods, BaseViewHolder> {
        public MyTeamProfitGoodsAdapter(@Nullable List<MyProfit.Goods> data) {
            super(R.layout.item_myteam_profit_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyProfit.Goods item) {
            Glide.with(mContext).load(item.getThumb()).into((ImageView) holder.getView(R.id.iv_thumb));
            holder.setText(R.id.tv_goods_name, "订单号"+item.getGoods_name());
            holder.setText(R.id.tv_specname, item.getSpec_key_name());
            holder.setText(R.id.tv_price, item.getPrice());
            // The quantity gets an "X " prefix, the same format as the other goods rows.
            holder.setText(R.id.tv_goods_num, "X " + item.getGoods_num());
        }
    }
}
