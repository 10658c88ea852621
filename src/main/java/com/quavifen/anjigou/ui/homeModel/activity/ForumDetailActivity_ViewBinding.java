/*
 * Binds ForumDetailActivity's view fields by resource id, routes clicks on sb_follow, et_comments
 * and ll_good to onViewClicked, and undoes all of it in unbind. The constructor looks each view up
 * under source, and the required-view lookups fail when an id is absent or its view has the wrong
 * type. The three clickable views are kept in fields so unbind can detach their listeners. unbind
 * works once; a second call finds target null and throws.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks the bindings as cleared.
   */
  private ForumDetailActivity target;

  /**
   * The three clickable views are held here so that unbind can remove their listeners.
   */
  private View sbFollowView;

  private View etCommentsView;

  private View llGoodView;

  @UiThread
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumDetailActivity_ViewBinding(final ForumDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.sb_follow, "field 'sbFollow' and method 'onViewClicked'");
    target.sbFollow = Utils.castView(view, R.id.sb_follow, "field 'sbFollow'", TextView.class);
    sbFollowView = view;
    // Repeated rapid taps are filtered before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", CircleImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mIMGRecycler = Utils.findRequiredViewAsType(source, R.id.mIMG_Recycler, "field 'mIMGRecycler'", RecyclerView.class);
    target.tvAllCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_all_comment_num, "field 'tvAllCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_comments, "field 'etComments' and method 'onViewClicked'");
    target.etComments = Utils.castView(view, R.id.et_comments, "field 'etComments'", TextView.class);
    etCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
    target.llGood = Utils.castView(view, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    llGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClickNum = Utils.findRequiredViewAsType(source, R.id.tv_click_num, "field 'tvClickNum'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumDetailActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sbFollow = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.civIcon = null;
    target.tvNikeName = null;
    target.tvTitle = null;
    target.tvAddtime = null;
    target.tvContent = null;
    target.mIMGRecycler = null;
    target.tvAllCommentNum = null;
    target.etComments = null;
    target.tvCommentNum = null;
    target.ivGood = null;
    target.tvZanNum = null;
    target.llGood = null;
    target.tvClickNum = null;
    target.llBottom = null;

    // Removing the click listeners stops these views from holding the activity through their
    // anonymous listeners.
    sbFollowView.setOnClickListener(null);
    sbFollowView = null;
    etCommentsView.setOnClickListener(null);
    etCommentsView = null;
    llGoodView.setOnClickListener(null);
    llGoodView = null;
  }
}
