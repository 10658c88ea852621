// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which the registry does not serve.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * One to three linked columns: column 2 shows options2Items.get(column 1), column 3 shows
 * options3Items.get(column 1).get(column 2).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wv1, wv2, wv3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout columns = new LinearLayout(context);
        wv1 = addColumn(columns);
        wv2 = addColumn(columns);
        wv3 = addColumn(columns);
        initViews(columns);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wv1.setItems(options1Items);
        wv1.setCurrentItem(mPickerOptions.option1);
        refreshColumn2();
        wv2.setCurrentItem(mPickerOptions.option2);
        refreshColumn3();
        wv3.setCurrentItem(mPickerOptions.option3);
        wv1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            refreshColumn2();
            refreshColumn3();
        });
        wv2.setOnValueChangedListener((picker, oldVal, newVal) -> refreshColumn3());
    }

    private void refreshColumn2() {
        if (options2Items != null) {
            int i = wv1.getCurrentItem();
            wv2.setItems(i < options2Items.size() ? options2Items.get(i) : null);
        }
    }

    private void refreshColumn3() {
        if (options3Items != null) {
            int i = wv1.getCurrentItem();
            int j = wv2.getCurrentItem();
            List<List<T>> level = i < options3Items.size() ? options3Items.get(i) : null;
            wv3.setItems(level != null && j < level.size() ? level.get(j) : null);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv1.getCurrentItem(), wv2.getCurrentItem(),
                    wv3.getCurrentItem(), clickView);
        }
    }
}
