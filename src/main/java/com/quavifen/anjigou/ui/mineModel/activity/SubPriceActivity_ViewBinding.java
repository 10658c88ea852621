/*
 * Connects a SubPriceActivity to its layout: the constructor finds each required view by id, casts
 * it to the field's type and assigns it, and gives the share, buy and paid-state buttons debounced
 * click listeners that all call the activity's onViewClicked. The three button views are also kept
 * here so unbind can remove their listeners. unbind clears every bound field and listener and
 * throws if called a second time, so each binding must be unbound once.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.makeramen.roundedimageview.RoundedImageView;

public class SubPriceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private SubPriceActivity target;

  /**
   * This and the next two fields hold the share, buy and paid-state button views, used only to
   * detach their listeners in unbind.
   */
  private View view7f090077;

  private View view7f090066;

  private View view7f090071;

  @UiThread
  public SubPriceActivity_ViewBinding(SubPriceActivity target) {
    // Defaults the search root to the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubPriceActivity_ViewBinding(final SubPriceActivity target, View source) {
    this.target = target;

    View view;
    target.rvSubPrice = Utils.findRequiredViewAsType(source, R.id.rv_sub_price, "field 'rvSubPrice'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Looked up as a plain View first so the same instance can be stored in btnShare, remembered
    // for unbind and given a listener; the description string goes into the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    view7f090077 = view;
    // Each button gets its own debounced listener, but all forward to the same onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSpecKeyName = Utils.findRequiredViewAsType(source, R.id.tv_spec_key_name, "field 'tvSpecKeyName'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvBarPrice = Utils.findRequiredViewAsType(source, R.id.tv_bar_price, "field 'tvBarPrice'", TextView.class);
    // Same pattern as the share button: store the field, remember the view, attach a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvPriceArm = Utils.findRequiredViewAsType(source, R.id.tv_price_arm, "field 'tvPriceArm'", TextView.class);
    target.tvAlreadyPrice = Utils.findRequiredViewAsType(source, R.id.tv_already_price, "field 'tvAlreadyPrice'", TextView.class);
    // Same pattern again for the paid-state button.
    view = Utils.findRequiredView(source, R.id.btn_pay_success, "field 'btnPaySuccess' and method 'onViewClicked'");
    target.btnPaySuccess = Utils.castView(view, R.id.btn_pay_success, "field 'btnPaySuccess'", TextView.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both status panels are bound so SubPriceActivity can hide one or both depending on the
    // bargain status.
    target.llStatus1 = Utils.findRequiredViewAsType(source, R.id.ll_status_1, "field 'llStatus1'", LinearLayout.class);
    target.llStatus2 = Utils.findRequiredViewAsType(source, R.id.ll_status_2, "field 'llStatus2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubPriceActivity target = this.target;
    // target is cleared right after this check and before the fields, so a repeat call always
    // lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.rvSubPrice = null;
    target.toolbar = null;
    target.progressBar = null;
    target.btnShare = null;
    target.ivThumb = null;
    target.tvGoodsName = null;
    target.tvSpecKeyName = null;
    target.tvBuyNum = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.tvBarPrice = null;
    target.btnBuy = null;
    target.tvEndTime = null;
    target.tvPriceArm = null;
    target.tvAlreadyPrice = null;
    target.btnPaySuccess = null;
    target.llStatus1 = null;
    target.llStatus2 = null;

    // Removing each listener breaks the anonymous listener's reference to the activity.
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
