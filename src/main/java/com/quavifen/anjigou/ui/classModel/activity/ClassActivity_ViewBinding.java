/*
 * Looks up the activity's views by resource id, stores them in the activity's fields and attaches
 * click handlers, then undoes all of it in unbind. The constructor casts each view to its field's
 * type. Seven of the views (search, composite, sales, point, shop, screen and point-shop) also get
 * a debouncing listener that forwards to the activity's single onViewClicked(View), so that method
 * must tell the clicks apart by the view it receives. The binder holds the activity until unbind
 * runs, and unbind may run only once.
 */
package com.quavifen.anjigou.ui.classModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a second unbind call detects
   * that and throws.
   */
  private ClassActivity target;

  /**
   * Each clickable view gets its own field so unbind can detach its listener later; none of these
   * fields is used for anything else.
   */
  private View view7f090190;

  private View view7f0901e0;

  private View view7f090216;

  private View view7f090207;

  private View view7f090226;

  private View view7f090217;

  private View view7f090208;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window. The activity must already have its content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: the view is found uncast, stored in its typed
    // field, kept in its own field and then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not of the requested class. A layout change therefore fails here at bind time
    // rather than later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", LinearLayout.class);
    view7f090190 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass. The anonymous class captures target, which keeps the activity reachable
    // from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComposite = Utils.findRequiredViewAsType(source, R.id.tv_composite, "field 'tvComposite'", TextView.class);
    target.ivComposite = Utils.findRequiredViewAsType(source, R.id.iv_composite, "field 'ivComposite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_composite, "field 'llComposite' and method 'onViewClicked'");
    target.llComposite = Utils.castView(view, R.id.ll_composite, "field 'llComposite'", LinearLayout.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    view7f090216 = view;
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
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSalesSum = Utils.findRequiredViewAsType(source, R.id.tv_sales_sum, "field 'tvSalesSum'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivPoints = Utils.findRequiredViewAsType(source, R.id.iv_points, "field 'ivPoints'", ImageView.class);
    target.llPointsShopTop = Utils.findRequiredViewAsType(source, R.id.ll_points_shop_top, "field 'llPointsShopTop'", LinearLayout.class);
    target.tvPointShop = Utils.findRequiredViewAsType(source, R.id.tv_point_shop, "field 'tvPointShop'", TextView.class);
    target.ivPointShop = Utils.findRequiredViewAsType(source, R.id.iv_point_shop, "field 'ivPointShop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_point_shop, "field 'llPointShop' and method 'onViewClicked'");
    target.llPointShop = Utils.castView(view, R.id.ll_point_shop, "field 'llPointShop'", LinearLayout.class);
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_minPrice, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_maxPrice, "field 'etMaxPrice'", EditText.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail the check above.
    this.target = null;

    target.toolbar = null;
    target.ivSearch = null;
    target.tvComposite = null;
    target.ivComposite = null;
    target.llComposite = null;
    target.llSales = null;
    target.tvPoint = null;
    target.ivPoint = null;
    target.llPoint = null;
    target.llShop = null;
    target.llScreen = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.tvSalesSum = null;
    target.tvShop = null;
    target.tvScreen = null;
    target.llTop = null;
    target.ivPoints = null;
    target.llPointsShopTop = null;
    target.tvPointShop = null;
    target.ivPointShop = null;
    target.llPointShop = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.llIntegral = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // listener; nulling the field leaves the binder holding no view either.
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
  }
}
