/*
 * Renders group-buy entries, each with the first image of its list, a nickname, a difference count
 * and a live countdown in tv_time. The countdown timer is stored as a tag on the tv_time view
 * itself, so the next bind of a recycled row can find that timer and cancel it.
 * getLoadMoreViewCount returns 0, so no load-more row is counted.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.FlashSaleList;
import com.quavifen.anjigou.util.DateUtils;

import java.util.List;

public class PinTuanAdapter extends BaseQuickAdapter<FlashSaleList.FlashSale, BaseViewHolder> {
    private int maxLength;

    public PinTuanAdapter(@Nullable List<FlashSaleList.FlashSale> data) {
        super(R.layout.item_view_pintuan, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlashSaleList.FlashSale item) {
        // getList must hold at least one entry; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        Glide.with(mContext).load(item.getList().get(0)).into((ImageView) holder.getView(R.id.civ_icon));
        holder.addOnClickListener(R.id.tv_go_add);
        holder.setText(R.id.tv_nickname, item.getNickname() + "");
        holder.setText(R.id.tv_diff, item.getDiff() + "");
        // This formatted end time shows only until the first timer tick replaces it.
        holder.setText(R.id.tv_time, DateUtils.timeStamp2Date(item.getEnd_time(), "HH:mm:ss"));

        final TextView tvEndTime = holder.getView(R.id.tv_time);
        if (tvEndTime.getTag(R.id.tv_time) instanceof CountDownTimer) {
            ((CountDownTimer) tvEndTime.getTag(R.id.tv_time)).cancel();
        }
        if (!TextUtils.isEmpty(item.getEnd_time())) {
            // The end time string is parsed as a number of seconds and multiplied by 1000 to give
            // the countdown length in milliseconds. A non-numeric string throws
            // NumberFormatException.
            long time = Long.valueOf(item.getEnd_time()) * 1000;
            // A new timer starts on every bind; the one kept on this view by an earlier bind
            // is cancelled first, so a recycled row receives ticks from one timer only.
            CountDownTimer timmer = new CountDownTimer(time, 1000) {
                //millisInFuture倒计时总时长
                @Override
                public void onTick(long millisUntilFinished) {//每隔countDownInterval毫秒执行一次该函数
                    String hourText;
                    // Example: with 3,723,500 ms left, h = 1 leaves 123,500; m = 2 leaves 3,500; s
                    // = 3. The text reads "01 : 02 : 3", since hours and minutes are zero-padded
                    // to two digits but seconds are not.
                    long h = millisUntilFinished / 1000 / 60 / 60;          //由毫秒向小时换算
                    millisUntilFinished = millisUntilFinished - (h * 60 * 60 * 1000);
                    long m = millisUntilFinished / 1000 / 60;              //由毫秒向分钟换算
                    millisUntilFinished = millisUntilFinished - (m * 60 * 1000);
                    long s = (millisUntilFinished / 1000);                  //由毫秒向秒换算
                    if (h < 10) {
                        hourText = "0" + h;
                    } else {
                        hourText = h + "";
                    }
                    String minuteText;
                    if (m < 10) {
                        minuteText = "0" + m;
                    } else {
                        minuteText = m + "";
                    }
                    String duration = hourText + " : " + minuteText + " : " + s;

                    tvEndTime.setText("剩余" + duration);
                }

                @Override
                public void onFinish() {
                    tvEndTime.setText("已过期");
                }
            };
            timmer.start();
            tvEndTime.setTag(R.id.tv_time, timmer);
        }
    }

    @Override
    public int getLoadMoreViewCount() {
        return 0;
    }
}
