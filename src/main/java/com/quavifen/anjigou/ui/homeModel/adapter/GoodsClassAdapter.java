/*
 * Horizontal row of category names in which the one position set through setDefSelect is drawn as
 * selected.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.HomeBean;

import java.util.List;

/**
 * 首页商品分类标题，横向一行；选中的分类标红并显示下划线。
 */
public class GoodsClassAdapter extends BaseQuickAdapter<HomeBean.Cat_list, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is highlighted until setDefSelect is called.
     */
    private int defItem = -1;

    public GoodsClassAdapter(@Nullable List<HomeBean.Cat_list> data) {
        super(R.layout.item_goods_class_title, data);
    }

    /**
     * Marks the category at position as selected and redraws the row.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.Cat_list item) {
        // Selection is compared with the holder's layout position, so setDefSelect must be given
        // positions on the same scale. Redrawing every row on a change also clears the previous
        // highlight.
        boolean selected = helper.getLayoutPosition() == defItem;
        helper.setText(R.id.tv_class_name, item.getName());
        helper.setTextColor(R.id.tv_class_name, mContext.getResources()
                .getColor(selected ? R.color.color_C01329 : R.color.color_333333));
        helper.setVisible(R.id.view_line, selected);
    }
}
