/*
 * Fills ToolbarControl's bound fields by looking up each child view by id and type, and clears
 * them again on unbind. The binding holds its target until unbind, which may be called only once.
 */
package com.quavifen.anjigou.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.edittext.ClearEditText;

public class ToolbarControl_ViewBinding implements Unbinder {
  private ToolbarControl target;

  @UiThread
  public ToolbarControl_ViewBinding(ToolbarControl target) {
    // The toolbar itself is the view searched, because its children were inflated into it.
    this(target, target);
  }

  @UiThread
  public ToolbarControl_ViewBinding(ToolbarControl target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in the message.
    target.llSrarch = Utils.findRequiredViewAsType(source, R.id.ll_srarch, "field 'llSrarch'", LinearLayout.class);
    target.toolbarAll1 = Utils.findRequiredViewAsType(source, R.id.toolbar_all1, "field 'toolbarAll1'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.toolbar_left_button1, "field 'leftButton'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title1, "field 'titleTextView'", TextView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button1, "field 'rightButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarControl target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the ToolbarControl methods that null-check their field do nothing.
    target.llSrarch = null;
    target.toolbarAll1 = null;
    target.etSearch = null;
    target.leftButton = null;
    target.titleTextView = null;
    target.rightButton = null;
  }
}
