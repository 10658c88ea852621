/*
 * A date picker with only a year wheel: it gives BaseDatePickerView its own layout and the id of
 * the year wheel.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.quavifen.anjigou.R;
import com.zyyoona7.picker.base.BaseDatePickerView;

public class YearDatePickerView extends BaseDatePickerView {

    public YearDatePickerView(@NonNull Context context) {
        super(context);
    }

    public YearDatePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YearDatePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The base class takes the layout to inflate from here.
     */
    @Override
    protected int getDatePickerViewLayoutId() {
        return R.layout.layout_year_date_picker_view;
    }

    @Override
    protected int getYearWheelViewId() {
        return R.id.wv_custom_year;
    }

    /**
     * Returns 0 instead of a view id for both month and day, because only the year wheel is named
     * by this subclass.
     */
    @Override
    protected int getMonthWheelViewId() {
        return 0;
    }

    @Override
    protected int getDayWheelViewId() {
        return 0;
    }
}
