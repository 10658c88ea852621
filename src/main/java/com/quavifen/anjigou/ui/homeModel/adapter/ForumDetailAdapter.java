/*
 * Binds each top-level forum comment to a row: avatar via Glide, nickname, text, time, and a
 * nested list showing at most the first two replies. With two or more replies, a footer shows the
 * reply count, and tapping it opens ForumCommentActivity with the article id and the whole
 * comment. Tapping the reply icon in a nested row reports that reply's cid and nickname through
 * the CommentCallBack given to setCallBack. footerMore, mAdapter, tv_back_num and subList are
 * overwritten on every convert, so they hold only the row bound last.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.quavifen.anjigou.ui.homeModel.activity.ForumCommentActivity;
import com.quavifen.anjigou.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailAdapter extends BaseQuickAdapter<ArticleComment, BaseViewHolder> {
    View footerMore;
    CommentAdapter mAdapter;
    TextView tv_back_num;
    List<ArticleComment.SubList> subList = new ArrayList<>();
    /**
     * Article id passed unchanged to ForumCommentActivity as the "id" extra.
     */
    String id;
    CommentCallBack callBack;

    public ForumDetailAdapter(@Nullable List<ArticleComment> data, String id) {
        super(R.layout.item_view_forum_detail, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleComment item) {
        // A new ButterKnife holder is built on every bind, so the row's views are looked up from
        // itemView each time.
        ViewHolder holder = new ViewHolder(helper.itemView);
        Glide.with(mContext).load(item.getPhoto()).into(holder.civ_icon);
        holder.tv_nike_name.setText(item.getNickname());
        holder.tv_content.setText(item.getContent());
        holder.tv_time.setText(item.getAddtime());
        // A fresh list and a fresh CommentAdapter per row keep one comment's replies out of
        // another row; adding to a shared list would pile up replies from every row bound before.
        subList = new ArrayList<>();
        holder.mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        holder.mRecycler.setHasFixedSize(true);
        mAdapter = new CommentAdapter(subList);
        holder.mRecycler.setAdapter(mAdapter);
        if (!Utils.isNullOrEmpty(item.getSublist())) {
            // Example: five replies copy the first two and build the footer text from the count 5;
            // exactly two replies also get a footer, reading a count of 2.
            if (item.getSublist().size() >= 2) {
                footerMore = LayoutInflater.from(mContext).inflate(R.layout.footer_view_more_comment, null);
                tv_back_num = footerMore.findViewById(R.id.tv_back_num);
                tv_back_num.setText("共" + item.getSublist().size() + "条回复");
                mAdapter.addFooterView(footerMore);
                tv_back_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ForumCommentActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("articleComment", item);
                        mContext.startActivity(intent);
                    }
                });

                // Copies only indices 0 and 1; the size check above guarantees both exist.
                for (int i = 0; i < 2; i++) {
                    subList.add(item.getSublist().get(i));
                }
            } else {
                // Exactly one reply: it is the only entry shown, with no footer.
                subList.add(item.getSublist().get(0));
            }
            // The nested adapter already holds this same list from its constructor; setNewData
            // makes it redraw from the filled list.
            mAdapter.setNewData(subList);
            holder.mRecycler.setVisibility(View.VISIBLE);
        } else {
            // A null or empty reply list, as judged by Utils.isNullOrEmpty, hides the nested list
            // entirely.
            holder.mRecycler.setVisibility(View.GONE);
        }
        //回复评论
        helper.addOnClickListener(R.id.iv_comment);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_comment:
                        if (callBack != null) {
                            // position indexes the nested list, whose entries are the first one or
                            // two items of getSublist() in order, so indexing the full list gives
                            // the same reply. With no callback set, the tap is ignored.
                            callBack.onCallBack(item.getSublist().get(position).getCid(), item.getSublist().get(position).getNickname());
                        }
                        break;
                }
            }
        });
    }

    /**
     * ButterKnife assigns these fields directly from the binding class, so they stay
     * package-visible rather than private.
     */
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
        @BindView(R.id.mRecycler)
        RecyclerView mRecycler;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setCallBack(CommentCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the cid and nickname of the reply the user chose to answer.
     */
    public interface CommentCallBack {
        void onCallBack(String cid, String nickname);
    }

}
