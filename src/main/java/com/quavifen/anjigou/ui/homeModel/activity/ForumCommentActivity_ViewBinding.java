/*
 * Connects ForumCommentActivity's annotated fields and its onViewClicked handler to the views in a
 * layout, and later disconnects them. The constructor looks up each view by id, assigns it to the
 * activity, and attaches click listeners to three of those views. unbind nulls the same fields and
 * removes those listeners. It may run only once per instance.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

public class ForumCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity. It is set to null on the first unbind, which marks
   * this binding as cleared.
   */
  private ForumCommentActivity target;

  /**
   * The clickable views are kept separately so that unbind can detach their listeners after the
   * activity's fields are already null.
   */
  private View tvSubmitView;
  private View llPostView;
  private View ivCommentView;

  @UiThread
  public ForumCommentActivity_ViewBinding(ForumCommentActivity target) {
    // With no source view given, lookups search the activity window's decor view, so the content
    // view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumCommentActivity_ViewBinding(final ForumCommentActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type. The quoted field
    // name appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", CircleImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Views that also get a click handler are found first and then cast, so the same view can be
    // both assigned to the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap on submit does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post, "field 'llPost' and method 'onViewClicked'");
    target.llPost = Utils.castView(view, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    llPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumCommentActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.civIcon = null;
    target.tvNikeName = null;
    target.tvContent = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.etComment = null;
    target.tvSubmit = null;
    target.llPost = null;
    target.tvTime = null;
    target.ivComment = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by each
    // view.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llPostView.setOnClickListener(null);
    llPostView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
  }
}
