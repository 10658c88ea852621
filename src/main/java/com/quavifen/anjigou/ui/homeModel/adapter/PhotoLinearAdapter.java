/*
 * Shows the selected photos as rounded thumbnails, each with a delete button. The reported item
 * count adds one extra slot until maxSize is reached.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.FileAndStr;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PhotoLinearAdapter extends BaseQuickAdapter<FileAndStr, BaseViewHolder> {


    /**
     * Upper bound on the item count that getItemCount reports.
     */
    private int maxSize;

    public PhotoLinearAdapter(@Nullable List<FileAndStr> data, int maxSize) {
        super(R.layout.item_photo_select_max, data);
        this.maxSize = maxSize;
    }


    @Override
    protected void convert(BaseViewHolder holder, final FileAndStr item) {
        holder.addOnClickListener(R.id.iv_delete);
        // A non-empty photo string takes priority; otherwise the file is loaded. getPhoto must not
        // return null, because isEmpty is called on it.
        if (!item.getPhoto().isEmpty()) {
            Glide.with(mContext).load(item.getPhoto())
                    .into((RoundedImageView) holder.getView(R.id.iv_img));
        } else {
            Glide.with(mContext).load(item.getFile())
                    .into((RoundedImageView) holder.getView(R.id.iv_img));
        }
    }

    @Override
    public int getItemCount() {
        // Example with maxSize 9: 3 items report 4, and 9 or more items report 9.
        return getData().size() >= maxSize ? maxSize : getData().size() + 1;
    }
}
