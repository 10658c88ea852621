/*
 * Binds the parameter list RecyclerView of the points-goods parameter row to its
 * GoodsDetailAdapter.JifenParameterViewHolder field and clears it on unbind.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class GoodsDetailAdapter$JifenParameterViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.JifenParameterViewHolder target;

  @UiThread
  public GoodsDetailAdapter$JifenParameterViewHolder_ViewBinding(GoodsDetailAdapter.JifenParameterViewHolder target,
      View source) {
    this.target = target;

    // Lookup is by R.id, so the id spelling rv_product_paramter must match the layout exactly or
    // binding throws.
    target.rv_product_paramter = Utils.findRequiredViewAsType(source, R.id.rv_product_paramter, "field 'rv_product_paramter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.JifenParameterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_product_paramter = null;
  }
}
