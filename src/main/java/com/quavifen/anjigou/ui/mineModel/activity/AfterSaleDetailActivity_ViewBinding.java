/*
 * Connects AfterSaleDetailActivity to its layout. The constructor looks up every bound view by ID
 * under a root view, casts it to the field's type and stores it in the activity. For the six
 * clickable views it also installs a listener that forwards to onViewClicked, and keeps each of
 * those views in its own field so unbind can later remove the listener. unbind reverses this by
 * nulling the activity's fields and detaching the listeners, and may be called only once.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.MineItemEditView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.makeramen.roundedimageview.RoundedImageView;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private AfterSaleDetailActivity target;

  /**
   * Kept only so unbind can clear the listener set on shipping_btn.
   */
  private View view2131297102;

  /**
   * Holds cancel_btn for the same reason; the next four fields hold receive_btn, upload_btn,
   * update_btn and tv_xiugai in that order.
   */
  private View view2131296394;

  private View view2131296986;

  private View view2131297478;

  private View view2131297477;

  private View view2131297464;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Uses the activity window's decor view as the search root, so any view in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the ID is
    // absent or the view has the wrong type. Every ID bound here must therefore exist in the
    // layout the activity shows.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSpecname = Utils.findRequiredViewAsType(source, R.id.tv_specname, "field 'tvSpecname'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.llGoodBottom = Utils.findRequiredViewAsType(source, R.id.ll_good_bottom, "field 'llGoodBottom'", LinearLayout.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.mieReceivedesc = Utils.findRequiredViewAsType(source, R.id.mie_receivedesc, "field 'mieReceivedesc'", MineItemEditView.class);
    target.mieReasondesc = Utils.findRequiredViewAsType(source, R.id.mie_reasondesc, "field 'mieReasondesc'", MineItemEditView.class);
    target.mieRefundMoney = Utils.findRequiredViewAsType(source, R.id.mie_refund_money, "field 'mieRefundMoney'", MineItemEditView.class);
    target.mieDescribe = Utils.findRequiredViewAsType(source, R.id.mie_describe, "field 'mieDescribe'", MineItemEditView.class);
    target.mieRefuseReason = Utils.findRequiredViewAsType(source, R.id.mie_refuse_reason, "field 'mieRefuseReason'", MineItemEditView.class);
    // Clickable views are fetched in two steps, find then cast, so the same View can be stored in
    // the field and also given the listener; the quoted text names both the field and the method
    // in any error.
    view = Utils.findRequiredView(source, R.id.shipping_btn, "field 'shippingBtn' and method 'onViewClicked'");
    target.shippingBtn = Utils.castView(view, R.id.shipping_btn, "field 'shippingBtn'", TextView.class);
    view2131297102 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs a posted reset, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive_btn, "field 'receiveBtn' and method 'onViewClicked'");
    target.receiveBtn = Utils.castView(view, R.id.receive_btn, "field 'receiveBtn'", TextView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "field 'uploadBtn' and method 'onViewClicked'");
    target.uploadBtn = Utils.castView(view, R.id.upload_btn, "field 'uploadBtn'", TextView.class);
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onViewClicked'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", TextView.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_danhao has no click handler, so it is bound directly as a TextView.
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xiugai, "field 'tvXiugai' and method 'onViewClicked'");
    target.tvXiugai = Utils.castView(view, R.id.tv_xiugai, "field 'tvXiugai'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDanhao = Utils.findRequiredViewAsType(source, R.id.ll_danhao, "field 'llDanhao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later method call on
    // them from the activity throws NullPointerException.
    target.toolbar = null;
    target.ivThumb = null;
    target.tvGoodsName = null;
    target.tvSpecname = null;
    target.tvPrice = null;
    target.tvGoodsNum = null;
    target.llGoodBottom = null;
    target.tvBtn = null;
    target.llBottom = null;
    target.llParent = null;
    target.mieReceivedesc = null;
    target.mieReasondesc = null;
    target.mieRefundMoney = null;
    target.mieDescribe = null;
    target.mieRefuseReason = null;
    target.shippingBtn = null;
    target.cancelBtn = null;
    target.receiveBtn = null;
    target.uploadBtn = null;
    target.updateBtn = null;
    target.tvDanhao = null;
    target.tvXiugai = null;
    target.llDanhao = null;

    // Listeners are removed before the saved references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
  }
}
