/*
 * Connects the views in PointsShopActivity's layout to its fields and sends their clicks to
 * onViewClicked, then undoes both in unbind. The constructor finds each view by id under a source
 * view, casts it to the field's type and assigns it on the activity. The four clickable views also
 * get a DebouncingOnClickListener and are kept in the view7f fields so that unbind can detach
 * those listeners. unbind clears all fields and listeners and may run only once.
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
import com.quavifen.anjigou.widget.ToolbarControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointsShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private PointsShopActivity target;

  /**
   * Holds the iv_search view so unbind can remove its click listener; the next three fields do the
   * same for ll_composite, ll_point and ll_screen.
   */
  private View view7f090190;

  private View view7f0901e0;

  private View view7f090207;

  private View view7f090217;

  @UiThread
  public PointsShopActivity_ViewBinding(PointsShopActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsShopActivity_ViewBinding(final PointsShopActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", LinearLayout.class);
    view7f090190 = view;
    // A debounced listener drops a click that arrives while an earlier one is still pending, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_composite, "field 'llComposite' and method 'onViewClicked'");
    target.llComposite = Utils.castView(view, R.id.ll_composite, "field 'llComposite'", LinearLayout.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "field 'llPoint' and method 'onViewClicked'");
    target.llPoint = Utils.castView(view, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and cast; a wrong widget type for an id
    // fails here.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvComposite = Utils.findRequiredViewAsType(source, R.id.tv_composite, "field 'tvComposite'", TextView.class);
    target.ivComposite = Utils.findRequiredViewAsType(source, R.id.iv_composite, "field 'ivComposite'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.ivPoints = Utils.findRequiredViewAsType(source, R.id.iv_points, "field 'ivPoints'", ImageView.class);
    target.llPointsShopTop = Utils.findRequiredViewAsType(source, R.id.ll_points_shop_top, "field 'llPointsShopTop'", LinearLayout.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_minPrice, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_maxPrice, "field 'etMaxPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the check above rejects every later call.
    this.target = null;

    target.toolbar = null;
    target.ivSearch = null;
    target.llComposite = null;
    target.llPoint = null;
    target.llScreen = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.tvComposite = null;
    target.ivComposite = null;
    target.tvPoint = null;
    target.ivPoint = null;
    target.ivPoints = null;
    target.llPointsShopTop = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;

    // Removing the listeners stops the views from calling back into the activity once it has been
    // unbound.
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
  }
}
