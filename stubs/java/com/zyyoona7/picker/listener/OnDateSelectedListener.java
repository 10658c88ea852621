// Stand-in for zyyoona7 PickerView (com.zyyoona7.picker), which the registry does not serve.
package com.zyyoona7.picker.listener;

import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.Date;

public interface OnDateSelectedListener {
    /** month is 1–12; a missing month or day wheel counts as 1. */
    void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, Date date);
}
