/*
 * Connects MoneyRecordFragment's mRecycler field to the R.id.mRecycler view when bound, and clears
 * it on unbind. findRequiredViewAsType fails if that view is missing or is not a RecyclerView.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class MoneyRecordFragment_ViewBinding implements Unbinder {
  private MoneyRecordFragment target;

  @UiThread
  public MoneyRecordFragment_ViewBinding(MoneyRecordFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRecordFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
