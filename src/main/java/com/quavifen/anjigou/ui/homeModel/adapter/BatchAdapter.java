/*
 * Shows a product's wholesale price ladder as rows with a price and a minimum quantity, and can
 * highlight one chosen row. setDefSelect stores the chosen position and redraws every row. convert
 * then gives the chosen row the pressed background and one text colour, and gives all other rows
 * the normal background and a second colour.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodsDetailBean;

import java.util.List;

public class BatchAdapter extends BaseQuickAdapter<GoodsDetailBean.Ladder, BaseViewHolder> {

    /**
     * Position of the selected row. -1 means none, and while it stays -1 convert leaves
     * backgrounds and text colours as they are.
     */
    private int defItem = -1;
    public BatchAdapter(@Nullable List<GoodsDetailBean.Ladder> data) {
        super(R.layout.item_view_batch, data);
    }

    public void setDefSelect( int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.Ladder item) {
        ViewHolder  holder = new ViewHolder(helper.itemView);
        holder.price.setText("¥"+item.getPrice());
        // The amount is followed by a suffix for a minimum wholesale quantity, so an amount of 10
        // shows as "10件起批".
        holder.amount.setText(item.getAmount()+"件起批");

        if(defItem != -1) {
            // With setDefSelect(1) and three ladders, row 1 gets the pressed style and rows 0 and
            // 2 get the normal one.
            if (defItem == helper.getLayoutPosition()) {
                holder.ll_bg.setBackground(mContext.getResources().getDrawable(R.drawable.text_selector_pressed));
                holder.price.setTextColor(Color.parseColor("#B12A30"));
                holder.amount.setTextColor(Color.parseColor("#B12A30"));
            } else {
                holder.ll_bg.setBackground(mContext.getResources().getDrawable(R.drawable.text_selector_normal_two));
                holder.price.setTextColor(Color.parseColor("#888888"));
                holder.amount.setTextColor(Color.parseColor("#888888"));
            }
        }

    }

    public class ViewHolder {
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
