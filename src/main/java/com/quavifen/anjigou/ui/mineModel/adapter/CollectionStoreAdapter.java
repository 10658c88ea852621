/*
 * Binds MyCollection store entries into item_collection_store rows with image, name, address and
 * collection count, plus an edit-mode checkbox. setEidt switches edit mode for all rows. selectAll
 * flips the selection of every entry in the list passed to the constructor. Both finish with a
 * full redraw.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.MyCollection;

import java.util.List;

public class CollectionStoreAdapter extends BaseQuickAdapter<MyCollection, BaseViewHolder> {

    private Boolean isEdit = false;
    private boolean isSelect = false;
    private List<MyCollection> data;

    public CollectionStoreAdapter(@Nullable List<MyCollection> data) {
        super(R.layout.item_collection_store, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollection item) {
        if (isEdit) {
            helper.getView(R.id.cb).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cb).setVisibility(View.GONE);
        }

        CheckBox cb =  helper.getView(R.id.cb);
        cb.setChecked(item.isSelect());

        Glide.with(mContext)
                .load(item.getThumb())
                .into((ImageView) helper.getView(R.id.img));
        // tv_self shows only when store_type equals the string "1".
        helper.setVisible(R.id.tv_self,item.getStore_type().equals("1"));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_addr, item.getAddr());
        helper.setText(R.id.tv_collect_count, "收藏数 "+item.getCollect_count());

        helper.addOnClickListener(R.id.cb);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_go_store);
    }

    public void setEidt(Boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void selectAll() {
        // The flag is toggled rather than read from the items. So the first call selects all and
        // the second clears all, even if some items were checked one by one in between.
        isSelect = !isSelect;
        for (MyCollection o:data) {
            o.setSelect(isSelect);
        }
        notifyDataSetChanged();
    }
}
