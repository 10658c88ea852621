/*
 * Fills follower and followee rows with an avatar, a nickname and a follow button whose look
 * depends on the list type and the entry's follow state. Taps on the button reach the adapter's
 * child-click listener.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Fans;

import java.util.List;

public class FollowFansAdapter extends BaseQuickAdapter<Fans, BaseViewHolder> {

    /**
     * List mode, fixed at construction. A value of 2 makes every button show the followed state
     * whatever the entry's data says.
     */
    private int type;

    public FollowFansAdapter(@Nullable List<Fans> data, int type) {
        super(R.layout.item_view_follow_fans, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Fans item) {

        //图标
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.civ_head));
        //名称
        helper.setText(R.id.tv_name, item.getNickname());
        //关注按钮
        TextView sb_follow = (TextView) helper.getView(R.id.sb_follow);

        if (type == 2) {
            sb_follow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_guanzhu_no));
            sb_follow.setTextColor(mContext.getResources().getColor(R.color.color_888888));
            sb_follow.setText("√ 已关注");
        } else {


            // Only "1" counts as followed; any other value shows the "＋ 关注" button with white
            // text. getIs_follow() must not be null here.
            if (item.getIs_follow().equals("1")) {
                sb_follow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_guanzhu_no));
                sb_follow.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                sb_follow.setText("√ 已关注");
            } else {

                sb_follow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_guanzhu));
                sb_follow.setTextColor(mContext.getResources().getColor(R.color.white));
                sb_follow.setText("＋ 关注");
            }


        }

        // Without this registration, taps on the button would not reach OnItemChildClickListener.
        helper.addOnClickListener(R.id.sb_follow);

    }
}
