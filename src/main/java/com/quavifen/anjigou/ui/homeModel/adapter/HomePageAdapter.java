/*
 * Binds business posts: title, a "发布于" line joining time and category, text, cover, author avatar
 * and name, comment, like and click counts, and a like icon chosen by is_zan. Taps on the like,
 * edit and delete areas are handed to the adapter's item-child click listener rather than handled
 * here. The uid given at construction decides whether the row's bottom bar is hidden.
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

public class HomePageAdapter extends BaseQuickAdapter<BusinessList, BaseViewHolder> {
    /**
     * Must be non-null, since convert calls isEmpty on it for every row.
     */
    private String uid;

    public HomePageAdapter(@Nullable List<BusinessList> data, String uid) {
        super(R.layout.item_view_home_page, data);
        this.uid = uid;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessList item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        // Any non-empty uid hides ll_bottom; with an empty uid this code leaves that view's
        // visibility untouched.
        if (!uid.isEmpty()) {
            helper.getView(R.id.ll_bottom).setVisibility(View.GONE);
        }
        holder.tv_title.setText(item.getTitle());
        holder.tv_ad_time.setText("发布于：" + item.getAddtime() + " | " + item.getCat_name());
        holder.tv_content.setText(item.getContent());
        Glide.with(mContext).load(item.getThumb()).into(holder.riv_logo);
        Glide.with(mContext).load(item.getPhoto()).into(holder.civ_icon);
        holder.tv_nickname.setText(item.getNickname());
        holder.tv_comment_num.setText(item.getComment_num());
        // Appending "" turns the like count into a String before setText, so its digits are shown.
        holder.tv_zan_nun.setText(item.getZan_num() + "");
        holder.tv_click_num.setText(item.getClick_num());
        // Only the exact string "1" counts as liked; any other value shows the unliked icon.
        // is_zan must be non-null for equals to be called.
        if (item.getIs_zan().equals("1")) {
            Glide.with(mContext).load(R.drawable.ic_forum_good_true).into(holder.iv_zan);
        } else {
            Glide.with(mContext).load(R.drawable.ic_forum_good_false).into(holder.iv_zan);
        }

        // Registering these ids makes taps on them reach the owner's OnItemChildClickListener
        // together with the row position.
        helper.addOnClickListener(R.id.ll_Zan);
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.ll_delete);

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
        @BindView(R.id.ll_edit)
        LinearLayout ll_edit;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
