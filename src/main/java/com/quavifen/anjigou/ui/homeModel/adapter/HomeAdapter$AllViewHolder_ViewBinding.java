/*
 * Binds the three views of a product-section holder from an item view and releases them again
 * through ButterKnife's Unbinder contract. The constructor fills the holder's fields, and unbind
 * clears them and may run only once.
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

public class HomeAdapter$AllViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.AllViewHolder target;

  @UiThread
  public HomeAdapter$AllViewHolder_ViewBinding(HomeAdapter.AllViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so the row layout must contain all three views.
    target.ll_all_more = Utils.findRequiredViewAsType(source, R.id.ll_all_more, "field 'll_all_more'", LinearLayout.class);
    target.rv_all_product = Utils.findRequiredViewAsType(source, R.id.rv_all_product, "field 'rv_all_product'", RecyclerView.class);
    target.rv_product_title = Utils.findRequiredViewAsType(source, R.id.rv_product_title, "field 'rv_product_title'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.AllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all_more = null;
    target.rv_all_product = null;
    target.rv_product_title = null;
  }
}
