/*
 * Binds the recommended-goods list and the more link of a recommended holder from an item view;
 * unbind nulls both fields and throws if called again.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class HomeAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HotViewHolder target;

  @UiThread
  public HomeAdapter$HotViewHolder_ViewBinding(HomeAdapter.HotViewHolder target, View source) {
    this.target = target;

    target.rv_hot_recommended = Utils.findRequiredViewAsType(source, R.id.rv_hot_recommended, "field 'rv_hot_recommended'", RecyclerView.class);
    target.ll_hot_more = Utils.findRequiredViewAsType(source, R.id.ll_hot_more, "field 'll_hot_more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the clearing below still reach the
    // holder, while any later unbind sees null.
    HomeAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_hot_recommended = null;
    target.ll_hot_more = null;
  }
}
