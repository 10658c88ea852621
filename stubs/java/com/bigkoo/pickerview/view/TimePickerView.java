// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which the registry does not serve.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Columns for year (1900–2100), month, day, hour, minute, second as setType asks; opens on now.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    // 年月日时分秒
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addColumn(columns);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        Calendar now = Calendar.getInstance();
        wheels[0].setItems(range(START_YEAR, END_YEAR, "年"));
        wheels[0].setCurrentItem(now.get(Calendar.YEAR) - START_YEAR);
        wheels[1].setItems(range(1, 12, "月"));
        wheels[1].setCurrentItem(now.get(Calendar.MONTH));
        refreshDays();
        wheels[2].setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setItems(range(0, 23, "时"));
        wheels[3].setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        wheels[4].setItems(range(0, 59, "分"));
        wheels[4].setCurrentItem(now.get(Calendar.MINUTE));
        wheels[5].setItems(range(0, 59, "秒"));
        wheels[5].setCurrentItem(now.get(Calendar.SECOND));
        for (int i = 0; i < wheels.length; i++) {
            final boolean changesDays = i < 2;
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (changesDays) {
                    refreshDays();
                }
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
        initViews(columns);
    }

    private static List<String> range(int from, int to, String label) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + label);
        }
        return list;
    }

    /** The day column follows the chosen year and month. */
    private void refreshDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        wheels[2].setItems(range(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
