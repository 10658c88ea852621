/*
 * Connects OrderSellDetailActivity to its layout. The constructor finds each view by its id inside
 * a source view and stores it in the matching activity field. It gives five of those views a click
 * listener that forwards to onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners, and it can run only once. The five clickable views are also held here
 * so their listeners can still be removed after the activity's own fields are cleared.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class OrderSellDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private OrderSellDetailActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views after it nulls those
   * fields.
   */
  private View shippingBtnView;
  private View commentBtnView;
  private View editShippingBtnView;
  private View addShippingBtnView;
  private View sendBtnView;

  @UiThread
  public OrderSellDetailActivity_ViewBinding(OrderSellDetailActivity target) {
    // With no explicit source, the activity window's decor view is searched, and it contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSellDetailActivity_ViewBinding(final OrderSellDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type. A layout edit that drops or retypes one of these views
    // therefore fails here as soon as binding runs.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price, "field 'tvShippingPrice'", TextView.class);
    target.tvInvoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_price, "field 'tvInvoicePrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvAutocanceltime = Utils.findRequiredViewAsType(source, R.id.tv_autocanceltime, "field 'tvAutocanceltime'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // Clickable views are first found untyped. The same reference is then cast into the field,
    // kept for unbind and given the listener. If the view is missing, the error message names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.shipping_btn, "field 'shippingBtn' and method 'onViewClicked'");
    target.shippingBtn = Utils.castView(view, R.id.shipping_btn, "field 'shippingBtn'", TextView.class);
    shippingBtnView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread runs its next
    // posted task. Its enabled flag is shared, so a tap on any of the five views briefly blocks
    // the other four as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onViewClicked'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", TextView.class);
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_shipping_btn, "field 'editShippingBtn' and method 'onViewClicked'");
    target.editShippingBtn = Utils.castView(view, R.id.edit_shipping_btn, "field 'editShippingBtn'", TextView.class);
    editShippingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shipping_btn, "field 'addShippingBtn' and method 'onViewClicked'");
    target.addShippingBtn = Utils.castView(view, R.id.add_shipping_btn, "field 'addShippingBtn'", TextView.class);
    addShippingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRecycler holds the shipment rows and llShip is their section, which showShipList shows or
    // hides.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShip = Utils.findRequiredViewAsType(source, R.id.ll_ship, "field 'llShip'", LinearLayout.class);
    target.tvPayway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    target.tvGiftPoints = Utils.findRequiredViewAsType(source, R.id.tv_gift_points, "field 'tvGiftPoints'", TextView.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.tvShippingtime = Utils.findRequiredViewAsType(source, R.id.tv_shippingtime, "field 'tvShippingtime'", TextView.class);
    target.tvConfirmtime = Utils.findRequiredViewAsType(source, R.id.tv_confirmtime, "field 'tvConfirmtime'", TextView.class);
    target.tvUsernote = Utils.findRequiredViewAsType(source, R.id.tv_usernote, "field 'tvUsernote'", TextView.class);
    // afterSaleBtn is looked up, but no click listener is set on it here.
    target.afterSaleBtn = Utils.findRequiredViewAsType(source, R.id.after_sale_btn, "field 'afterSaleBtn'", TextView.class);
    target.rvBack = Utils.findRequiredViewAsType(source, R.id.rv_back, "field 'rvBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSellDetailActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads one of these views gets null, so view
    // access must stop before unbind.
    target.ll = null;
    target.tvConsignee = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvSelf = null;
    target.rvItem = null;
    target.tvStoreName = null;
    target.tvTotalAmount = null;
    target.tvShippingPrice = null;
    target.tvInvoicePrice = null;
    target.tvCouponPrice = null;
    target.tvActivity = null;
    target.tvIntegralMoney = null;
    target.tvOrderAmount = null;
    target.tvOrder = null;
    target.tvAutocanceltime = null;
    target.tvGoPay = null;
    target.tvOrderType = null;
    target.shippingBtn = null;
    target.commentBtn = null;
    target.editShippingBtn = null;
    target.addShippingBtn = null;
    target.mRecycler = null;
    target.sendBtn = null;
    target.llShip = null;
    target.tvPayway = null;
    target.tvGiftPoints = null;
    target.tvAddtime = null;
    target.tvPaytime = null;
    target.tvShippingtime = null;
    target.tvConfirmtime = null;
    target.tvUsernote = null;
    target.afterSaleBtn = null;
    target.rvBack = null;

    // Clearing each listener drops its hold on the activity, since every anonymous listener
    // captured the final target parameter of the constructor.
    shippingBtnView.setOnClickListener(null);
    shippingBtnView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    editShippingBtnView.setOnClickListener(null);
    editShippingBtnView = null;
    addShippingBtnView.setOnClickListener(null);
    addShippingBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
