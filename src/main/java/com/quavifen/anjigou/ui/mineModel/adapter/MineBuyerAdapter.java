/*
 * Grid adapter that binds each BuyerItem's drawable resource and title into item_mine_buyer_grid;
 * it sets up no click handling of its own.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.BuyerItem;

import java.util.List;

/**
 * 我的页面买家版的功能格子：图标 + 名称；点击由 MineFragment 按名称分发。
 */
public class MineBuyerAdapter extends BaseQuickAdapter<BuyerItem, BaseViewHolder> {

    public MineBuyerAdapter(@Nullable List<BuyerItem> data) {
        super(R.layout.item_mine_buyer_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerItem item) {
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
