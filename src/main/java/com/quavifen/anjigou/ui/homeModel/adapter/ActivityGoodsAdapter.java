/*
 * Shows the products of one activity section, using the section type (1 to 5) both to pick the row
 * layout and to decide which price, label and count fields each row fills. Type 2 gets its own
 * layout with cut price, original price and quantity fields. The other types share one layout and
 * differ in button text and in which extra text is shown.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ActivityData;

import java.util.List;

class ActivityGoodsAdapter extends BaseQuickAdapter<ActivityData, BaseViewHolder> {
    private int type;

    public ActivityGoodsAdapter(@Nullable List<ActivityData> data, int type) {
        // Type 2 rows use item_activity_goods_2 and every other type uses item_activity_goods, so
        // each id set in convert for a type must exist in that type's layout.
        super(type != 2 ? R.layout.item_activity_goods : R.layout.item_activity_goods_2, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityData item) {
        Glide.with(mContext).load(item.getThumb()).into((ImageView) holder.getView(R.id.iv_thumb));
        holder.setText(R.id.tv_goods_name, item.getGoods_name());
        // Registers btn_go so the owning adapter's child-click listener receives its taps.
        holder.addOnClickListener(R.id.btn_go);
        switch (type) {
            case 1:
                holder.setText(R.id.btn_go, "立即拼团");
                holder.setText(R.id.tv_price, "¥" + item.getPrice());
                holder.setText(R.id.tv_other, "已拼" + item.getBuy_num() + "件");
                // tv_reduce is shown only for type 4; types 1, 3 and 5 hide it.
                holder.getView(R.id.tv_reduce).setVisibility(View.GONE);
                break;
            case 2:
                holder.setText(R.id.tv_cut_price, item.getCut_price());
                holder.setText(R.id.tv_costprice, "原价：¥ " + item.getCostprice());
                holder.setText(R.id.tv_buy_num, "限量" + item.getGoods_num() + "件");
                break;
            case 3:
                holder.setText(R.id.btn_go, "立即购买");
                holder.setText(R.id.tv_price, "¥" + item.getPrice());
                holder.setText(R.id.tv_other, item.getCostprice());
                ((TextView) holder.getView(R.id.tv_other)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                holder.getView(R.id.tv_reduce).setVisibility(View.GONE);
                break;
            case 4:
                holder.setText(R.id.btn_go, "立即购买");
                holder.setText(R.id.tv_price, "¥" + item.getPrice());
                holder.getView(R.id.tv_reduce).setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.setText(R.id.btn_go, "立即团购");
                holder.setText(R.id.tv_price, "¥" + item.getPrice());
                holder.setText(R.id.tv_other, item.getCostprice());
                holder.getView(R.id.tv_reduce).setVisibility(View.GONE);
                break;
        }
    }
}
