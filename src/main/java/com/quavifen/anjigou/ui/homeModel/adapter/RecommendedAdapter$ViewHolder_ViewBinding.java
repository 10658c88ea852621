/*
 * Connects the image, name, price and sales fields of RecommendedAdapter.ViewHolder to views in a
 * row, and unbind drops those references. unbind clears target before nulling the fields, so
 * calling it twice throws IllegalStateException.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecommendedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendedAdapter.ViewHolder target;

  @UiThread
  public RecommendedAdapter$ViewHolder_ViewBinding(RecommendedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, so iv_image must be a
    // RoundedImageView in the row layout.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", RoundedImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sales_sum = Utils.findRequiredViewAsType(source, R.id.tv_sales_sum, "field 'tv_sales_sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_goods_name = null;
    target.tv_price = null;
    target.tv_sales_sum = null;
  }
}
