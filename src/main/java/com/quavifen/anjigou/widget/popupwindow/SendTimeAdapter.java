/*
 * Renders SendTime options as rows with a checkbox and lets the user pick one row. Each row shows
 * the first non-null description among four possible fields. Tapping a row makes its position the
 * only entry in map, stores it in checkedPosition and redraws the list so only that row's box is
 * ticked. SendTimePopupView reads getCheckedPosition on submit.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.SendTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendTimeAdapter extends BaseQuickAdapter<SendTime, BaseViewHolder> {


    CallBack callBack;
    /**
     * True only while a row's checkbox is being set during binding, so the click handler does not
     * trigger a redraw from inside a bind.
     */
    private boolean onBind;
    /**
     * Maps a layout position to checked. It is cleared before each insert, so it holds at most one
     * position.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public SendTimeAdapter(@Nullable List<SendTime> data) {
        super(R.layout.item_view_send_time, data);
    }

    /**
     * -1 means nothing selected yet.
     */
    private int checkedPosition = -1;

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SendTime item) {

        // A fresh ButterKnife-bound holder is created on every bind to reach the row's child
        // views.
        ViewHolder holder = new ViewHolder(helper.itemView);
        // The order here decides which text a row shows. If all four fields are null, setText is
        // not called and the view keeps its previous text.
        if (item.getExchange_goods_reason_desc() != null) {
            holder.tv_content.setText(item.getExchange_goods_reason_desc());
        } else if (item.getGive_time_desc() != null) {
            holder.tv_content.setText(item.getGive_time_desc());
        } else if (item.getGood_status_desc() != null) {
            holder.tv_content.setText(item.getGood_status_desc());
        } else if (item.getReturn_money_reason_desc() != null) {
            holder.tv_content.setText(item.getReturn_money_reason_desc());
        }

        // Also reports the row tap through the base adapter's item-child click listener, alongside
        // the direct listener below.
        helper.addOnClickListener(R.id.ll_check);

        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the put, the lookup is true, so the map is reset to hold only this
                // position and checkedPosition becomes it. For example, tapping row 3 after row 1
                // leaves {3=true} and checkedPosition 3.
                map.put(helper.getLayoutPosition(), true);
                if (map.get(helper.getLayoutPosition())) {
                    map.clear();
                    map.put(helper.getLayoutPosition(), true);
                    checkedPosition = helper.getLayoutPosition();
                } else {
                    map.remove(helper.getLayoutPosition());
                    if (map.size() == 0) {
                        checkedPosition = -1;
                    }
                }
                // RecyclerView rejects data-change notifications made while it is binding or
                // laying out, so the redraw is skipped when onBind is set.
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });
        onBind = true;
        // The checkbox state comes only from the map. This stops a recycled row from showing
        // another row's tick.
        if (map != null && map.containsKey(helper.getLayoutPosition())) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        onBind = false;

    }


    public interface CallBack {
        void onCallBack(int position);
    }

    public class ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.ll_check)
        LinearLayout ll_check;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
