/*
 * Binds the five views of the store card (icon, name, type tag, content line, go-to-store row)
 * into a GoodsDetailAdapter.StoreViewHolder. unbind nulls them all.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsDetailAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.StoreViewHolder target;

  @UiThread
  public GoodsDetailAdapter$StoreViewHolder_ViewBinding(GoodsDetailAdapter.StoreViewHolder target,
      View source) {
    this.target = target;

    // The icon must be a RoundedImageView or subclass, since findRequiredViewAsType casts to that
    // class.
    target.riv_store_icon = Utils.findRequiredViewAsType(source, R.id.riv_store_icon, "field 'riv_store_icon'", RoundedImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_type = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tv_store_type'", TextView.class);
    target.tv_store_content = Utils.findRequiredViewAsType(source, R.id.tv_store_content, "field 'tv_store_content'", TextView.class);
    // ll_go_store is the row the adapter attaches its StoreActivity launch listener to.
    target.ll_go_store = Utils.findRequiredViewAsType(source, R.id.ll_go_store, "field 'll_go_store'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if called twice. Otherwise clears the holder's references to the five views.
    GoodsDetailAdapter.StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_store_icon = null;
    target.tv_store_name = null;
    target.tv_store_type = null;
    target.tv_store_content = null;
    target.ll_go_store = null;
  }
}
