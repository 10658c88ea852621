/*
 * Lists payment methods with one check box per row and allows a single choice. A click on a row's
 * ll_check area makes that row's layout position the only entry in map, stores it in
 * checkedPosition and refreshes every row. convert rebuilds each check box from map, so only the
 * chosen row shows as checked. getCheckedPosition exposes the choice, where -1 means nothing is
 * chosen yet.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.PayWay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayAdapter extends BaseQuickAdapter<PayWay, BaseViewHolder> {

    /**
     * Keys are layout positions; right after a click it holds a single entry.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * True only while convert is setting the check box, so a click handled in that window skips
     * the full refresh.
     */
    private boolean onBind;
    private int checkedPosition = -1;
    CallBack callBack;

    public PayAdapter(@Nullable List<PayWay> data) {
        super(R.layout.item_view_pay_way_two, data);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCallBack(final CallBack mCallBack) {
        this.callBack = mCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWay item) {
        // A new ButterKnife binding runs on every bind and looks up the four views again in the
        // recycled row.
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tv_content.setText(item.getName());
        Glide.with(mContext).load(item.getIcon())
                .into(holder.iv_img);
        helper.addOnClickListener(R.id.ll_check);
        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: tapping the third row clears earlier entries and leaves {2=true}, sets
                // checkedPosition to 2, and notifyDataSetChanged rebinds every row so the earlier
                // choice is unticked.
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
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });
        onBind = true;
        if (map != null && map.containsKey(helper.getLayoutPosition())) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        onBind = false;
    }

    public class ViewHolder {
        @BindView(R.id.ll_check)
        LinearLayout ll_check;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        void onCallBack(int position);
    }

}
