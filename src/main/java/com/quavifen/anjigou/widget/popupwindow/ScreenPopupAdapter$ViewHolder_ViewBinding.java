/*
 * Binds the four views of a ScreenPopupAdapter.ViewHolder by id from a source view and clears them
 * again in unbind. The constructor fails through Utils.findRequiredViewAsType if a required view
 * is missing or has the wrong type. unbind may be called once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class ScreenPopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenPopupAdapter.ViewHolder target;

  @UiThread
  public ScreenPopupAdapter$ViewHolder_ViewBinding(ScreenPopupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rv_main = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rv_main'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenPopupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder's views are released and any repeated unbind is
    // detected.
    this.target = null;

    target.ll_more = null;
    target.tv_title_name = null;
    target.tv_type = null;
    target.rv_main = null;
  }
}
