/*
 * Binds MyCollection goods entries into item_collection_goods rows with image, title and price,
 * plus a selection checkbox that shows only in edit mode. Edit mode is adapter-wide state switched
 * by setEidt, which redraws every row. Taps on the checkbox, the delete view and the left area go
 * to the host's child-click listener.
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

public class CollectionGoodsAdapter extends BaseQuickAdapter<MyCollection, BaseViewHolder> {

    private Boolean isEdit = false;

    private List<MyCollection> data;

    public CollectionGoodsAdapter(@Nullable List<MyCollection> data) {
        super(R.layout.item_collection_goods, data);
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
        // The box is reset from item.isSelect() on every bind. A tap therefore survives scrolling
        // only if the host's child-click handler also updates the item.
        cb.setChecked(item.isSelect());


        Glide.with(mContext)
                .load(item.getThumb())
                .into((ImageView) helper.getView(R.id.img));

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price, item.getPrice());
        helper.addOnClickListener(R.id.cb);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.ll_left);
    }

    public void setEidt(Boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }


}
