/*
 * Wires BatchAdapter.ViewHolder to its row. ButterKnife.bind finds this class by the holder's
 * binary name plus _ViewBinding. The constructor fills the three view fields, and unbind nulls
 * them again.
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

public class BatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BatchAdapter.ViewHolder target;

  @UiThread
  public BatchAdapter$ViewHolder_ViewBinding(BatchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view has another type.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.amount = null;
    target.ll_bg = null;
  }
}
