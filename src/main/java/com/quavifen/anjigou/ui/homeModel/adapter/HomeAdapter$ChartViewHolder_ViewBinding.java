/*
 * Binds the chart and the category list of a chart holder from an item view; unbind nulls both
 * fields and refuses a second call.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.github.mikephil.charting.charts.LineChart;

public class HomeAdapter$ChartViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ChartViewHolder target;

  @UiThread
  public HomeAdapter$ChartViewHolder_ViewBinding(HomeAdapter.ChartViewHolder target, View source) {
    this.target = target;

    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", RecyclerView.class);
    // The view with this id must be a LineChart from the charting library; a view of another type
    // makes the lookup fail with the quoted field name.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ChartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_dynamic = null;
    target.chart = null;
  }
}
