/*
 * Connects the IntegralOrderActivity fields to views found under a root view and sends clicks on
 * four of them to onViewClicked. Each lookup fails with an exception that names the field or
 * method when the view is missing or has the wrong type. Each clickable view is kept in its own
 * field so that unbind can remove its listener after setting all the activity's view fields to
 * null. unbind may run once; a second call throws IllegalStateException.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class IntegralOrderActivity_ViewBinding implements Unbinder {
  private IntegralOrderActivity target;

  /**
   * References to the clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0902f4;

  /**
   * Holds the ll_choose_address view so its listener can be removed.
   */
  private View view7f0901d8;

  /**
   * Holds the miv_send_time view, which has only a click listener and no activity field.
   */
  private View view7f090300;

  /**
   * Holds the tv_submit view so its listener can be removed.
   */
  private View view7f090495;

  @UiThread
  public IntegralOrderActivity_ViewBinding(IntegralOrderActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderActivity_ViewBinding(final IntegralOrderActivity target, View source) {
    this.target = target;

    View view;
    // The string is only used in the error message when the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    // The view is looked up untyped first because it is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "field 'rlChooseAddress' and method 'onViewClicked'");
    target.rlChooseAddress = Utils.castView(view, R.id.rl_choose_address, "field 'rlChooseAddress'", RelativeLayout.class);
    view7f0902f4 = view;
    // Clicks go through a debouncing listener, so quick repeat taps on the row are dropped before
    // they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mivSendGoods = Utils.findRequiredViewAsType(source, R.id.miv_send_goods, "field 'mivSendGoods'", MineItemView.class);
    // No field is bound here, so onViewClicked gets this view only as the click argument and casts
    // it itself.
    view = Utils.findRequiredView(source, R.id.miv_send_time, "method 'onViewClicked'");
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumBottom = Utils.findRequiredViewAsType(source, R.id.tv_num_bottom, "field 'tvNumBottom'", TextView.class);
    target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tvPriceBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is set to null first, so a second call hits
    // the null check and throws.
    IntegralOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlChooseAddress = null;
    target.tvConsignee = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.ivImage = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.mivSendGoods = null;
    target.etContent = null;
    target.tvNumBottom = null;
    target.tvPriceBottom = null;
    target.tvSubmit = null;

    // Each listener is removed and its view reference cleared, so these views no longer call into
    // the activity after unbind.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
  }
}
