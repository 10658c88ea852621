/*
 * Binds a list of Information entries into item_about_us rows, one row per entry, with each
 * entry's title as the only text bound in the row.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Information;
import com.quavifen.anjigou.widget.MineItemView;

import java.util.List;

public class AboutUsAdapter extends BaseQuickAdapter<Information, BaseViewHolder> {
    public AboutUsAdapter(@Nullable List<Information> data) {
        super(R.layout.item_about_us, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Information item) {
        MineItemView miv = helper.getView(R.id.miv);
        // The title goes into the MineItemView's subtitle text view, which is reached as a public
        // field.
        miv.vTvSubtitle.setText(item.getTitle());
    }
}
