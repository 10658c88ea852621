/*
 * Connects StoreHome2Fragment's annotated fields to views in its inflated layout by id, and clears
 * them again on unbind. The constructor looks up six views and casts each one to its field's type.
 * unbind drops the target reference before nulling those fields.
 */
package com.quavifen.anjigou.ui.homeModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class StoreHome2Fragment_ViewBinding implements Unbinder {
  private StoreHome2Fragment target;

  /**
   * Each lookup throws if the id is absent from the layout or the view has a different type; the
   * quoted field name appears in that error message.
   */
  @UiThread
  public StoreHome2Fragment_ViewBinding(StoreHome2Fragment target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.mRecycler2, "field 'mRecycler2'", RecyclerView.class);
    target.mRecyclerClass = Utils.findRequiredViewAsType(source, R.id.mRecycler_class, "field 'mRecyclerClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHome2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the null check above instead
    // of clearing twice.
    this.target = null;

    target.llMain = null;
    target.banner = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.mRecycler2 = null;
    target.mRecyclerClass = null;
  }
}
