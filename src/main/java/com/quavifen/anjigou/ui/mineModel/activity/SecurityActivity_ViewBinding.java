/*
 * Binds SecurityActivity's title bar and three menu rows from a root view, and forwards clicks on
 * each row to the activity's onViewClicked(View). unbind() nulls those fields, detaches the
 * listeners, and may run only once.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.TitleBar;

public class SecurityActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); a second unbind() detects this and throws.
   */
  private SecurityActivity target;

  /**
   * These three fields keep the clickable rows so that unbind() can still detach their listeners
   * after the activity's own fields are nulled.
   */
  private View changePhoneView;
  private View changePwdView;
  private View tradePwdView;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    // findRequiredView throws if the ID is missing, and the message names the field and the
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.miv_change_phone, "field 'mivChangePhone' and method 'onViewClicked'");
    target.mivChangePhone = Utils.castView(view, R.id.miv_change_phone, "field 'mivChangePhone'", MineItemView.class);
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the activity's switch can tell the rows apart by
        // ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.miv_change_pwd, "field 'mivChangePwd' and method 'onViewClicked'");
    target.mivChangePwd = Utils.castView(view, R.id.miv_change_pwd, "field 'mivChangePwd'", MineItemView.class);
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.miv_trade_pwd, "field 'mivTradePwd' and method 'onViewClicked'");
    target.mivTradePwd = Utils.castView(view, R.id.miv_trade_pwd, "field 'mivTradePwd'", MineItemView.class);
    tradePwdView = view;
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
    SecurityActivity target = this.target;
    // Without this guard, a repeated unbind would fail on the already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mivChangePhone = null;
    target.mivChangePwd = null;
    target.mivTradePwd = null;

    // Clearing the listeners drops each anonymous handler's reference to the activity along with
    // the view.
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    tradePwdView.setOnClickListener(null);
    tradePwdView = null;
  }
}
