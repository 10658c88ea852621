/*
 * Shows a sales ranking where each row has a rank badge, thumbnail, goods name, price and a
 * quantity description. The rank is taken from the row's adapter position: the first three rows
 * get medal backgrounds, and the rest get a two-digit number. View lookups go through the
 * ButterKnife-bound ViewHolder instead of the base holder's getView.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.SellerRankBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SalesRankAdapter extends BaseQuickAdapter<SellerRankBean, BaseViewHolder> {
    int num;

    public SalesRankAdapter(@Nullable List<SellerRankBean> data) {
        super(R.layout.item_view_sales_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerRankBean item) {
        // A new ViewHolder, and so a new set of id lookups, is created on every bind.
        ViewHolder vh = new ViewHolder(helper.itemView);
        // The rank is one more than the adapter position, so the top row is rank 1.
        num = helper.getAdapterPosition() + 1;
        //这个方法是设置字的粗细的
        vh.tv_no.setTypeface(vh.tv_no.getTypeface(), Typeface.BOLD_ITALIC);
        // Ranks 1 to 3 clear the text and use a medal drawable as the only rank indicator.
        if (num == 1 && num < 10) {
            vh.tv_no.setText("");
            vh.tv_no.setBackground(mContext.getResources().getDrawable(R.drawable.ic_no1));
        } else if (num == 2 && num < 10) {
            vh.tv_no.setText("");
            vh.tv_no.setBackground(mContext.getResources().getDrawable(R.drawable.ic_no2));
        } else if (num == 3 && num < 10) {
            vh.tv_no.setText("");
            vh.tv_no.setBackground(mContext.getResources().getDrawable(R.drawable.ic_no3));
        } else {
            // The background is cleared here, so a recycled row that earlier showed a medal does not
            // keep that background.
            vh.tv_no.setBackground(null);
            // Ranks under 10 get a leading zero, so position 4 shows "05" and position 11 shows
            // "12".
            if (num < 10) {
                vh.tv_no.setText("0" + num);
            } else {
                vh.tv_no.setText(num + "");
            }
        }
        Glide.with(mContext).load(item.getThumb()).into(vh.riv_icon);
        vh.tv_title.setText(item.getGoods_name());
        vh.tv_price.setText("¥" + item.getPrice());
        vh.tv_goods_num_text.setText(item.getGoods_num_desc());
    }

    public class ViewHolder {
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_goods_num_text)
        TextView tv_goods_num_text;
        @BindView(R.id.riv_icon)
        RoundedImageView riv_icon;

        /**
         * ButterKnife.bind fills the annotated fields from the given row view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
