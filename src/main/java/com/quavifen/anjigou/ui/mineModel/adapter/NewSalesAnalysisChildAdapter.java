/*
 * Child rows of the sales analysis: each StoreSellerOrder becomes one line with a labelled order
 * number and a yen-prefixed total.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.StoreSellerOrder;

import java.util.List;

/**
 * 新销售分析
 */

public class NewSalesAnalysisChildAdapter extends BaseQuickAdapter<StoreSellerOrder, BaseViewHolder> {


    public NewSalesAnalysisChildAdapter(@Nullable List<StoreSellerOrder> data) {
        super(R.layout.item_view_sales_analysis_child, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreSellerOrder item) {
        holder.setText(R.id.child_item_name, "订单号：" + item.getOrder_sn());
        // For example, total "88.00" is shown as "¥88.00"; the amount string is used as is, with
        // no rounding.
        holder.setText(R.id.child_item_money, "¥" + item.getTotal_amount());
    }
}
