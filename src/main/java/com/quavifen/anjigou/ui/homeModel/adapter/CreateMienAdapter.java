/*
 * Supplies one item_view_information row for each string in the list. convert only runs
 * ButterKnife.bind on the row through a ViewHolder with no bound fields and never reads the
 * string, so each row keeps the layout's own content.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;

import java.util.List;

public class CreateMienAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CreateMienAdapter(@Nullable List<String> data) {
        super(R.layout.item_view_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        new ViewHolder(helper.itemView);

    }

    public class ViewHolder {

        public ViewHolder(View parent) {
            ButterKnife.bind(this, parent);
        }
    }
}
