/*
 * Provides a year, month and day wheel date picker. It gives the library's base picker a project
 * layout and the ids of the year, month and day wheels inside that layout.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.quavifen.anjigou.R;
import com.zyyoona7.picker.base.BaseDatePickerView;

public class DayDatePickerView extends BaseDatePickerView {

    public DayDatePickerView(@NonNull Context context) {
        super(context);
    }

    public DayDatePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DayDatePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getDatePickerViewLayoutId() {
        // Each wheel id returned below should name a view inside this layout.
        return R.layout.layout_day_date_picker_view;
    }

    @Override
    protected int getYearWheelViewId() {
        return R.id.wv_custom_year;
    }

    @Override
    protected int getMonthWheelViewId() {
        return R.id.wv_custom_month;
    }

    @Override
    protected int getDayWheelViewId() {
        return R.id.wv_custom_day;
    }
}
