/*
 * Binds Evaluate entries into review rows: head picture, username, star rating, time, spec, text,
 * the first reply, a six-column image grid and three action buttons. Each bind sets a new
 * GridLayoutManager and ImageAdapter on the nested RecyclerView. Taps on the reply, delete and
 * select buttons go to the host's child-click listener with the row position.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Evaluate;
import com.quavifen.anjigou.ui.homeModel.adapter.ImageAdapter;
import com.quavifen.anjigou.util.Utils;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class EvaluationManageAdapter extends BaseQuickAdapter<Evaluate, BaseViewHolder> {
    public EvaluationManageAdapter(@Nullable List<Evaluate> data) {
        super(R.layout.item_view_evaluation_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluate item) {

        // The order number is written, but its view is kept GONE, so it never shows.
        helper.getView(R.id.tv_order).setVisibility(View.GONE);
        helper.setText(R.id.tv_order, item.getOrder_sn());
        Glide.with(mContext)
                .load(item.getHead_pic())
                .into((ImageView) helper.getView(R.id.iv_head_pic));
        helper.setText(R.id.tv_username, item.getUsername());

        ScaleRatingBar ratingBar =  helper.getView(R.id.simpleRatingBar);
        // goods_rank is cast to float because the star bar takes a float rating.
        ratingBar.setRating((float)item.getGoods_rank());

        helper.setText(R.id.tv_add_time, item.getAdd_time());

        // An empty spec hides its view. Otherwise the view is made visible explicitly, so a
        // recycled row that had hidden it shows it again.
        if (item.getSpecname().isEmpty())
            helper.getView(R.id.tv_specname).setVisibility(View.GONE);
        else {
            helper.getView(R.id.tv_specname).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_specname, item.getSpecname());
        }

        helper.setText(R.id.tv_content, item.getContent());



        // Only the first reply, at index 0, is shown even when there are more; with none, the
        // whole reply block is hidden.
        if (!Utils.isNullOrEmpty(item.getReply())) {
            helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reply_add_time, item.getReply().get(0).getAddtime());
            helper.setText(R.id.tv_reply_content, item.getReply().get(0).getContent());
        } else {
            helper.getView(R.id.ll_reply).setVisibility(View.GONE);
        }


        RecyclerView rv_img =  helper.getView(R.id.rv_img);
        // Six images fit in each grid row, so nine images wrap onto two rows.
        rv_img.setLayoutManager(new GridLayoutManager(mContext, 6));
        rv_img.setHasFixedSize(true);
        rv_img.setNestedScrollingEnabled(false);

        ImageAdapter adapter=new ImageAdapter(item.getThumb());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rv_img.setAdapter(adapter);


        // Each button shows only when its flag is 1 and is GONE otherwise.
        helper.getView(R.id.btn_select).setVisibility(item.getSelect_order_btn() == 1 ?View.VISIBLE:View.GONE);
        helper.getView(R.id.btn_reply).setVisibility(item.getReply_btn() == 1 ?View.VISIBLE:View.GONE);
        helper.getView(R.id.btn_delete).setVisibility(item.getDelete_btn() == 1 ?View.VISIBLE:View.GONE);

        helper.addOnClickListener(R.id.btn_reply);
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.btn_select);


    }


}
