/*
 * Shows each hot-search word as one text cell and keeps no other state.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;

import java.util.List;

/**
 * 首页热门搜索词，横向一行；点击由 HomeAdapter 处理。
 */
public class HomeHotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeHotSearchAdapter(@Nullable List<String> data) {
        super(R.layout.item_home_hot_word, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item is the word itself, so the list needs no wrapper bean.
        helper.setText(R.id.tv_hot_word, item);
    }
}
