/*
 * Connects PostAskBuyActivity's annotated view fields to views found under a root view, and sends
 * clicks on the post button, category field and image button to onViewClicked. unbind undoes all
 * of it. Each lookup is required, so a missing id or a mismatched view type fails during
 * construction rather than later.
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
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.edittext.ClearEditText;

/**
 * Keeps the three clickable views so unbind can detach their listeners after the target's fields
 * are cleared.
 */
public class PostAskBuyActivity_ViewBinding implements Unbinder {
    private PostAskBuyActivity target;

    private View tvPostView;
    private View etCatIdView;
    private View ivImagesView;

    @UiThread
    public PostAskBuyActivity_ViewBinding(PostAskBuyActivity target) {
        // With only the activity given, the window's decor view is used as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostAskBuyActivity_ViewBinding(final PostAskBuyActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        // The view is looked up once, then cast into the field and kept for unbind, because it
        // both fills a field and receives a click listener.
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        tvPostView = view;
        // DebouncingOnClickListener passes only one click through at a time, so quick double taps
        // do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.et_cat_id, "field 'etCatId' and method 'onViewClicked'");
        target.etCatId = Utils.castView(view, R.id.et_cat_id, "field 'etCatId'", TextView.class);
        etCatIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", ClearEditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", ClearEditText.class);
        target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", ClearEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_images, "field 'ivImages' and method 'onViewClicked'");
        target.ivImages = Utils.castView(view, R.id.iv_images, "field 'ivImages'", ImageView.class);
        ivImagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCatType = Utils.findRequiredViewAsType(source, R.id.ll_cat_type, "field 'llCatType'", LinearLayout.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodsPrice'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostAskBuyActivity target = this.target;
        // A second call throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.llCancel = null;
        target.tvPost = null;
        target.etTitle = null;
        target.etCatId = null;
        target.etGoodsNum = null;
        target.etContact = null;
        target.etContactNumber = null;
        target.etContent = null;
        target.ivImages = null;
        target.llCatType = null;
        target.rvPhoto = null;
        target.etGoodsPrice = null;

        // Listeners are removed before the stored views are dropped, so the views no longer call
        // back into the activity.
        tvPostView.setOnClickListener(null);
        tvPostView = null;
        etCatIdView.setOnClickListener(null);
        etCatIdView = null;
        ivImagesView.setOnClickListener(null);
        ivImagesView = null;
    }
}
