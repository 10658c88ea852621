/*
 * Binds the names of first-level categories for the left-hand list. The selected entry is drawn
 * with its own title color, a white background and a visible indicator view; unselected entries
 * get the other title color on a grey background.
 */
package com.quavifen.anjigou.ui.classModel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodsCategory;

import java.util.List;

public class LeftClassAdapter extends BaseQuickAdapter<GoodsCategory.First, BaseViewHolder> {
    public LeftClassAdapter(@Nullable List<GoodsCategory.First> data) {
        super(R.layout.item_class_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory.First item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setTextColor(R.id.tv_title,mContext.getResources()
                .getColor(item.isSelected()?R.color.color_C01329:R.color.color_333333));
        helper.setBackgroundColor(R.id.ll_background,mContext.getResources()
                .getColor(item.isSelected() ? R.color.white : R.color.color_fff2f2f2));
        helper.setVisible(R.id.view_show,item.isSelected());
    }
    /**
     * Makes i the only selected entry. Every item is set, so the previous selection is cleared,
     * and an i outside 0 to size-1 leaves none selected. notifyDataSetChanged then redraws all
     * rows, because any of them may have changed.
     */
    public void selected(int i){
        //循环设置所有item的选中状态
        for (int j = 0; j < mData.size(); j++) {
            mData.get(j).setSelected(i == j);
        }
        notifyDataSetChanged();
    }
}
