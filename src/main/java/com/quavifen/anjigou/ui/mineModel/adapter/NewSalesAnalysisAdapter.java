/*
 * An expandable sales-analysis list. Each group row shows a pay date, a yen total and an order
 * count, and holds a nested list of that group's orders. The group's isOpen flag chooses the
 * indicator icon and whether the nested list is shown. convert reads the flag only when the row is
 * bound, so expanding or collapsing a group means changing isOpen and then rebinding that row.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.StoreSellerList;

import java.util.List;

/**
 * 新销售分析
 */

public class NewSalesAnalysisAdapter extends BaseQuickAdapter<StoreSellerList, BaseViewHolder> {
    /**
     * Holds the child adapter of the group bound most recently; each bind replaces it, so it does
     * not follow any particular row.
     */
    NewSalesAnalysisChildAdapter adapter;

    public NewSalesAnalysisAdapter(@Nullable List<StoreSellerList> data) {
        super(R.layout.item_view_sales_analysis_group, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreSellerList item) {
        holder.setText(R.id.group_item_name, item.getPay_date());
        holder.setText(R.id.group_item_money, "¥" + item.getTotal_amount());
        holder.setText(R.id.group_item_count, item.getCount());
        RecyclerView mRecycler = (RecyclerView) holder.getView(R.id.mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycler.setHasFixedSize(true);
        // A child adapter built for each bind makes the nested list show this group's orders, even
        // when the holder is recycled from another date.
        adapter = new NewSalesAnalysisChildAdapter(item.getmList());
        mRecycler.setAdapter(adapter);
        ImageView indicator = (ImageView) holder.getView(R.id.group_item_indicator);
        // Both branches set the icon and the visibility together, so a recycled holder cannot keep
        // the state of another group.
        if (item.isOpen()) {
            indicator.setImageResource(R.drawable.ic_sales_up);
            mRecycler.setVisibility(View.VISIBLE);
        } else {
            indicator.setImageResource(R.drawable.ic_sales_down);
            mRecycler.setVisibility(View.GONE);
        }
    }
}
