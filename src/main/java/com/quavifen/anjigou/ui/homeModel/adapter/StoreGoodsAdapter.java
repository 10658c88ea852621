/*
 * Shows store goods as product rows with an activity badge, thumbnail, name, price and sales
 * count. Tapping a row opens GoodsDetailActivity with the goods id under the extra key "gid".
 * Goods names pass through ToDBC first, which turns full-width characters into their half-width
 * forms.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;

import java.util.List;

public class StoreGoodsAdapter extends BaseQuickAdapter<GoodsBean.GoodsList, BaseViewHolder> {


    public StoreGoodsAdapter(@Nullable List<GoodsBean.GoodsList> data) {
        super(R.layout.item_view_home_product, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GoodsBean.GoodsList item) {
        // The badge shows only when is_activity equals 1; any other value hides it and frees its
        // space.
        holder.getView(R.id.iv_isActivity).setVisibility(item.getIs_activity() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(mContext).load(item.getThumb()).into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, ToDBC(item.getGoods_name()));
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
        holder.setText(R.id.tv_sales_sum, "已售" + item.getSales_sum() + "件");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("gid", item.getGid());
                mContext.startActivity(intent);
            }
        });
    }

    //全角字符转半角字符
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {//全角空格转为半角空格
                c[i] = (char) 32;
                continue;
            }
            // Full-width characters from 65281 to 65374 sit exactly 65248 above their ASCII
            // counterparts, so subtracting gives 33 to 126. For example, 65313 becomes 65, the
            // letter A. Input must not be null, because toCharArray is called on it.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
