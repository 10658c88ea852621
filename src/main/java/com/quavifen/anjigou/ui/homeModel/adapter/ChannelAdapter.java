/*
 * Shows a grid of home channels, each bound to an icon resource and a title. A tap calls open with
 * the title. For the two user-specific channels, open first sends logged-out users to
 * LoginActivity. It then picks the target activity by matching the title text exactly and starts
 * it on the adapter's context.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ChannelBean;
import com.quavifen.anjigou.ui.classModel.activity.ClassActivity;
import com.quavifen.anjigou.ui.homeModel.activity.AskBuyActivity;
import com.quavifen.anjigou.ui.homeModel.activity.ForumActivity;
import com.quavifen.anjigou.ui.homeModel.activity.InformationActivity;
import com.quavifen.anjigou.ui.mineModel.activity.LogisticsActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderActivity;
import com.quavifen.anjigou.ui.user.LoginActivity;

import java.util.List;

/**
 * 首页频道：图标 + 名称。点击按频道名称打开对应页面，目标和参数与首页轮播图相同。
 */
public class ChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public ChannelAdapter(@Nullable List<ChannelBean> data) {
        super(R.layout.item_home_channel_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean item) {
        helper.setImageResource(R.id.iv_channel, item.getIcon());
        helper.setText(R.id.tv_channel, item.getTitle());
        // The listener captures this row's item, so rebinding a recycled view replaces it with the
        // new row's title.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(item.getTitle());
            }
        });
    }

    /**
     * The titles are the seven fixed ones HomeAdapter adds; any other title does nothing.
     */
    private void open(String title) {
        // 已买产品和物流是用户自己的数据，未登录先去登录
        if ((title.equals("已买产品") || title.equals("安吉物流")) && !App.getInstance().isLogin()) {
            // Returns before any intent is built, so after logging in the user has to tap the
            // channel again.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Stays null when the title matches no case, and the check at the end then starts nothing.
        Intent intent = null;
        switch (title) {
            case "已买产品"://买家全部订单
                intent = new Intent(mContext, OrderActivity.class);
                // Extra key names differ by target: OrderActivity and InformationActivity read
                // "type", while ClassActivity is given "types". A changed case must keep its own
                // key.
                intent.putExtra("type", 0);
                break;
            case "椅业资讯"://资讯，同轮播图 type 7
                // The same InformationActivity opens for two channels, told apart only by the type
                // extra, 5 here and 1 for 创客风采.
                intent = new Intent(mContext, InformationActivity.class);
                intent.putExtra("type", 5);
                break;
            case "积分商城"://同轮播图 type 4
                intent = new Intent(mContext, ClassActivity.class);
                intent.putExtra("types", 3);
                break;
            case "求购"://求购列表，同轮播图 type 5
                // AskBuyActivity, LogisticsActivity and ForumActivity are started with no extras.
                intent = new Intent(mContext, AskBuyActivity.class);
                break;
            case "安吉物流"://物流
                intent = new Intent(mContext, LogisticsActivity.class);
                break;
            case "以商会友"://论坛，同轮播图 type 6
                intent = new Intent(mContext, ForumActivity.class);
                break;
            case "创客风采"://资讯，商家资讯列表的 type 1
                intent = new Intent(mContext, InformationActivity.class);
                intent.putExtra("type", 1);
                break;
        }
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }
}
