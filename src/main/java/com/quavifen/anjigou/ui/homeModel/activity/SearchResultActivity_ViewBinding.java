/*
 * Binds SearchResultActivity's view fields to views found under one root view and sends clicks on
 * six filter rows to the activity's single onViewClicked handler. The one-argument constructor
 * uses the window's decor view as that root, so it must run after the activity's content view is
 * set or the required lookups throw. Each clickable row is also kept in a field of its own so
 * unbind can detach its listener. unbind clears the activity's view fields and those listeners,
 * and a second unbind throws.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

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
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.edittext.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each instance serves one activity. After unbind it holds no views, and it cannot be reused.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to detect a repeated call.
   */
  private SearchResultActivity target;

  /**
   * Kept only so unbind can remove the composite row's click listener; the next five fields do the
   * same for the sales, point-shop, point, shop and screen rows.
   */
  private View view7f0901e0;

  private View view7f090216;

  private View view7f090208;

  private View view7f090207;

  private View view7f090226;

  private View view7f090217;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The decor view is the window's top view, so every lookup below searches the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted text names the field in that error message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_searchs, "field 'etSearch'", ClearEditText.class);
    target.tvComposite = Utils.findRequiredViewAsType(source, R.id.tv_composite, "field 'tvComposite'", TextView.class);
    target.ivComposite = Utils.findRequiredViewAsType(source, R.id.iv_composite, "field 'ivComposite'", ImageView.class);
    // Finding and casting in two steps lets the same view fill llComposite and also receive the
    // click listener; the text names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.ll_composite, "field 'llComposite' and method 'onViewClicked'");
    target.llComposite = Utils.castView(view, R.id.ll_composite, "field 'llComposite'", LinearLayout.class);
    view7f0901e0 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a rapid double
    // tap calls onViewClicked once; each row passes its own view to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesSum = Utils.findRequiredViewAsType(source, R.id.tv_sales_sum, "field 'tvSalesSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no click handler, so only their fields are set.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the field can be nulled before the views are released.
    SearchResultActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views it no longer owns.
    target.etSearch = null;
    target.tvComposite = null;
    target.ivComposite = null;
    target.llComposite = null;
    target.tvSalesSum = null;
    target.llSales = null;
    target.tvPointShop = null;
    target.ivPointShop = null;
    target.llPointShop = null;
    target.tvPoint = null;
    target.ivPoint = null;
    target.llPoint = null;
    target.tvShop = null;
    target.llShop = null;
    target.tvScreen = null;
    target.llScreen = null;
    target.llTop = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.toolbar = null;

    // Each anonymous listener captured target, so leaving it on the view would keep the activity
    // reachable from that view.
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
  }
}
