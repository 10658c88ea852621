/*
 * Binds the search form's toolbar, selector rows, edit rows, date labels and submit button from a
 * root view into SearchOrderActivity's fields. Five of them also get a click listener that
 * forwards the clicked view to onViewClicked(View). The constructor wires everything; unbind()
 * nulls the fields and removes those listeners once, and a second call throws.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.MineItemEditView;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.ToolbarControl;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already cleared.
   */
  private SearchOrderActivity target;

  /**
   * These five fields keep the clickable views so that unbind() can still reach them after the
   * activity's fields are cleared.
   */
  private View timeFrameView;
  private View typeidView;
  private View startTimeView;
  private View endTimeView;
  private View submitView;

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    // Searches from the window's decor view, so every bound ID must be in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", ToolbarControl.class);
    // Throws if miv_time_frame is absent, and the error names both the field and the handler that
    // needed it.
    view = Utils.findRequiredView(source, R.id.miv_time_frame, "field 'mivTimeFrame' and method 'onViewClicked'");
    target.mivTimeFrame = Utils.castView(view, R.id.miv_time_frame, "field 'mivTimeFrame'", MineItemView.class);
    timeFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's single handler switch on its ID.
        target.onViewClicked(p0);
      }
    });
    // The edit rows are bound without listeners; their text is read only when the submit button is
    // clicked.
    view = Utils.findRequiredView(source, R.id.mie_search_key, "field 'mieSearchKey'");
    target.mieSearchKey = Utils.castView(view, R.id.mie_search_key, "field 'mieSearchKey'", MineItemEditView.class);
    view = Utils.findRequiredView(source, R.id.mie_consignee, "field 'mieConsignee'");
    target.mieConsignee = Utils.castView(view, R.id.mie_consignee, "field 'mieConsignee'", MineItemEditView.class);
    view = Utils.findRequiredView(source, R.id.mie_mobile, "field 'mieMobile'");
    target.mieMobile = Utils.castView(view, R.id.mie_mobile, "field 'mieMobile'", MineItemEditView.class);
    view = Utils.findRequiredView(source, R.id.miv_typeid, "field 'mivTypeid' and method 'onViewClicked'");
    target.mivTypeid = Utils.castView(view, R.id.miv_typeid, "field 'mivTypeid'", MineItemView.class);
    typeidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seller-name row is bound even though the activity hides or shows it by mode, so it must
    // exist in the layout either way.
    view = Utils.findRequiredView(source, R.id.mie_seller_name, "field 'mieSellerName'");
    target.mieSellerName = Utils.castView(view, R.id.mie_seller_name, "field 'mieSellerName'", MineItemEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderActivity target = this.target;
    // Guards against a double unbind, which would otherwise reach null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mivTimeFrame = null;
    target.mieSearchKey = null;
    target.mieConsignee = null;
    target.mieMobile = null;
    target.mivTypeid = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSubmit = null;
    target.mieSellerName = null;

    // Detaching each listener drops the anonymous handler's hold on the activity, which would
    // otherwise be kept alive by the views.
    timeFrameView.setOnClickListener(null);
    timeFrameView = null;
    typeidView.setOnClickListener(null);
    typeidView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
