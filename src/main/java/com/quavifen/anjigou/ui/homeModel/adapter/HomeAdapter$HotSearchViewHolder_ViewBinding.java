/*
 * Binds the single hot-search list of its holder from an item view, and on unbind nulls the field
 * after dropping the target, so a repeated unbind throws.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class HomeAdapter$HotSearchViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HotSearchViewHolder target;

  @UiThread
  public HomeAdapter$HotSearchViewHolder_ViewBinding(HomeAdapter.HotSearchViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup: the layout must hold a RecyclerView with this id, or binding
    // fails.
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HotSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotSearch = null;
  }
}
