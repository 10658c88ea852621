/*
 * Binds the sales-rank screen's toolbar, two text labels, date row, list and refresh container
 * from a root view into the activity's fields. It also routes clicks on the date row to the
 * activity's onViewClicked(). The constructor does all the lookups and wiring, and unbind()
 * reverses them once.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesRankActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, and that marks the binding as
   * cleared.
   */
  private SalesRankActivity target;

  /**
   * The date row is kept here so that unbind() can detach its click listener after the activity's
   * own field has been nulled.
   */
  private View aimView;

  @UiThread
  public SalesRankActivity_ViewBinding(SalesRankActivity target) {
    // Uses the window's decor view as the search root, so every ID below must be somewhere in the
    // activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesRankActivity_ViewBinding(final SalesRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    // findRequiredView throws if the ID is missing, and the description text names the field and
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    aimView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // opens the date choice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecycler, "field 'mRecycler'");
    target.mRecycler = Utils.castView(view, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesRankActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTime = null;
    target.tvDate = null;
    target.llDate = null;
    target.mRecycler = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, which would
    // otherwise outlive the screen through the view.
    aimView.setOnClickListener(null);
    aimView = null;
  }
}
