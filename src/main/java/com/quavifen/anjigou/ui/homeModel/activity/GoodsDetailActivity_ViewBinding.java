/*
 * Attaches GoodsDetailActivity's view fields to its layout and wires five tappable rows (collect,
 * service, cart, pay, add-to-cart) to the activity's onViewClicked. Each clickable view is fetched
 * as a plain View, cast for the activity's field, and also kept in a private field of this binding
 * so unbind can later remove its listener. The binding holds the target from construction until
 * unbind. unbind nulls every field on the activity, then detaches the listeners, and throws if
 * called a second time.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.flyco.tablayout.CommonTabLayout;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * These raw references to the clickable views exist only so unbind can clear their listeners,
   * since the activity's own fields are nulled before that step.
   */
  private View llCollectView;

  private View llServerView;

  private View llCartView;

  private View llPayView;

  private View llAddCartView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Using the window's decor view as the search root covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    // This is looked up as a plain View first because the same object is both cast into llCollect
    // and given a listener. The description names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once. All five listeners forward
    // the tapped view, and the activity tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onViewClicked'");
    target.llServer = Utils.castView(view, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    llServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.messagesNum = Utils.findRequiredViewAsType(source, R.id.messages_num, "field 'messagesNum'", RoundMessageView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_cart, "field 'llAddCart' and method 'onViewClicked'");
    target.llAddCart = Utils.castView(view, R.id.ll_add_cart, "field 'llAddCart'", LinearLayout.class);
    llAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPtOnePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pt_one_pay_money, "field 'tvPtOnePayMoney'", TextView.class);
    target.tvBtnType1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_type1, "field 'tvBtnType1'", TextView.class);
    target.tvPtPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pt_pay_money, "field 'tvPtPayMoney'", TextView.class);
    target.tvBtnType2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_type2, "field 'tvBtnType2'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.llCollect = null;
    target.llServer = null;
    target.messagesNum = null;
    target.rlMessage = null;
    target.llCart = null;
    target.llPay = null;
    target.llAddCart = null;
    target.tvPtOnePayMoney = null;
    target.tvBtnType1 = null;
    target.tvPtPayMoney = null;
    target.tvBtnType2 = null;
    target.mRecycler = null;
    target.ivCollect = null;
    target.tvCollect = null;

    // Listeners are removed last, so the views no longer forward taps to an activity that has been
    // unbound.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llServerView.setOnClickListener(null);
    llServerView = null;
    llCartView.setOnClickListener(null);
    llCartView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    llAddCartView.setOnClickListener(null);
    llAddCartView = null;
  }
}
