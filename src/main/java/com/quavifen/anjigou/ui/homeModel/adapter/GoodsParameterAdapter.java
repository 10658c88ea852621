/*
 * Binds each goods attribute to one row of item_goods_parameter, showing its name and value, with
 * no click handling.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodsDetailBean;

import java.util.List;

/**
 * 商品详情参数：每行一个参数名和参数值。
 */
public class GoodsParameterAdapter extends BaseQuickAdapter<GoodsDetailBean.GoodsAttr, BaseViewHolder> {

    public GoodsParameterAdapter(@Nullable List<GoodsDetailBean.GoodsAttr> data) {
        super(R.layout.item_goods_parameter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.GoodsAttr item) {
        // Values are set exactly as the getters return them; no formatting or fallback for empty
        // values is applied here.
        helper.setText(R.id.tv_attr_name, item.getAttr_name());
        helper.setText(R.id.tv_attr_value, item.getAttr_value());
    }
}
