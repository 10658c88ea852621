/*
 * Finds the fragment's RecyclerView in the given view and assigns it to mRecycler, then clears
 * that field and its own target reference on unbind.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class RedPacketsFragment_ViewBinding implements Unbinder {
  private RedPacketsFragment target;

  @UiThread
  public RedPacketsFragment_ViewBinding(RedPacketsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.mRecycler is missing or is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketsFragment target = this.target;
    // Clearing target makes a second unbind fail with IllegalStateException rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
