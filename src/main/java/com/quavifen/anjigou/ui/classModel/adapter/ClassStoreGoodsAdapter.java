/*
 * Binds up to three goods of one store, each shown as a price with the yuan sign in front and a
 * thumbnail loaded by Glide. GoodsAdapter uses it as the nested grid inside each store row.
 */
package com.quavifen.anjigou.ui.classModel.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

class ClassStoreGoodsAdapter extends BaseQuickAdapter<GoodsBean.GoodsList.Goods, BaseViewHolder> {
    public  ClassStoreGoodsAdapter(@Nullable List<GoodsBean.GoodsList.Goods> data) {
        super(R.layout.item_store_goods, data);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three however many items the list holds: five goods give 3, two give
        // 2.
        return getData().size() <=3? getData().size() : 3;
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.GoodsList.Goods item) {
        helper.setText(R.id.tv_price,"¥ "+item.getPrice());
        Glide.with(mContext).load(item.getThumb()).into((RoundedImageView) helper.getView(R.id.riv_icon));

    }
}
