// Stand-in for zyyoona7 PickerView (com.zyyoona7.picker), which the registry does not serve.
package com.zyyoona7.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Inflates the subclass's layout and fills its year (1900–2100), month (1–12) and day wheels
 * (com.zyyoona7.wheel.WheelView, looked up by the subclass's ids; id 0 = no such wheel); opens on
 * today. The day wheel follows the chosen year and month.
 */
public abstract class BaseDatePickerView extends FrameLayout {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private WheelView<Integer> mYearWv, mMonthWv, mDayWv;

    public BaseDatePickerView(Context context) {
        this(context, null);
    }

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public BaseDatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getDatePickerViewLayoutId(), this, true);
        Calendar today = Calendar.getInstance();
        if (getYearWheelViewId() != 0) {
            mYearWv = (WheelView<Integer>) findViewById(getYearWheelViewId());
            mYearWv.setData(range(START_YEAR, END_YEAR));
            mYearWv.setSelectedItemPosition(today.get(Calendar.YEAR) - START_YEAR);
        }
        if (getMonthWheelViewId() != 0) {
            mMonthWv = (WheelView<Integer>) findViewById(getMonthWheelViewId());
            mMonthWv.setData(range(1, 12));
            mMonthWv.setSelectedItemPosition(today.get(Calendar.MONTH));
        }
        if (getDayWheelViewId() != 0) {
            mDayWv = (WheelView<Integer>) findViewById(getDayWheelViewId());
            refreshDays();
            mDayWv.setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1);
        }
        WheelView.OnItemSelectedListener<Integer> listener = (wheelView, data, position) -> refreshDays();
        for (WheelView<Integer> wv : new WheelView[]{mYearWv, mMonthWv}) {
            if (wv != null) {
                wv.setOnItemSelectedListener(listener);
            }
        }
    }

    protected abstract int getDatePickerViewLayoutId();

    protected abstract int getYearWheelViewId();

    protected abstract int getMonthWheelViewId();

    protected abstract int getDayWheelViewId();

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private void refreshDays() {
        if (mDayWv != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(getSelectedYear(), getSelectedMonth() - 1, 1);
            mDayWv.setData(range(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    public int getSelectedYear() {
        return mYearWv == null ? Calendar.getInstance().get(Calendar.YEAR) : START_YEAR + mYearWv.getSelectedItemPosition();
    }

    /** 1–12. */
    public int getSelectedMonth() {
        return mMonthWv == null ? 1 : mMonthWv.getSelectedItemPosition() + 1;
    }

    public int getSelectedDay() {
        return mDayWv == null ? 1 : mDayWv.getSelectedItemPosition() + 1;
    }
}
