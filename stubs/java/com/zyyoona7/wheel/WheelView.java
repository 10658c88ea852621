// Stand-in for zyyoona7 WheelView (com.zyyoona7.wheel), which the registry does not serve; the wheel is a plain NumberPicker, its own drawing is not rebuilt.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its data by toString(), keeps the selected position and reports each change.
 */
public class WheelView<T> extends NumberPicker {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private List<T> mDataList = new ArrayList<>();
    private OnItemSelectedListener<T> mOnItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mOnItemSelectedListener != null && newVal < mDataList.size()) {
                // Fires for every value the picker passes while flinging, not once when the wheel
                // stops as in the library.
                mOnItemSelectedListener.onItemSelected(this, mDataList.get(newVal), newVal);
            }
        });
    }

    /** An empty list shows one blank row; the selected position stays in range. */
    public void setData(List<T> dataList) {
        mDataList = dataList;
        String[] texts = new String[Math.max(dataList.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < dataList.size(); i++) {
            texts[i] = String.valueOf(dataList.get(i));
        }
        int current = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.min(current, texts.length - 1));
        setWrapSelectorWheel(false);
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mOnItemSelectedListener = listener;
    }
}
