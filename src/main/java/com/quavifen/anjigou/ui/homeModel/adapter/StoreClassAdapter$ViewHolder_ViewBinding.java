/*
 * Connects the more toggle, title, toggle label and nested list of StoreClassAdapter.ViewHolder to
 * views in a row, and unbind releases them. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class StoreClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreClassAdapter.ViewHolder target;

  @UiThread
  public StoreClassAdapter$ViewHolder_ViewBinding(StoreClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // Each id must exist in the row layout with the matching type, here a RecyclerView for
    // rv_main, or the lookup throws.
    target.rv_main = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rv_main'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_more = null;
    target.tv_title_name = null;
    target.tv_type = null;
    target.rv_main = null;
  }
}
