/*
 * Labels X-axis values by truncating them toward zero, so 2.9 becomes "2" and -0.5 becomes "0".
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X 轴标签：按整数显示坐标值，例如 3.0 显示为 "3"。
 */
public class XAxisValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
