/*
 * Fills help-and-feedback rows from Information items, showing a title and a time, and showing a
 * subtitle line only when there is subtitle text.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Information;

import java.util.List;

/**
 * 帮助与反馈adapter
 */

public class HelpAdapter extends BaseQuickAdapter<Information,BaseViewHolder> {

    public HelpAdapter(@Nullable List<Information> data) {
        super(R.layout.item_help, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Information information) {
        holder.setText(R.id.tv_title,information.getTitle());
        holder.setText(R.id.tv_time,information.getAddtime());
        // An empty subtitle hides tv_content with GONE so the row collapses. The else branch must
        // set VISIBLE again because a recycled holder may still be hidden from an earlier row.
        if(information.getSubtitle().isEmpty()){
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content,information.getSubtitle());
        }

    }
}
