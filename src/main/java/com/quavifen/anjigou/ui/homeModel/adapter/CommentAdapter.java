/*
 * Fills rows of reply comments with an avatar loaded by Glide, a nickname, a time, and a content
 * line of the form 回复@name：text in which only the reply target's name is coloured. Taps on the
 * comment icon and on the content text are reported through the adapter's child-click listener, so
 * the hosting screen decides what they do.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ArticleComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<ArticleComment.SubList, BaseViewHolder> {

    public CommentAdapter(@Nullable List<ArticleComment.SubList> data) {
        super(R.layout.item_view_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleComment.SubList item) {
        ViewHolder holder = new ViewHolder(helper.itemView);

        Glide.with(mContext).load(item.getPhoto()).into(holder.civ_icon);
        holder.tv_nike_name.setText(item.getNickname());
        // The name is wrapped in a font tag so that fromHtml yields a coloured span. For example,
        // to_name "abc" and content "ok" give 回复@abc：ok with only "abc" coloured.
        Spanned to = Html.fromHtml("<font color=\"#ff0000\">"+item.getTo_name()+"</font>：");
        // concat keeps the colour span of the reply target
        holder.tv_content.setText(TextUtils.concat("回复@", to, String.valueOf(item.getContent())));
        holder.tv_time.setText(item.getAddtime());

        // Registering these ids lets the adapter's OnItemChildClickListener receive taps on these
        // child views; otherwise they get no adapter-level click.
        helper.addOnClickListener(R.id.iv_comment);
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.iv_comment);

    }

    public class ViewHolder {
        @BindView(R.id.civ_icon)
        CircleImageView civ_icon;
        @BindView(R.id.tv_nike_name)
        TextView tv_nike_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_comment)
        ImageView iv_comment;

        public ViewHolder(View parent) {
            ButterKnife.bind(this, parent);
        }
    }
}
