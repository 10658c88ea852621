/*
 * Looks up the thirteen views of the review row and assigns them to a
 * GoodsDetailAdapter.CommentViewHolder. ButterKnife.bind(holder, view) reaches this class through
 * the holder's class name, and unbind later nulls every field it set.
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
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsDetailAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It stays referenced until unbind clears it.
   */
  private GoodsDetailAdapter.CommentViewHolder target;

  /**
   * Runs on the UI thread, per the annotation. source must be the inflated review layout. A
   * missing id, or a view of the wrong type, stops binding with an exception that names the field.
   */
  @UiThread
  public GoodsDetailAdapter$CommentViewHolder_ViewBinding(GoodsDetailAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.ll_comment_more = Utils.findRequiredViewAsType(source, R.id.ll_comment_more, "field 'll_comment_more'", LinearLayout.class);
    target.tv_all_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_all_comment_num, "field 'tv_all_comment_num'", TextView.class);
    // civ_icon and rb_num are third-party view types, so the layout must declare these classes or
    // subclasses of them for the cast to succeed.
    target.civ_icon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civ_icon'", CircleImageView.class);
    target.tv_nike_name = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tv_nike_name'", TextView.class);
    target.rb_num = Utils.findRequiredViewAsType(source, R.id.rb_num, "field 'rb_num'", ScaleRatingBar.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_comment_specname = Utils.findRequiredViewAsType(source, R.id.tv_comment_specname, "field 'tv_comment_specname'", TextView.class);
    target.ll_comment_img = Utils.findRequiredViewAsType(source, R.id.ll_comment_img, "field 'll_comment_img'", LinearLayout.class);
    // Three fixed image slots. The adapter fills at most these three from a comment's image list
    // and hides the rest.
    target.iv_comment_img1 = Utils.findRequiredViewAsType(source, R.id.iv_comment_img1, "field 'iv_comment_img1'", ImageView.class);
    target.iv_comment_img2 = Utils.findRequiredViewAsType(source, R.id.iv_comment_img2, "field 'iv_comment_img2'", ImageView.class);
    target.iv_comment_img3 = Utils.findRequiredViewAsType(source, R.id.iv_comment_img3, "field 'iv_comment_img3'", ImageView.class);
    target.ll_common_content = Utils.findRequiredViewAsType(source, R.id.ll_common_content, "field 'll_common_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second unbind then throws IllegalStateException instead of touching a holder that was
    // already cleared.
    GoodsDetailAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_comment_more = null;
    target.tv_all_comment_num = null;
    target.civ_icon = null;
    target.tv_nike_name = null;
    target.rb_num = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_comment_specname = null;
    target.ll_comment_img = null;
    target.iv_comment_img1 = null;
    target.iv_comment_img2 = null;
    target.iv_comment_img3 = null;
    target.ll_common_content = null;
  }
}
