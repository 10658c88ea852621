/*
 * Fills the six view fields of a ForumDetailAdapter.ViewHolder from an inflated comment row, and
 * clears them again on unbind. The constructor does every lookup at once. A layout that lacks one
 * of the ids, or holds it under another view class, therefore fails when the holder is built
 * rather than when the view is first used.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ForumDetailAdapter.ViewHolder target;

  @UiThread
  public ForumDetailAdapter$ViewHolder_ViewBinding(ForumDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is keyed by its R id; the quoted field text only goes into the error raised when
    // the view is missing or of the wrong class.
    target.civ_icon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civ_icon'", CircleImageView.class);
    target.tv_nike_name = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tv_nike_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumDetailAdapter.ViewHolder target = this.target;
    // unbind can run once per instance: a second call finds target already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_icon = null;
    target.tv_nike_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.iv_comment = null;
    target.mRecycler = null;
  }
}
