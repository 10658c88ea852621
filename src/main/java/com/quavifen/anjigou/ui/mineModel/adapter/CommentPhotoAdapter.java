/*
 * Shows a list of photo files as item_photo_select tiles, followed by one add tile while fewer
 * than maxSize photos are held. getItemCount and getItemViewType decide whether a position is a
 * photo or the add tile, and convert fills it to match. Taps on the image and on its delete icon
 * go to the child-click listener.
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

public class CommentPhotoAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    /**
     * The view type of the add tile, which sits at the position right after the last photo.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private int maxSize;

    public CommentPhotoAdapter(@Nullable List<File> data, int maxSize) {
        super(R.layout.item_photo_select, data);
        this.mData = data;
        this.maxSize = maxSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv);
        switch (getItemViewType(helper.getAdapterPosition())) {
            case TYPE_CAMERA:
                if (mData.size() == maxSize) {
                    Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv));
                    helper.setVisible(R.id.iv_delete, true);
                } else {
                    // The add tile shows the add-photo drawable with its delete icon hidden.
                    Glide.with(mContext).load(R.drawable.ic_add_photo).into((ImageView) helper.getView(R.id.iv));
                    helper.setVisible(R.id.iv_delete, false);
                }
                break;
            case TYPE_PICTURE:
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv));
                helper.setVisible(R.id.iv_delete, true);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {

        // With maxSize 6, 2 photos give 3 positions, the last being the add tile. 6 or more photos
        // give exactly 6 positions, all photos, with no add tile.
        if (getData().size() >= maxSize) {
            return maxSize;
        }

        return getData().size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    private boolean isShowAddItem(int position) {
        return position == mData.size();
    }
}
