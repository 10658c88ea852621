/*
 * Turns each BusinessList post into a forum row. The row shows a title, a publish line with time
 * and category, body text, cover and avatar images loaded by Glide, the author's nickname, and
 * comment, like and click counts. The like icon shows whether the post is liked, and taps on the
 * like area go to the adapter's child-click listener so the hosting screen can handle them.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.BusinessList;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumAdapter extends BaseQuickAdapter<BusinessList, BaseViewHolder> {

    public ForumAdapter(@Nullable List<BusinessList> data) {
        super(R.layout.item_view_forum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessList item) {
        // A fresh holder on each bind repeats the ButterKnife lookup on itemView, so every field
        // refers to the current row's views.
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tv_title.setText(item.getTitle());
        // With addtime "T" and category "C" this shows 发布于：T | C, where the prefix means
        // "published at".
        holder.tv_ad_time.setText("发布于：" + item.getAddtime() + " | " + item.getCat_name());
        holder.tv_content.setText(item.getContent());
        Glide.with(mContext).load(item.getThumb()).into(holder.riv_logo);
        Glide.with(mContext).load(item.getPhoto()).into(holder.civ_icon);
        holder.tv_nickname.setText(item.getNickname());
        holder.tv_comment_num.setText(item.getComment_num());
        // Concatenating with "" turns zan_num into its string form before setText.
        holder.tv_zan_nun.setText(item.getZan_num() + "");
        holder.tv_click_num.setText(item.getClick_num());
        // Only "1" loads the ic_forum_good_true icon; any other value loads ic_forum_good_false.
        // getIs_zan() must not be null here.
        if (item.getIs_zan().equals("1")) {
            Glide.with(mContext).load(R.drawable.ic_forum_good_true).into(holder.iv_zan);
        } else {
            Glide.with(mContext).load(R.drawable.ic_forum_good_false).into(holder.iv_zan);
        }

        helper.addOnClickListener(R.id.ll_Zan);

    }

    public class ViewHolder {

        @BindView(R.id.ll_home)
        LinearLayout ll_home;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_ad_time)
        TextView tv_ad_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.riv_logo)
        RoundedImageView riv_logo;
        @BindView(R.id.civ_icon)
        CircleImageView civ_icon;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_comment_num)
        TextView tv_comment_num;
        @BindView(R.id.tv_zan_nun)
        TextView tv_zan_nun;
        @BindView(R.id.ll_Zan)
        LinearLayout ll_Zan;
        @BindView(R.id.iv_zan)
        ImageView iv_zan;
        @BindView(R.id.tv_click_num)
        TextView tv_click_num;


        public ViewHolder(View parent) {
            ButterKnife.bind(this, parent);
        }
    }
}
