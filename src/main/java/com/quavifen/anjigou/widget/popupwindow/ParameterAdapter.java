/*
 * Binds each ParameterBean to a row that shows its name and its value, with no click handling. The
 * list and the rows are managed by the BaseQuickAdapter base class.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ParameterBean;

import java.util.List;

/**
 * 规格参数弹窗的行：参数名 + 参数值。
 */
public class ParameterAdapter extends BaseQuickAdapter<ParameterBean, BaseViewHolder> {

    public ParameterAdapter(@Nullable List<ParameterBean> data) {
        super(R.layout.item_parameter_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParameterBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
