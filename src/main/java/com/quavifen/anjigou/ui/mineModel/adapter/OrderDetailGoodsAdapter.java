/*
 * Fills each goods row of an order detail list: name, spec, quantity, thumbnail and price, with
 * the price shown either plainly next to a logo view or with a points suffix, depending on the
 * order flag given to the constructor. When the adapter-wide promotion type is "6", every row
 * shows a group-size label, an invite button and a per-row countdown. Otherwise the bottom button
 * area follows each item's status. The countdowns are tracked on their views and in a list, so a
 * rebind replaces a row's timer and detaching the adapter stops all of them.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.OrderDetailed;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<OrderDetailed.OrderInfo.Goodslist, BaseViewHolder> {
    private CountDownTimer countDownTimer;
    private final List<CountDownTimer> timers = new ArrayList<>();
    /**
     * Adapter-wide order values shared by every row: diff is printed inside the countdown text,
     * flash_num in the group-size label, and flash_end_time sets the countdown length.
     */
    private int orderStatus, diff = 0, flash_num = 0, flash_end_time = 0;
    private String prom_type = "", is_integral_order1;

    public OrderDetailGoodsAdapter(@Nullable List<OrderDetailed.OrderInfo.Goodslist> data, int orderStatus, String prom_type, int diff, int flash_num, int flash_end_time, String is_integral_order) {
        super(R.layout.item_myteam_profit_item, data);
        this.orderStatus = orderStatus;
        this.prom_type = prom_type;
        this.diff = diff;
        this.flash_num = flash_num;
        this.flash_end_time = flash_end_time;
        this.is_integral_order1 = is_integral_order;
    }

    /**
     * Cancels every tracked timer once the list lets go of this adapter, so no countdown keeps
     * ticking into views that are no longer shown; clearing the list lets later binds start from
     * empty.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderDetailed.OrderInfo.Goodslist item) {
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_specname, item.getSpecname());
        helper.setText(R.id.tv_goods_num, "X " + item.getGoods_num());
        Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.iv_thumb));
        View view = helper.getView(R.id.tv_logo);
        // A flag of "0" shows the bare price and the logo view; any other value adds the points
        // suffix to the price and hides the logo.
        if (is_integral_order1.equals("0")) {
            helper.setText(R.id.tv_price, item.getPrice());
            view.setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_price, item.getPrice() + "积分");
            view.setVisibility(View.GONE);
        }
        // prom_type is fixed for the whole adapter, so either every row takes this countdown
        // branch or every row takes the status branch below.
        if (prom_type.equals("6")) {
            TextView tv_pt_groupnum = helper.getView(R.id.tv_pt_groupnum);
            tv_pt_groupnum.setVisibility(View.VISIBLE);
            tv_pt_groupnum.setText("  " + flash_num + "人拼");
            helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_btn).setVisibility(View.GONE);
            helper.getView(R.id.invite_btn).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.invite_btn);
            final TextView tv_pt_time =helper.getView(R.id.tv_pt_time);
            tv_pt_time.setVisibility(View.VISIBLE);
            // A recycled view can still carry the timer from its earlier bind. Cancelling that
            // timer and dropping it from timers stops two countdowns from writing into one
            // TextView.
            if (tv_pt_time.getTag() instanceof CountDownTimer) {
                ((CountDownTimer) tv_pt_time.getTag()).cancel();
                timers.remove(tv_pt_time.getTag());
            }
            // countDownTimer keeps only the latest timer; each row's timer is kept on its
            // tv_pt_time and in timers, and is cancelled on rebind or detach. flash_end_time is
            // in seconds; the int product overflows above about 2147483 seconds.
            countDownTimer=new CountDownTimer(flash_end_time*1000, 1000) {
                String hourText, minuteText;
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into fields; for example 3,725,000 ms gives 1
                    // hour, 125,000 ms left, 2 minutes and 5 seconds, printed as "01 : 02 : 5".
                    long hours = millisUntilFinished / 1000 / 60 / 60;
                    long restMillis = millisUntilFinished - 1000 * 60 * 60 * hours;
                    long minutes = restMillis / 1000 / 60;
                    long seconds = (restMillis - 1000 * 60 * minutes) / 1000;
                    if (hours<10){
                        hourText="0"+hours;
                    }else {
                        hourText=""+hours;
                    }
                    if (minutes<10){
                        minuteText="0"+minutes;
                    }else {
                        minuteText=""+minutes;
                    }
                    // Hours and minutes are padded to two digits, but seconds are not.
                    String time = hourText + " : " + minuteText + " : " +seconds;
                    tv_pt_time.setText("还差" + diff + "人拼团成功，剩余"+time+"结束");
                }
                @Override
                public void onFinish() {
                    tv_pt_time.setText("已结束");
                    helper.getView(R.id.invite_btn).setVisibility(View.GONE);
                }
            }.start();
            // The tag is what the check above reads on the next bind of this view.
            tv_pt_time.setTag(countDownTimer);
            timers.add(countDownTimer);
        } else {
            if (is_integral_order1.equals("0")) {
                // Status -1 and any status other than 0 or 1 hide the bottom area; 0 shows the
                // button with a fixed refund label and 1 labels it with the item's status
                // description.
                switch (item.getStatus()) {
                    case -1:
                        helper.getView(R.id.ll_bottom).setVisibility(View.GONE);
                        break;
                    case 0:
                        helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_btn, "退款");
                        // Hides the countdown and invite views, which a recycled view may still
                        // show from a group-buy bind.
                        helper.getView(R.id.tv_pt_time).setVisibility(View.GONE);
                        helper.getView(R.id.invite_btn).setVisibility(View.GONE);
                        helper.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_btn, item.getStatusdesc());
                        helper.getView(R.id.tv_pt_time).setVisibility(View.GONE);
                        helper.getView(R.id.invite_btn).setVisibility(View.GONE);
                        helper.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
                        break;
                    default:
                        helper.getView(R.id.ll_bottom).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.ll_bottom).setVisibility(View.GONE);
            }
        }

        // Registers the tv_btn click for every row, including rows where the button or its bottom
        // area is hidden.
        helper.addOnClickListener(R.id.tv_btn);
    }
}
