/*
 * A number pad built in code. A layout with a back bar and a key container is inflated, and then
 * each KEYS row becomes a horizontal LinearLayout of equal-width TextViews. A click on a
 * one-character key reports that digit, the longer key reports a delete, and the empty key gets no
 * listener. Only one OnKeyClickListener is kept, and it is read when a key is clicked.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.anjigou.R;

/**
 * PasswordView 的数字键盘：顶上一条收起栏（getLayoutBack），下面 1-9、0 和删除键
 */
public class VirtualKeyboardView extends LinearLayout {

    /**
     * The rows go from top to bottom, and a key's kind comes from its length: one character is a
     * digit, an empty string is a blank filler, and anything longer is delete.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", "删除"}};

    private final View layoutBack;
    private OnKeyClickListener onKeyClickListener;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_virtual_keyboard, this, true);
        layoutBack = findViewById(R.id.layout_back);
        LinearLayout llKeys = findViewById(R.id.ll_keys);
        // This is 52dp in pixels; for example, 156px on a density 3 screen.
        int keyHeight = (int) (52 * getResources().getDisplayMetrics().density);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int i = 0; i < row.length; i++) {
                final String key = row[i];
                TextView tvKey = new TextView(context);
                tvKey.setGravity(Gravity.CENTER);
                tvKey.setText(key);
                tvKey.setTextColor(0xff333333);
                // Digit keys get larger text and the white background; the blank and delete keys
                // get smaller text and the other background color.
                tvKey.setTextSize(key.length() == 1 ? 22 : 15);
                tvKey.setBackgroundColor(key.length() == 1 ? 0xffffffff : 0xffe5e5e5);
                // Width 0 with weight 1 splits each row into three equal keys.
                LayoutParams lp = new LayoutParams(0, keyHeight, 1);
                // This leaves a 1px gap above every key and to the left of every key except the
                // first in its row.
                lp.setMargins(i == 0 ? 0 : 1, 1, 0, 0);
                line.addView(tvKey, lp);
                // The blank cell keeps its place in the grid but gets no click listener.
                if (key.isEmpty()) {
                    continue;
                }
                tvKey.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onKeyClickListener == null) {
                            return;
                        }
                        // Only digits have length 1 here, so any longer key counts as delete.
                        if (key.length() == 1) {
                            onKeyClickListener.onDigit(key);
                        } else {
                            onKeyClickListener.onDelete();
                        }
                    }
                });
            }
            llKeys.addView(line);
        }
    }

    public View getLayoutBack() {
        return layoutBack;
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    public interface OnKeyClickListener {
        void onDigit(String digit);

        void onDelete();
    }
}
