/*
 * Shows product reviews in the shared evaluation row layout, hiding the bottom bar and order label
 * that the layout also carries. Each row gets an avatar, nickname, star rating from getRank, time,
 * optional spec name, text and optional reply block. A six-column grid, filled by a new
 * ImageAdapter per bind, shows the review's images.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.CommentList;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<CommentList.Comments, BaseViewHolder> {

    public GoodsCommentAdapter(@Nullable List<CommentList.Comments> data) {
        super(R.layout.item_view_evaluation_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentList.Comments item) {
        helper.getView(R.id.ll_bottom).setVisibility(View.GONE);
        helper.getView(R.id.tv_order).setVisibility(View.GONE);
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_head_pic));
        helper.setText(R.id.tv_username, item.getNickname());
        ((ScaleRatingBar) helper.getView(R.id.simpleRatingBar)).setRating(item.getRank());
        helper.setText(R.id.tv_add_time, item.getAddtime());
        // An empty spec name hides its label. The else branch shows it again because a recycled
        // row may have been hidden for an earlier item.
        if (item.getSpecname().isEmpty()) {
            helper.getView(R.id.tv_specname).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_specname).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_specname, item.getSpecname());
        }
        helper.setText(R.id.tv_content, item.getContent());

        // A null reply hides the reply block; otherwise its time and content fill it, with
        // visibility reset both ways for recycled rows.
        if (item.getReply() != null) {
            helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reply_add_time, item.getReply().getAddtime());
            helper.setText(R.id.tv_reply_content, item.getReply().getContent());
        } else {
            helper.getView(R.id.ll_reply).setVisibility(View.GONE);
        }
        RecyclerView rv_img = helper.getView(R.id.rv_img);
        // Six columns, so for example eight images lay out as a row of six then a row of two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        rv_img.setLayoutManager(manager);
        rv_img.setHasFixedSize(true);
        // With nested scrolling off, the grid leaves scroll gestures to the outer list.
        rv_img.setNestedScrollingEnabled(false);
        // A new adapter per bind ties the grid to this review's own image list.
        com.quavifen.anjigou.ui.homeModel.adapter.ImageAdapter mAdapter = new com.quavifen.anjigou.ui.homeModel.adapter.ImageAdapter(item.getImg());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rv_img.setAdapter(mAdapter);
    }
}
