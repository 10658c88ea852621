/*
 * Shows a list of image URL strings, each loaded by Glide into a rounded image view;
 * GoodsCommentAdapter uses it for the review image grid.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_view_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A holder is built on each bind to reach riv_img; Glide's load into that view replaces
        // whatever image a recycled row showed before.
        ViewHolder holder = new ViewHolder(helper.itemView);
        Glide.with(mContext).load(item).into(holder.riv_img);
    }

    public class ViewHolder {
        @BindView(R.id.riv_img)
        RoundedImageView riv_img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
