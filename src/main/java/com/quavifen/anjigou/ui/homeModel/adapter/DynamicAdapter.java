/*
 * Lists Cate entries as text labels and colours each label by its isSelcet flag, so the highlight
 * follows whatever flags the data holds when rows are bound.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Cate;

import java.util.List;

class DynamicAdapter extends BaseQuickAdapter<Cate, BaseViewHolder> {


    public DynamicAdapter(@Nullable List<Cate> data) {
        super(R.layout.item_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cate item) {
        helper.getAdapterPosition();
        TextView tv_dynamic = helper.getView(R.id.tv_dynamic);
        // Unselected entries get color_999999 and selected ones get color_C01329. Every bind sets
        // one of the two, so a recycled row never keeps an old colour.
        if (!item.isSelcet()) {
            tv_dynamic.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            tv_dynamic.setTextColor(mContext.getResources().getColor(R.color.color_C01329));
        }
        helper.setText(R.id.tv_dynamic, item.getCate());
    }


}
