/*
 * Grid of child store categories. Each cell shows a name and, when clicked, reports its position
 * and bean through a ScreenPopupChildAdapter.CallBack that the owner sets.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ScreenBean;
import com.quavifen.anjigou.widget.popupwindow.ScreenPopupChildAdapter;

import java.util.List;

/**
 * 店铺分类的子分类格子；点击把该分类交给回调（StoreClassAdapter 转发为事件 27）。
 */
public class StoreClassChildAdapter extends BaseQuickAdapter<ScreenBean, BaseViewHolder> {

    /**
     * May stay null, and clicks are then ignored. It is read at click time, so it can be set after
     * rows are bound.
     */
    private ScreenPopupChildAdapter.CallBack mCallBack;

    public StoreClassChildAdapter(@Nullable List<ScreenBean> data) {
        super(R.layout.item_store_class_child, data);
    }

    public void setOnCallBack(ScreenPopupChildAdapter.CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean item) {
        helper.setText(R.id.tv_class_name, item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // The position is taken when the row is clicked, not when it is bound, so it
                    // reflects the row's current place.
                    mCallBack.onCheckedClick(helper.getLayoutPosition(), item);
                }
            }
        });
    }
}
