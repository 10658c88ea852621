/*
 * ButterKnife binding for ApplyReturnActivity. The constructor looks up each annotated view by id
 * in the given root, casts it to the field's type and stores it on the activity. The four views
 * tied to onViewClicked also get a click listener that forwards to it. unbind reverses this by
 * clearing the fields and listeners, and it can succeed only once per binding.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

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
import com.quavifen.anjigou.widget.MineItemEditView;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApplyReturnActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
     */
    private ApplyReturnActivity target;

    /**
     * The clickable views are kept here as well as in the activity fields, so unbind can still
     * remove their listeners after those fields are nulled.
     */
    private View reasonView;
    private View postView;
    private View imagesView;
    private View goodStatusView;

    /**
     * Uses the window's decor view as root, so every id must be present in the activity's own
     * content.
     */
    @UiThread
    public ApplyReturnActivity_ViewBinding(ApplyReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups throw an exception naming the quoted field when an id is missing or the view has
     * the wrong type, so a layout that drops one of these ids fails here rather than later.
     */
    @UiThread
    public ApplyReturnActivity_ViewBinding(final ApplyReturnActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", RoundedImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSpecname = Utils.findRequiredViewAsType(source, R.id.tv_specname, "field 'tvSpecname'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        View view;
        // Clickable views are found as plain Views first and cast separately, so the same View can
        // be stored in the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.miv_reason, "field 'mivReason' and method 'onViewClicked'");
        target.mivReason = Utils.castView(view, R.id.miv_reason, "field 'mivReason'", MineItemView.class);
        reasonView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call; the same pattern
        // follows for tv_post, iv_images and miv_good_status, all forwarding to onViewClicked,
        // which dispatches on id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mieNum = Utils.findRequiredViewAsType(source, R.id.mie_num, "field 'mieNum'", MineItemEditView.class);
        target.miePrice = Utils.findRequiredViewAsType(source, R.id.mie_price, "field 'miePrice'", MineItemEditView.class);
        target.mieDescribe = Utils.findRequiredViewAsType(source, R.id.mie_describe, "field 'mieDescribe'", MineItemEditView.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
        target.llGoodBottom = Utils.findRequiredViewAsType(source, R.id.ll_good_bottom, "field 'llGoodBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_images, "field 'ivImages' and method 'onViewClicked'");
        target.ivImages = Utils.castView(view, R.id.iv_images, "field 'ivImages'", ImageView.class);
        imagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.miv_good_status, "field 'mivGoodStatus' and method 'onViewClicked'");
        target.mivGoodStatus = Utils.castView(view, R.id.miv_good_status, "field 'mivGoodStatus'", MineItemView.class);
        goodStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target before anything else, so a second call throws IllegalStateException instead of
     * touching released views.
     */
    @Override
    @CallSuper
    public void unbind() {
        ApplyReturnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivThumb = null;
        target.tvGoodsName = null;
        target.tvSpecname = null;
        target.tvPrice = null;
        target.tvGoodsNum = null;
        target.tvBtn = null;
        target.llBottom = null;
        target.llParent = null;
        target.mivReason = null;
        target.mieNum = null;
        target.miePrice = null;
        target.mieDescribe = null;
        target.rvItem = null;
        target.llGoodBottom = null;
        target.tvPost = null;
        target.tvLog = null;
        target.ivImages = null;
        target.mivGoodStatus = null;

        // Removing the listeners drops the reference each anonymous listener holds to the
        // activity.
        reasonView.setOnClickListener(null);
        reasonView = null;
        postView.setOnClickListener(null);
        postView = null;
        imagesView.setOnClickListener(null);
        imagesView = null;
        goodStatusView.setOnClickListener(null);
        goodStatusView = null;
    }
}
