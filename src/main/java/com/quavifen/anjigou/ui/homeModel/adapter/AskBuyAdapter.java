/*
 * Binds purchase-request entries to rows showing the item image, name, time, content, and the
 * poster's nickname and photo. When the adapter is built with showActions true, each row also
 * shows a status label and delete and edit controls whose taps go to the adapter's child-click
 * listener. Otherwise the status label and the controls are hidden.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ReqBuy;

import java.util.List;

public class AskBuyAdapter extends BaseQuickAdapter<ReqBuy, BaseViewHolder> {

    /**
     * Fixed at construction and applied to every row.
     */
    private boolean showActions;//是否显示

    public AskBuyAdapter(@Nullable List<ReqBuy> data, boolean showActions) {
        super(R.layout.item_view_ask_buy, data);
        this.showActions = showActions;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReqBuy item) {
        Glide.with(mContext).load(item.getThumb()).into((ImageView) holder.getView(R.id.iv_thumb));
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_addtime, item.getAddtime());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_nickname, item.getNickname());
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) holder.getView(R.id.iv_head_pic));
        LinearLayout ll_bottom = (LinearLayout) holder.getView(R.id.ll_bottom);
        if (showActions) {
            ll_bottom.setVisibility(View.VISIBLE);
            // Registering these ids sends taps on delete and edit to the child-click listener,
            // which receives the row position.
            holder.addOnClickListener(R.id.ll_delete);
            holder.addOnClickListener(R.id.ll_edit);
            holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            // Status is compared as a string: "0" is pending review, "1" approved and "2"
            // rejected; any other value sets no text.
            switch (item.getStatus()) {
                case "0":
                    holder.setText(R.id.tv_status,"待审核");
                    break;
                case "1":
                    holder.setText(R.id.tv_status,"已通过");
                    break;
                case "2":
                    holder.setText(R.id.tv_status,"已拒绝");
                    break;
            }
        } else {
            holder.getView(R.id.tv_status).setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
    }
}
