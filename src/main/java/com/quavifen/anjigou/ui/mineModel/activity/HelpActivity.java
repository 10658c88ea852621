/*
 * Reuses the InformationActivity list with its own layout and HelpAdapter rows, and changes only
 * the article category.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Information;
import com.quavifen.anjigou.ui.homeModel.activity.InformationActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.HelpAdapter;

import java.util.List;

/**
 * 帮助中心：帮助类文章（分类 2）的分页列表，点一篇弹出正文。
 */
public class HelpActivity extends InformationActivity {

    {
        // The instance initializer runs during construction, before any lifecycle callback, so
        // type already holds 2 when inherited code reads it.
        type = 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected BaseQuickAdapter<Information, BaseViewHolder> createAdapter(List<Information> data) {
        return new HelpAdapter(data);
    }
}
