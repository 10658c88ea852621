/*
 * Binds the options of one filter group. An option is drawn as checked only when both the group
 * flag haveCheckItem and the option's own isChecked are true. A tap flips that option's flag, sets
 * the group flag from the new value, redraws the group and hands the position and the option to
 * the callback.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ScreenBean;

import java.util.List;

/**
 * 筛选弹窗里一组的选项格子。点击切换该项的选中状态，再把该项交给回调。
 * haveCheckItem 表示这一组当前有选中项，没有时不画任何选中。
 */
public class ScreenPopupChildAdapter extends BaseQuickAdapter<ScreenBean, BaseViewHolder> {

    private boolean haveCheckItem;
    private CallBack mCallBack;

    public ScreenPopupChildAdapter(@Nullable List<ScreenBean> data, boolean haveCheckItem) {
        super(R.layout.item_screen_popup_child, data);
        this.haveCheckItem = haveCheckItem;
    }

    public void setOnCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean item) {
        // While the group flag is false, options whose own flag is still true are drawn unchecked.
        boolean checked = haveCheckItem && item.isChecked();
        helper.setText(R.id.tv_screen_name, item.getName());
        helper.setTextColor(R.id.tv_screen_name, Color.parseColor(checked ? "#B12A30" : "#888888"));
        helper.setBackgroundRes(R.id.tv_screen_name, checked ? R.drawable.text_selector_pressed : R.drawable.text_selector_normal_two);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 再点一次取消；其它项的取消由回调方处理（ScreenPopupView 只保留最后一个）
                item.setChecked(!item.isChecked());
                // Unchecking any option clears the group flag, which hides the highlight of every
                // option in the group, whatever each isChecked says.
                haveCheckItem = item.isChecked();
                notifyDataSetChanged();
                if (mCallBack != null) {
                    // This is called after the flags change, so the callback sees the option's new
                    // checked state.
                    mCallBack.onCheckedClick(helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public interface CallBack {
        void onCheckedClick(int position, ScreenBean screenBean);
    }
}
