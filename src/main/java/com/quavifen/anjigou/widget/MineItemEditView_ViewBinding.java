/*
 * A ButterKnife binding that fills MineItemEditView's view fields from a source view and clears
 * them on unbind. The one-argument constructor uses the target itself as the source, while
 * MineItemEditView binds against its inflated child. Each lookup throws if the id is missing or
 * the view has the wrong type.
 */
package com.quavifen.anjigou.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class MineItemEditView_ViewBinding implements Unbinder {
  private MineItemEditView target;

  @UiThread
  public MineItemEditView_ViewBinding(MineItemEditView target) {
    this(target, target);
  }

  @UiThread
  public MineItemEditView_ViewBinding(MineItemEditView target, View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.tRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'tRightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineItemEditView target = this.target;
    // Because target is nulled on the first unbind, a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvSubtitle = null;
    target.et = null;
    target.rightIcon = null;
    target.tRightIcon = null;
  }
}
