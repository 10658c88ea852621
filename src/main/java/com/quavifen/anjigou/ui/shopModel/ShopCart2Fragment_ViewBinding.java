/*
 * Binds views from an inflated cart layout into a ShopCart2Fragment's fields and sends clicks on
 * five of them (two select-all check boxes, settlement, collect and delete) to the fragment's
 * single onViewClicked method. The constructor must run once against the root view before the
 * fragment reads those fields. unbind reverses it by nulling every bound field and detaching the
 * five listeners, and throws if it is called a second time.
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

public class ShopCart2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind relies on this to detect a repeated call.
   */
  private ShopCart2Fragment target;

  /**
   * The five clickable views are kept here as well as in the fragment, so unbind can still reach
   * them to remove listeners after the fragment's fields are nulled.
   */
  private View cbSelectAllView;
  private View tvSettlementView;
  private View cbSelectAll2View;
  private View tvCollectView;
  private View tvDeleteView;

  @UiThread
  public ShopCart2Fragment_ViewBinding(final ShopCart2Fragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not of the given class; the quoted
    // string only names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
    target.rvBuyCar = Utils.findRequiredViewAsType(source, R.id.rv_buy_car, "field 'rvBuyCar'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Reused for each clickable view, because a field cast and a listener must both come from the
    // same lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners pass the clicked view to the same method, so the fragment must tell
        // the actions apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvUserCartGoodsTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_userCartGoodsTypeNum, "field 'tvUserCartGoodsTypeNum'", TextView.class);
    target.llSelectAll1 = Utils.findRequiredViewAsType(source, R.id.ll_select_all1, "field 'llSelectAll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all2, "field 'cbSelectAll2' and method 'onViewClicked'");
    target.cbSelectAll2 = Utils.castView(view, R.id.cb_select_all2, "field 'cbSelectAll2'", CheckBox.class);
    cbSelectAll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCart2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a second unbind fails at the check above instead of
    // nulling fields again.
    this.target = null;

    target.toolbar = null;
    target.rvBuyCar = null;
    target.refreshLayout = null;
    target.cbSelectAll = null;
    target.tvPriceTotal = null;
    target.tvUserCartGoodsTypeNum = null;
    target.llSelectAll1 = null;
    target.tvSettlement = null;
    target.llItem1 = null;
    target.cbSelectAll2 = null;
    target.llSelectAll = null;
    target.tvCollect = null;
    target.tvDelete = null;
    target.llItem2 = null;
    target.bottom = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment, so
    // the views stop keeping it reachable.
    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    cbSelectAll2View.setOnClickListener(null);
    cbSelectAll2View = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
