/*
 * Fills a GoodsDetailAdapter.ParameterViewHolder with the fourteen views of the parameter row:
 * clickable rows (ll_*) and the text views inside them. ButterKnife.bind locates this class from
 * the holder's class name. unbind reverses every assignment.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class GoodsDetailAdapter$ParameterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor. unbind nulls it, so unbind can run only once.
   */
  private GoodsDetailAdapter.ParameterViewHolder target;

  @UiThread
  public GoodsDetailAdapter$ParameterViewHolder_ViewBinding(GoodsDetailAdapter.ParameterViewHolder target,
      View source) {
    // Every id must exist in source with a compatible view class. Otherwise the matching lookup
    // throws and the remaining fields stay unset.
    this.target = target;

    // The ll_* rows are what the adapter registers itself on as click listener. The tv_* views
    // receive the address text, attribute summaries and ratedesc.
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_address_and_freight = Utils.findRequiredViewAsType(source, R.id.tv_address_and_freight, "field 'tv_address_and_freight'", TextView.class);
    target.ll_manjian = Utils.findRequiredViewAsType(source, R.id.ll_manjian, "field 'll_manjian'", LinearLayout.class);
    target.tv_manjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tv_manjian'", TextView.class);
    target.tv_manjian_content = Utils.findRequiredViewAsType(source, R.id.tv_manjian_content, "field 'tv_manjian_content'", TextView.class);
    target.ll_chuxiao = Utils.findRequiredViewAsType(source, R.id.ll_chuxiao, "field 'll_chuxiao'", LinearLayout.class);
    target.tv_chuxiao = Utils.findRequiredViewAsType(source, R.id.tv_chuxiao, "field 'tv_chuxiao'", TextView.class);
    target.tv_chuxiao_content = Utils.findRequiredViewAsType(source, R.id.tv_chuxiao_content, "field 'tv_chuxiao_content'", TextView.class);
    target.ll_shop_back = Utils.findRequiredViewAsType(source, R.id.ll_shop_back, "field 'll_shop_back'", LinearLayout.class);
    // tv_ratedesc sits inside ll_shop_back. The adapter writes it only when that row is shown.
    target.tv_ratedesc = Utils.findRequiredViewAsType(source, R.id.tv_ratedesc, "field 'tv_ratedesc'", TextView.class);
    target.ll_parameter = Utils.findRequiredViewAsType(source, R.id.ll_parameter, "field 'll_parameter'", LinearLayout.class);
    target.tv_parameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tv_parameter'", TextView.class);
    target.ll_safeguard = Utils.findRequiredViewAsType(source, R.id.ll_safeguard, "field 'll_safeguard'", LinearLayout.class);
    target.tv_safeguard = Utils.findRequiredViewAsType(source, R.id.tv_safeguard, "field 'tv_safeguard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was nulled by the first call. After that, the holder's
    // fourteen fields are all null again.
    GoodsDetailAdapter.ParameterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_address = null;
    target.tv_address_and_freight = null;
    target.ll_manjian = null;
    target.tv_manjian = null;
    target.tv_manjian_content = null;
    target.ll_chuxiao = null;
    target.tv_chuxiao = null;
    target.tv_chuxiao_content = null;
    target.ll_shop_back = null;
    target.tv_ratedesc = null;
    target.ll_parameter = null;
    target.tv_parameter = null;
    target.ll_safeguard = null;
    target.tv_safeguard = null;
  }
}
