/*
 * Binds ActivityClass's six annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument form searches any supplied root. Every lookup is required and typed, so a missing
 * id or a view of the wrong class fails during binding.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;

public class ActivityClass_ViewBinding implements Unbinder {
  private ActivityClass target;

  @UiThread
  public ActivityClass_ViewBinding(ActivityClass target) {
    // Because this delegates to the decor view, the content layout must already be set on the
    // window before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityClass_ViewBinding(ActivityClass target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityClass target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.coordinator = null;
    target.mRecycler = null;
    target.rvCoupon = null;
  }
}
