/*
 * Binds product cards: promotion label, activity badge, thumbnail, title, price and sold count.
 * Tapping a card opens GoodsDetailActivity with the product's gid. Titles pass through ToDBC
 * before they are displayed.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<GoodsBean.GoodsList, BaseViewHolder> {
    public HomeGoodsAdapter(@Nullable List<GoodsBean.GoodsList> data) {
        super(R.layout.item_view_home_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.GoodsList item) {
        // The holder supplies tv_title, tv_price and tv_sales_sum; the activity label, badge and
        // image come straight from the helper.
        ViewHolder holder = new ViewHolder(helper.itemView);
        TextView tv_activity = (TextView) helper.getView(R.id.tv_activity);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        // The promotion label shows only when the name is non-empty and is_activity is 1. The
        // title then gets one line, and two lines in every other case.
        if (!item.getProm_name().isEmpty() && item.getIs_activity() == 1) {
            tv_activity.setText(item.getProm_name());
            tv_activity.setVisibility(View.VISIBLE);
            tv_title.setLines(1);
        } else {
            tv_activity.setVisibility(View.GONE);
            tv_title.setLines(2);
        }
        // The badge depends on is_activity alone, so an activity without a promotion name still
        // shows the badge.
        helper.getView(R.id.iv_isActivity).setVisibility(item.getIs_activity() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.iv_image));
        holder.tv_title.setText(ToDBC(item.getGoods_name()));
        holder.tv_price.setText("¥" + item.getPrice());
        holder.tv_sales_sum.setText("已售" + item.getSales_sum() + "件");
        // The listener is replaced on each bind, so a recycled card opens the gid of the item it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("gid", item.getGid());
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * 全角字符转半角
     */
    public static String ToDBC(String input) {
        // Works on a char copy of input, which must be non-null since toCharArray would throw. It
        // maps 12288 to 32 and shifts each char from 65281 to 65374 down by 65248, leaving others
        // as they are. For example, 65313 becomes 65, while 65280 and 65375 lie outside the open
        // range and stay.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                // The char is already replaced, so the range test is skipped.
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * ButterKnife holder for the product row views; the binding class fills its package-visible
     * fields.
     */
    public class ViewHolder {
        @BindView(R.id.iv_image)
        RoundedImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_sales_sum)
        TextView tv_sales_sum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
