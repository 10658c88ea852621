/*
 * Connects AfterSaleSellActivity to its layout. It finds the toolbar, search button, tab strip and
 * pager under a root view and stores them in the activity's fields. The toolbar and search button
 * also get click listeners that forward to onViewClicked. Those two views are kept here so unbind
 * can detach their listeners after nulling the activity's fields, and unbind may run only once.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;

public class AfterSaleSellActivity_ViewBinding implements Unbinder {
  private AfterSaleSellActivity target;

  /**
   * The saved toolbar and search views are used only by unbind, to remove their listeners.
   */
  private View view2131297188;

  private View view2131296656;

  @UiThread
  public AfterSaleSellActivity_ViewBinding(AfterSaleSellActivity target) {
    // Searches from the window's decor view, covering the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleSellActivity_ViewBinding(final AfterSaleSellActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar gets a listener because onViewClicked lists its ID, although that case does
    // nothing.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", LinearLayout.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleSellActivity target = this.target;
    // A second call fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivSearch = null;
    target.tabLayout = null;
    target.mViewPager = null;

    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
  }
}
