/*
 * Binds a list of avatar image URLs to circular image views in the item_head layout, loading each
 * one through Glide.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;

import java.util.List;

/**
 * 会员头像adapter
 */

public class HeadAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public HeadAdapter(@Nullable List<String> data) {
        super(R.layout.item_head, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {

        // An empty string stands for a member with no avatar, so the bundled default drawable is
        // loaded instead; any other value goes straight to Glide as the image source.
        if(url.equals("")){
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_pt_icon)).into((CircleImageView) holder.getView(R.id.civ_head));
        }else {
            Glide.with(mContext).load(url).into((CircleImageView) holder.getView(R.id.civ_head));
        }
    }
}
