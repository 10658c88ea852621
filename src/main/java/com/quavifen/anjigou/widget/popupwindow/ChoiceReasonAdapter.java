/*
 * A single-choice list of strings: a tap records the row's position and redraws every row, so only
 * that row's checkbox is ticked. The owner reads getCheckedPosition when it submits.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;

import java.util.List;

/**
 * 退换原因单选列表：点一行勾选它，弹窗提交时读 getCheckedPosition。
 */
public class ChoiceReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no reason is checked yet.
     */
    private int checkedPosition = -1;

    public ChoiceReasonAdapter(@Nullable List<String> data) {
        super(R.layout.item_choice_reason, data);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_reason, item);
        // The checked state is worked out again on every bind, so a recycled row never keeps an
        // old tick.
        helper.setChecked(R.id.cb_reason, helper.getLayoutPosition() == checkedPosition);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound.
                // notifyDataSetChanged rebinds the row that was checked before, which removes its
                // tick.
                checkedPosition = helper.getLayoutPosition();
                notifyDataSetChanged();
            }
        });
    }
}
