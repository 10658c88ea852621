/*
 * Connects the view fields of SalesRankAdapter.ViewHolder to the views with matching ids in a row,
 * and clears them again on unbind. The constructor looks up every field at once, and unbind may
 * run only once per binding.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SalesRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesRankAdapter.ViewHolder target;

  @UiThread
  public SalesRankAdapter$ViewHolder_ViewBinding(SalesRankAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so the row layout must contain all five views.
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_goods_num_text = Utils.findRequiredViewAsType(source, R.id.tv_goods_num_text, "field 'tv_goods_num_text'", TextView.class);
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesRankAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_goods_num_text = null;
    target.riv_icon = null;
  }
}
