/*
 * Inflates item_already_get once for each String in the list without binding anything, so every
 * row shows only the layout's static content.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;

import java.util.List;

public class AlreadyUseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AlreadyUseAdapter(@Nullable List<String> data) {
        super(R.layout.item_already_get, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
