/*
 * Binds the buyer's order list. Server flags decide which action buttons each order row shows, and
 * the row also shows the status, the shop or store label and the total. A nested RecyclerView
 * lists the order's goods, using an adapter built anew on each bind. Tapping a goods row opens
 * OrderDetailActivity for that order with request code 101, and action-button taps become child
 * clicks for the host screen.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Orderlist;
import com.quavifen.anjigou.ui.mineModel.activity.OrderDetailActivity;

import java.util.List;

/**
 * 我的订单
 */

public class MyOrderAdapter extends BaseQuickAdapter<Orderlist, BaseViewHolder> {
    public MyOrderAdapter(@Nullable List<Orderlist> data) {
        super(R.layout.item_order_one, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Orderlist item) {
        // Each button flag is an int, and only 1 shows the button; 0 or any other value hides it
        // with GONE. Setting every button on each bind keeps a recycled row from showing buttons
        // left over from an earlier order.
        holder.getView(R.id.pay_btn).setVisibility(item.getPay_btn()==1?View.VISIBLE:View.GONE);
        holder.getView(R.id.cancel_btn).setVisibility(item.getCancel_btn()==1?View.VISIBLE:View.GONE);
        holder.getView(R.id.receive_btn).setVisibility(item.getReceive_btn()==1?View.VISIBLE:View.GONE);
        holder.getView(R.id.comment_btn).setVisibility(item.getComment_btn()==1?View.VISIBLE:View.GONE);
        holder.getView(R.id.shipping_btn).setVisibility(item.getShipping_btn()==1?View.VISIBLE:View.GONE);
        holder.getView(R.id.again_btn).setVisibility(item.getAgain_btn()==1?View.VISIBLE:View.GONE);
        holder.getView(R.id.del_btn).setVisibility(item.getDel_btn()==1?View.VISIBLE:View.GONE);
        holder.getView(R.id.invite_btn).setVisibility(item.getInvite_btn()==1?View.VISIBLE:View.GONE);

        // This sets tv_self from store_type, but the points branch below hides it again, so this
        // step must run before that branch.
        holder.getView(R.id.tv_self).setVisibility(item.getStore_type()==1?View.VISIBLE:View.GONE);

        holder.setText(R.id.tv_type, item.getStatusdesc());
        TextView again_btn = (TextView) holder.getView(R.id.again_btn);
        // Status 4 gives the again button ff666666 text on shape_radius_12. Every other status
        // uses white text on shap_red_solid_30. Both branches set both properties, because
        // recycled rows keep their old styling.
        if (item.getOrderstatus() != 4) {
            again_btn.setTextColor(mContext.getResources().getColor(R.color.white));
            again_btn.setBackground(mContext.getResources().getDrawable(R.drawable.shap_red_solid_30));
        } else {
            again_btn.setTextColor(mContext.getResources().getColor(R.color.ff666666));
            again_btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_12));
        }

        // "0" marks an ordinary order, which shows the shop name and a yen-prefixed total. Any
        // other value is handled as a points order: a fixed store label, tv_self hidden, and the
        // points suffix after the total. For example, total "200" is shown as "200积分".
        if(item.getIs_integral_order().equals("0")){
            holder.setText(R.id.tv_name, item.getStore_name());
            holder.setText(R.id.tv_total_amount, "¥"+item.getTotal_amount());
        }else {
            holder.setText(R.id.tv_name, "安吉购自营");
            holder.getView(R.id.tv_self).setVisibility(View.GONE);
            holder.setText(R.id.tv_total_amount,  item.getTotal_amount()+"积分");
        }
        // For example, goods_num 3 gives "共3件".
        holder.setText(R.id.tv_goods_num, "共" + item.getGoods_num() + "件");

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_item);
        // With nested scrolling off, the inner goods list does not scroll on its own inside the
        // outer order list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The order's points flag is passed down, so each goods row formats its price the same way
        // as the order total.
        MyTeamProfitRvAdapter profitRvAdapter = new MyTeamProfitRvAdapter(item.getGoodslist(), item.getIs_integral_order());
        profitRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener holds this bind's item, so the ordersn and prom_type sent always
                // belong to the order whose goods row was tapped. The cast below requires mContext
                // to be an Activity.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("ordersn", item.getOrdersn());
                intent.putExtra("prom_type", item.getProm_type());
                ((Activity) mContext).startActivityForResult(intent, 101);
            }
        });
        recyclerView.setAdapter(profitRvAdapter);

        holder.addOnClickListener(R.id.pay_btn);
        holder.addOnClickListener(R.id.cancel_btn);
        holder.addOnClickListener(R.id.receive_btn);
        holder.addOnClickListener(R.id.comment_btn);
        holder.addOnClickListener(R.id.shipping_btn);
        holder.addOnClickListener(R.id.again_btn);
        holder.addOnClickListener(R.id.del_btn);
        holder.addOnClickListener(R.id.invite_btn);
        // rv_item is registered as well, so a tap on the goods list area itself also reaches the
        // child-click listener.
        holder.addOnClickListener(R.id.rv_item);
    }
}
