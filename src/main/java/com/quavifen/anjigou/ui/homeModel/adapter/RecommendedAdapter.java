/*
 * Fills recommended-goods rows from HomeBean.Rem_list entries. Each row gets a thumbnail loaded by
 * Glide, the goods name, the price after a yen sign and the sales count wrapped in fixed text.
 * Views come from a nested ButterKnife holder built anew on each bind, not from
 * BaseViewHolder.getView.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.HomeBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RecommendedAdapter extends BaseQuickAdapter<HomeBean.Rem_list, BaseViewHolder> {
    public RecommendedAdapter(@Nullable List<HomeBean.Rem_list> data) {
        super(R.layout.item_view_recommended, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.Rem_list item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        Glide.with(mContext).load(item.getThumb()).into(holder.iv_image);
        holder.tv_goods_name.setText(item.getGoods_name());
        holder.tv_price.setText("¥" + item.getPrice());
        // For a sales_sum of 12 the row reads 已售12件.
        holder.tv_sales_sum.setText("已售" + item.getSales_sum() + "件");
    }

    public class ViewHolder {
        @BindView(R.id.iv_image)
        RoundedImageView iv_image;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_sales_sum)
        TextView tv_sales_sum;

        /**
         * Binding runs in the constructor, so all four fields are set once the holder exists.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
