/*
 * A full-width, wrap-height PopupWindow built from a fixed frame layout that has a title row, with
 * the caller's layout inflated into the frame's content container. The title can be hidden with
 * setShowTitle. Callers find their own controls through getContentView().
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavifen.anjigou.R;

/**
 * 底部弹出的 PopupWindow：顶上一行标题，下面是传入的布局；getContentView() 里能找到传入布局的控件
 */
public class BaseSelectPopupWindow extends PopupWindow {

    private final TextView tvTitle;

    public BaseSelectPopupWindow(Context context, @LayoutRes int layoutRes) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.popup_base_select, null);
        tvTitle = root.findViewById(R.id.tv_popup_title);
        // attachToRoot true adds the caller's layout directly inside the content frame, so its
        // layout params are those of the frame.
        LayoutInflater.from(context).inflate(layoutRes, (ViewGroup) root.findViewById(R.id.fl_popup_content), true);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 有背景时点外面才能关掉
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setShowTitle(boolean showTitle) {
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }
}
