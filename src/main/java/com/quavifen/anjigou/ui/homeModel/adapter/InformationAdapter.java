/*
 * Binds each Information entry to one row of item_view_information. Title and subtitle go straight
 * into their text views, the add time gets a fixed prefix, and Glide loads the thumbnail into the
 * image view asynchronously.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Information;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<Information, BaseViewHolder> {

    public InformationAdapter(@Nullable List<Information> data) {
        super(R.layout.item_view_information, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Information item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_subtitle, item.getSubtitle());
        // The add time is joined to the prefix exactly as received; no date formatting happens
        // here.
        holder.setText(R.id.tv_addtime, "发布于：" + item.getAddtime());
        Glide.with(mContext).load(item.getThumb())
                .into((ImageView) holder.getView(R.id.iv_thumb));
    }
}
