/*
 * Binds message-centre entries and marks unread ones with the v_logo view. The layout is fixed at
 * construction: type 1 gets the swipeable layout and any other type gets the plain one. Taps on
 * the row body and on the delete view are sent on as child clicks.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.MyMessage;

import java.util.List;

/**
 * 消息中心adapter
 */

public class MsgAdapter extends BaseQuickAdapter<MyMessage,BaseViewHolder> {

    private int type;

    public MsgAdapter(@Nullable List<MyMessage> data, int type) {
        // The layout is chosen once for the whole adapter, so every row uses the same layout; for
        // example, 0 or 2 both give item_view_msg.
        super(type == 1 ? R.layout.item_view_msg_swipe : R.layout.item_view_msg, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyMessage item) {
        // Only the exact string "1" counts as read. Any other value, including "0" or an empty
        // string, shows the unread marker.
        if (!item.getIs_read().equals("1")) {
            holder.getView(R.id.v_logo).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.v_logo).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_send_time, item.getSend_time());
        holder.setText(R.id.tv_content, item.getContent());
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) holder.getView(R.id.iv_image));

        // Registering both IDs sends their taps to the adapter's child-click listener, which can
        // tell them apart by view ID.
        holder.addOnClickListener(R.id.left);
        holder.addOnClickListener(R.id.tv_delete);
    }
}
