/*
 * Binds the group-buy RecyclerView of the pintuan row into a GoodsDetailAdapter.PinTuanViewHolder
 * and nulls it on unbind.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class GoodsDetailAdapter$PinTuanViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.PinTuanViewHolder target;

  @UiThread
  public GoodsDetailAdapter$PinTuanViewHolder_ViewBinding(GoodsDetailAdapter.PinTuanViewHolder target,
      View source) {
    this.target = target;

    // Throws if rv_pintuan is missing or not a RecyclerView. The adapter sets its layout manager
    // and adapter after this.
    target.rv_pintuan = Utils.findRequiredViewAsType(source, R.id.rv_pintuan, "field 'rv_pintuan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.PinTuanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pintuan = null;
  }
}
