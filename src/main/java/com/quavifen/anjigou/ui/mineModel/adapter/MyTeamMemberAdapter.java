/*
 * Lists team members one MyTeam per row, with avatar, nickname, registration time and distribution
 * money.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.MyTeam;

import java.util.List;

/**
 * 我的团队 > 团员
 */

public class MyTeamMemberAdapter extends BaseQuickAdapter<MyTeam,BaseViewHolder> {
    public MyTeamMemberAdapter(@Nullable List<MyTeam> data) {
        super(R.layout.item_myteam_member,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyTeam item) {
        // The avatar URL goes to Glide as given, with no placeholder set.
        Glide.with(mContext).load(item.getHead_pic()).into((ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_nickname,item.getNickname());
        holder.setText(R.id.tv_reg_time,item.getReg_time());
        // The distribution money is shown as the bean's raw string, with no currency sign added.
        holder.setText(R.id.tv_distribut_money,item.getDistribut_money());
    }
}
