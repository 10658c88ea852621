/*
 * Adapter over picked photo files that loads each file into item_comment_photo_row and reports
 * taps on the delete icon as child clicks.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;

import java.io.File;
import java.util.List;

/**
 * Picked photos of a comment or return request, each with a delete button (child click
 * R.id.iv_delete). The add button lives outside the list; at most maxSize photos are shown.
 */
public class commentPhotoLinearAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    /**
     * Cap on the number of rows shown; set once in the constructor.
     */
    private int maxSize;

    public commentPhotoLinearAdapter(@Nullable List<File> data, int maxSize) {
        super(R.layout.item_comment_photo_row, data);
        this.maxSize = maxSize;
    }

    @Override
    protected void convert(BaseViewHolder holder, File item) {
        Glide.with(mContext).load(item).into((ImageView) holder.getView(R.id.iv_img));
        holder.addOnClickListener(R.id.iv_delete);
    }

    /**
     * Example: 7 files with maxSize 6 give 6 rows; 3 files give 3 rows.
     */
    @Override
    public int getItemCount() {
        // CommentActivity can file a seventh photo; only the first maxSize are shown.
        return Math.min(super.getItemCount(), maxSize);
    }
}
