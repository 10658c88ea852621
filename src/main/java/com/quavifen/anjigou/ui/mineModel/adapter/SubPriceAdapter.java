/*
 * Binds each BarginList row with its thumbnail, name, original and current price, a status label
 * and buttons chosen from the status string.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.BarginList;

import java.util.ArrayList;

/**
 * 我的砍价列表。砍价中（status "0"）可邀请好友和购买，砍价成功（"1"）可购买，其它状态已结束；
 * 两个按钮是子控件点击，由 SubPriceListActivity 处理。
 */
public class SubPriceAdapter extends BaseQuickAdapter<BarginList, BaseViewHolder> {

    public SubPriceAdapter(@Nullable ArrayList<BarginList> data) {
        super(R.layout.item_sub_price_bargain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarginList item) {
        Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_price, "原价：¥" + item.getGoods_price());
        helper.setText(R.id.tv_bar_price, "当前价：¥" + item.getBar_price());
        String status = item.getStatus();
        // Status "0" reads as in progress and "1" as success; any other value, null included,
        // reads as ended. Calling equals on the literal keeps a null status from throwing.
        helper.setText(R.id.tv_status, "0".equals(status) ? "砍价中" : "1".equals(status) ? "砍价成功" : "已结束");
        // setGone(id, true) makes the view visible: invite shows only for "0", pay for "0" or "1",
        // so an ended row shows neither button.
        helper.setGone(R.id.invite_btn, "0".equals(status));
        helper.setGone(R.id.pay_btn, "0".equals(status) || "1".equals(status));
        // Registered on every row even when the button is hidden; the handler tells the two apart
        // by view id.
        helper.addOnClickListener(R.id.invite_btn);
        helper.addOnClickListener(R.id.pay_btn);
    }
}
