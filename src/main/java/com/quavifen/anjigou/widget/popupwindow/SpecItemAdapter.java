/*
 * Binds the options of one spec group as a single-choice list keyed by position. The selection is
 * set from outside with setDefSelect or by a tap; a tap selects the option, redraws the list and
 * reports the position and the option to the callback. Setting the callback reports an existing
 * valid default selection right away.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.SpecBean;

import java.util.List;

/**
 * 一个规格组里的选项，单选。点击选中该项并把它交给回调。
 */
public class SpecItemAdapter extends BaseQuickAdapter<SpecBean.Spec, BaseViewHolder> {

    /**
     * -1 means nothing is selected.
     */
    private int defItem = -1;
    private CallBack mCallBack;

    public SpecItemAdapter(@Nullable List<SpecBean.Spec> data) {
        super(R.layout.item_spec_option, data);
    }

    /**
     * The option already selected (the default) is handed on at once, so that it counts as chosen.
     */
    public void setOnCallBack(CallBack callBack) {
        this.mCallBack = callBack;
        // Out-of-range defaults, -1 included, are not reported. Order matters: calling
        // setDefSelect before setOnCallBack reports the default, while calling it afterwards does
        // not.
        if (defItem >= 0 && defItem < mData.size()) {
            callBack.onCheckedClick(defItem, mData.get(defItem));
        }
    }

    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecBean.Spec item) {
        // The layout position is compared with defItem, so the selection follows the position, not
        // the Spec object.
        boolean selected = helper.getLayoutPosition() == defItem;
        helper.setText(R.id.tv_spec, item.getItem());
        helper.setTextColor(R.id.tv_spec, Color.parseColor(selected ? "#B12A30" : "#888888"));
        helper.setBackgroundRes(R.id.tv_spec, selected ? R.drawable.text_selector_pressed : R.drawable.text_selector_normal_two);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getLayoutPosition();
                // Tapping the option that is already selected keeps it selected and still calls
                // back; there is no deselect.
                setDefSelect(position);
                if (mCallBack != null) {
                    mCallBack.onCheckedClick(position, item);
                }
            }
        });
    }

    public interface CallBack {
        void onCheckedClick(int position, SpecBean.Spec itemBean);
    }
}
