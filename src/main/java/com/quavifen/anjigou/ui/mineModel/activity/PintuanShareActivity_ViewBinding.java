/*
 * Connects PintuanShareActivity's annotated fields to views found by id in a source view and sends
 * clicks on tv_submit to onViewClicked. The one-argument constructor searches the activity's
 * window decor view. unbind nulls every field and detaches the click listener; after that the
 * binding cannot be used again.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.ToolbarControl;

public class PintuanShareActivity_ViewBinding implements Unbinder {
    private PintuanShareActivity target;

    /**
     * Holds the submit view so unbind can remove the listener it attached.
     */
    private View view2131297429;

    @UiThread
    public PintuanShareActivity_ViewBinding(PintuanShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PintuanShareActivity_ViewBinding(final PintuanShareActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent or the view has another type; the quoted text names the
        // field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        // Found as a plain View first because it is both stored in a field and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131297429 = view;
        // A debouncing listener ignores clicks until it re-arms on the main thread, so a quick
        // double tap does not start two save threads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSpecKeyName = Utils.findRequiredViewAsType(source, R.id.tv_spec_key_name, "field 'tvSpecKeyName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PintuanShareActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivThumb = null;
        target.tvSubmit = null;
        target.civHead = null;
        target.tvUserName = null;
        target.tvGoodsName = null;
        target.tvSpecKeyName = null;
        target.tvPrice = null;
        target.parentView = null;
        target.tv = null;
        target.tvTag = null;

        // Detaching the listener drops its reference to the activity, so the view no longer keeps
        // it alive.
        view2131297429.setOnClickListener(null);
        view2131297429 = null;
    }
}
