/*
 * Binds the twelve view fields of ForumAdapter.ViewHolder to the views with matching ids in a
 * forum row, and nulls them on unbind. ButterKnife.bind looks this class up by the holder's binary
 * name plus _ViewBinding, so the name must match the nested class. Each ForumAdapter.convert call
 * builds a new holder and so runs this constructor once.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; it is null after unbind.
   */
  private ForumAdapter.ViewHolder target;

  @UiThread
  public ForumAdapter$ViewHolder_ViewBinding(ForumAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, when the id is missing from source
    // or the view is not of the stated class, so the row layout must hold all twelve ids with
    // these types.
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ad_time = Utils.findRequiredViewAsType(source, R.id.tv_ad_time, "field 'tv_ad_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.riv_logo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'riv_logo'", RoundedImageView.class);
    target.civ_icon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civ_icon'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_zan_nun = Utils.findRequiredViewAsType(source, R.id.tv_zan_nun, "field 'tv_zan_nun'", TextView.class);
    target.ll_Zan = Utils.findRequiredViewAsType(source, R.id.ll_Zan, "field 'll_Zan'", LinearLayout.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.tv_click_num = Utils.findRequiredViewAsType(source, R.id.tv_click_num, "field 'tv_click_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumAdapter.ViewHolder target = this.target;
    // target is read and cleared before the fields, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ll_home = null;
    target.tv_title = null;
    target.tv_ad_time = null;
    target.tv_content = null;
    target.riv_logo = null;
    target.civ_icon = null;
    target.tv_nickname = null;
    target.tv_comment_num = null;
    target.tv_zan_nun = null;
    target.ll_Zan = null;
    target.iv_zan = null;
    target.tv_click_num = null;
  }
}
