/*
 * Binds the single ProgressWebView of the detail row into a GoodsDetailAdapter.DetailViewHolder,
 * and unbind drops it again.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.web.ProgressWebView;

public class GoodsDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.DetailViewHolder target;

  @UiThread
  public GoodsDetailAdapter$DetailViewHolder_ViewBinding(GoodsDetailAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // The cast requires a ProgressWebView or a subclass. The adapter later drives this view
    // through onPause, onResume and onDestroyView.
    target.pwv_web = Utils.findRequiredViewAsType(source, R.id.pwv_web, "field 'pwv_web'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwv_web = null;
  }
}
