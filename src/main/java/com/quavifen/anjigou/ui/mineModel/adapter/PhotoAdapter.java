/*
 * Shows the photos chosen so far as a grid of thumbnails with delete buttons, plus one extra add
 * slot after them. getItemCount adds that slot until the list reaches maxSize. getItemViewType
 * marks the position just past the last photo as the camera type, and convert loads either the add
 * icon or the item's image for it.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.FileAndStr;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<FileAndStr, BaseViewHolder> {
    //添加位置显示相机按钮
    public static final int TYPE_CAMERA = 1;
    //其余时候显示选择的图片
    public static final int TYPE_PICTURE = 2;
    private int maxSize;

    public PhotoAdapter(@Nullable List<FileAndStr> data, int maxSize) {
        super(R.layout.item_photo_select, data);
        mData = data;
        this.maxSize = maxSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileAndStr item) {
        //添加点击事件
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv);

        // The type comes from the adapter position and not from the item, because the add slot has
        // no entry in the data list.
        switch (getItemViewType(helper.getAdapterPosition())) {
            case TYPE_CAMERA:
                if (mData.size() == maxSize) {
                    //达到限制时显示图片
                    if (!item.getPhoto().isEmpty()) {
                        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv));
                    } else {
                        Glide.with(mContext).load(item.getFile()).into((ImageView) helper.getView(R.id.iv));
                    }
                    helper.setVisible(R.id.iv_delete, true);
                } else {
                    //未达到限制时显示相机
                    Glide.with(mContext)
                            .load(R.drawable.ic_add_photo)
                            .into((ImageView) helper.getView(R.id.iv));
                    helper.setVisible(R.id.iv_delete, false);
                }
                break;
            case TYPE_PICTURE:
                //显示图片
                if (!item.getPhoto().isEmpty()) {
                    Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv));
                } else {
                    Glide.with(mContext).load(item.getFile()).into((ImageView) helper.getView(R.id.iv));
                }
                helper.setVisible(R.id.iv_delete, true);
                break;
            default:
                break;
        }
    }

    /**
     * 因为多了相机按钮，所以要重写数量
     */
    @Override
    public int getItemCount() {
        // With maxSize 9 and 3 photos the count is 4, and row 3 is the add slot; with 9 photos the
        // count stays 9, so no row is left for the add slot.
        return getData().size() >= maxSize ? maxSize : getData().size() + 1;
    }

    /**
     * 因为多了相机按钮，所以要重写如何显示相机按钮
     */
    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            //最后一个位置显示相机
            return TYPE_CAMERA;
        } else {
            //其余显示选择的图片
            return TYPE_PICTURE;
        }
    }

    private boolean isShowAddItem(int position) {
        // True only for the position one past the last photo, which is the extra row getItemCount
        // adds while below maxSize.
        return position == mData.size();
    }
}
