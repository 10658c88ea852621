/*
 * Provides a year and month wheel picker. It returns a project layout and the ids of its year and
 * month wheels to the library's base date picker.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.quavifen.anjigou.R;
import com.zyyoona7.picker.base.BaseDatePickerView;

public class MonthDatePickerView extends BaseDatePickerView {

    public MonthDatePickerView(@NonNull Context context) {
        super(context);
    }

    public MonthDatePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthDatePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getDatePickerViewLayoutId() {
        return R.layout.layout_month_date_picker_view;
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
        // Returns 0 where DayDatePickerView returns wv_custom_day, so no day wheel id is given to
        // the base picker.
        return 0;
    }
}
