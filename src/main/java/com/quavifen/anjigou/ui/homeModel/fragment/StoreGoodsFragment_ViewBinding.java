/*
 * Finds StoreGoodsFragment's views by id and writes them straight into its package-private fields,
 * so the field names and types there must match. Clicks on the three sort rows are routed to the
 * fragment's onViewClicked. The rows are also kept here so that unbind can detach their listeners,
 * and unbind clears all the fields again. unbind can succeed only once per binding.
 */
package com.quavifen.anjigou.ui.homeModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private StoreGoodsFragment target;

  /**
   * Held only so that unbind can remove the click listeners.
   */
  private View llCompositeView;
  private View llSalesView;
  private View llPointView;

  @UiThread
  public StoreGoodsFragment_ViewBinding(final StoreGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout or the view has a different type. The quoted text
    // names the field in that error.
    target.tvComposite = Utils.findRequiredViewAsType(source, R.id.tv_composite, "field 'tvComposite'", TextView.class);
    target.ivComposite = Utils.findRequiredViewAsType(source, R.id.iv_composite, "field 'ivComposite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_composite, "field 'llComposite' and method 'onViewClicked'");
    target.llComposite = Utils.castView(view, R.id.ll_composite, "field 'llComposite'", LinearLayout.class);
    llCompositeView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap starts only one sort
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesSum = Utils.findRequiredViewAsType(source, R.id.tv_sales_sum, "field 'tvSalesSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    llSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_point, "field 'llPoint' and method 'onViewClicked'");
    target.llPoint = Utils.castView(view, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    llPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerClass = Utils.findRequiredViewAsType(source, R.id.mRecycler_class, "field 'mRecyclerClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodsFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above fires on any later call.
    this.target = null;

    target.tvComposite = null;
    target.ivComposite = null;
    target.llComposite = null;
    target.tvSalesSum = null;
    target.llSales = null;
    target.tvPoint = null;
    target.ivPoint = null;
    target.llPoint = null;
    target.llTop = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.mRecyclerClass = null;

    // Removing the listeners means the rows no longer reference the fragment through these
    // callbacks.
    llCompositeView.setOnClickListener(null);
    llCompositeView = null;
    llSalesView.setOnClickListener(null);
    llSalesView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
  }
}
