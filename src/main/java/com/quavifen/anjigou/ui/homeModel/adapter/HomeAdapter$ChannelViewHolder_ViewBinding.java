/*
 * Binds the tab strip, channel list and banner of a channel holder from an item view, and clears
 * those fields again on unbind, which may be called only once.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.youth.banner.Banner;

public class HomeAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ChannelViewHolder target;

  @UiThread
  public HomeAdapter$ChannelViewHolder_ViewBinding(HomeAdapter.ChannelViewHolder target, View source) {
    this.target = target;

    // The lookup uses the stl_layout id although the field is named stlLayout; the quoted name
    // only labels the error raised when the view is missing.
    target.stlLayout = Utils.findRequiredViewAsType(source, R.id.stl_layout, "field 'stlLayout'", SegmentTabLayout.class);
    target.rv_channel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rv_channel'", RecyclerView.class);
    target.banner_activity = Utils.findRequiredViewAsType(source, R.id.banner_activity, "field 'banner_activity'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ChannelViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call nulled the
    // reference before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlLayout = null;
    target.rv_channel = null;
    target.banner_activity = null;
  }
}
