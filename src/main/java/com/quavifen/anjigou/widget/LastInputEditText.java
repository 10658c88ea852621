/*
 * An EditText that keeps the caret after the last character: whenever the selection collapses to a
 * caret, it moves the caret to the end of the text.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置光标始终在最后一位
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved. For example, tapping at index 2 of "abcd" puts the
        // caret at 4, while a selection from 1 to 3 is kept.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
