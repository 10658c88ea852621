/*
 * Binds a seller's store orders. Each row shows three flag-driven action buttons, the status, the
 * order number, the total, the item count, and a nested goods list built with MyOrderSellRvAdapter
 * on every bind. Tapping a goods row opens OrderSellDetailActivity with the order number and store
 * id under request code 101. The send, comment and shipping buttons are exposed as child clicks.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.StoreOrderlist;
import com.quavifen.anjigou.ui.mineModel.activity.OrderSellDetailActivity;

import java.util.List;

/**
 * 我的订单
 */

public class MyOrderSellAdapter extends BaseQuickAdapter<StoreOrderlist, BaseViewHolder> {
    public MyOrderSellAdapter(@Nullable List<StoreOrderlist> data) {
        super(R.layout.item_order_sell_one, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreOrderlist item) {

        // Only a flag of exactly 1 shows a button; any other value hides it, so recycled rows are
        // reset on each bind.
        holder.getView(R.id.send_btn).setVisibility(item.getSend_btn() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.comment_btn).setVisibility(item.getComment_btn() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.shipping_btn).setVisibility(item.getShipping_btn() == 1 ? View.VISIBLE : View.GONE);

        // Seller rows always hide tv_self, whatever that view showed for a previous row.
        holder.getView(R.id.tv_self).setVisibility(View.GONE);

        holder.setText(R.id.tv_type, item.getOrder_status_desc());

        holder.setText(R.id.tv_name, "订单编号：" + item.getOrder_sn());
        // The total is shown as the bean's raw string, with no currency sign added here.
        holder.setText(R.id.tv_total_amount, item.getTotal_amount());
        holder.setText(R.id.tv_goods_num, "共" + item.getGoods_num() + "件");

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_item);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        MyOrderSellRvAdapter goodsAdapter = new MyOrderSellRvAdapter(item.getOrder_goods());
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderSellDetailActivity.class);
                // The listener holds this bind's item, so the order number and store id match the
                // row that was tapped. mContext must be an Activity for the cast below to work.
                intent.putExtra("ordersn", item.getOrder_sn());
                intent.putExtra("store_id", item.getStore_id());
                ((Activity) mContext).startActivityForResult(intent, 101);
            }
        });
        recyclerView.setAdapter(goodsAdapter);

        holder.addOnClickListener(R.id.send_btn);
        holder.addOnClickListener(R.id.comment_btn);
        holder.addOnClickListener(R.id.shipping_btn);
    }
}
