/*
 * Binds the three views of a SendTimeAdapter row holder by id, failing if any is missing or of the
 * wrong type. unbind nulls them so the row views are released.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class SendTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendTimeAdapter.ViewHolder target;

  @UiThread
  public SendTimeAdapter$ViewHolder_ViewBinding(SendTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTimeAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was already
    // set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_check = null;
    target.tv_content = null;
    target.cb = null;
  }
}
