/*
 * Binds each BarginLog as the helper's avatar, nickname and the amount cut, prefixed with the yen
 * sign.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.BarginLog;

import java.util.ArrayList;

/**
 * 帮砍记录：头像、昵称和砍掉的金额。
 */
public class subPriceRecordAdapter extends BaseQuickAdapter<BarginLog, BaseViewHolder> {

    public subPriceRecordAdapter(@Nullable ArrayList<BarginLog> data) {
        super(R.layout.item_sub_price_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarginLog item) {
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_nickname, item.getNickname());
        // The price is shown as returned, with no formatting or rounding.
        helper.setText(R.id.tv_price, "砍掉¥" + item.getPrice());
    }
}
