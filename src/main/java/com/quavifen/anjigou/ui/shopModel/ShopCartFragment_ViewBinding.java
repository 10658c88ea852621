/*
 * Binds the shop cart fragment's views. The constructor looks up each required view in `source` by
 * resource id, casts it, and stores it in the matching field of `target`. For the two select-all
 * checkboxes and the collect, delete and settlement views, it also installs a debouncing click
 * listener that forwards to `target.onViewClicked`, and keeps the view so the listener can be
 * removed later. `unbind` is meant to run once after construction: it nulls every bound field and
 * detaches those listeners, and a second call throws.
 */
package com.quavifen.anjigou.ui.shopModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Held so `unbind` can reach the fragment's fields; it becomes null after the first `unbind`,
   * which is how a repeat call is detected.
   */
  private ShopCartFragment target;

  /**
   * This field and the four below hold the clickable views, because `unbind` must clear their
   * listeners after the fragment's own references are gone.
   */
  private View view7f090095;

  private View view7f0903e5;

  private View view7f0903fa;

  private View view7f090484;

  private View view7f090096;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    // Reused local for views that need both a typed field and a listener, so they are looked up
    // once and then cast.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
    target.rvBuyCar = Utils.findRequiredViewAsType(source, R.id.rv_buy_car, "field 'rvBuyCar'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.llSelectAll1 = Utils.findRequiredViewAsType(source, R.id.ll_select_all1, "field 'llSelectAll1'", LinearLayout.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    // The description names both the field and `onViewClicked`, so a missing view reports both
    // uses in ButterKnife's error.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    view7f090095 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread
    // re-enables it, so a fast double tap reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so `ShopCartFragment` must tell them
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.tvUserCartGoodsTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_userCartGoodsTypeNum, "field 'tvUserCartGoodsTypeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_select_all2, "field 'cbSelectAll2' and method 'onViewClicked'");
    target.cbSelectAll2 = Utils.castView(view, R.id.cb_select_all2, "field 'cbSelectAll2'", CheckBox.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // Guards against a second `unbind`, which would otherwise fail on the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so that even if a later step throws, another `unbind` is
    // rejected.
    this.target = null;

    target.toolbar = null;
    target.rvBuyCar = null;
    target.refreshLayout = null;
    target.tvPriceTotal = null;
    target.llSelectAll1 = null;
    target.llItem1 = null;
    target.cbSelectAll = null;
    target.llSelectAll = null;
    target.tvCollect = null;
    target.tvDelete = null;
    target.llItem2 = null;
    target.tvUserCartGoodsTypeNum = null;
    target.tvSettlement = null;
    target.cbSelectAll2 = null;
    target.bottom = null;

    // The anonymous listeners capture `target`. Leaving them attached would keep the fragment
    // reachable through its views after unbinding.
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
