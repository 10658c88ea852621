/*
 * Wires the views of a GoodsDetailAdapter.BatchViewHolder to its fields and clears them again.
 * ButterKnife.bind on that holder finds this class by the holder's class name plus "_ViewBinding".
 * The constructor fills the fields and unbind nulls them.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;

public class GoodsDetailAdapter$BatchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private GoodsDetailAdapter.BatchViewHolder target;

  @UiThread
  public GoodsDetailAdapter$BatchViewHolder_ViewBinding(GoodsDetailAdapter.BatchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type. The bound layout must therefore contain all seven ids with matching view
    // classes.
    target.rv_batch = Utils.findRequiredViewAsType(source, R.id.rv_batch, "field 'rv_batch'", RecyclerView.class);
    target.ll_common = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'll_common'", LinearLayout.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.tv_old_money = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tv_old_money'", TextView.class);
    target.ll_kanjia = Utils.findRequiredViewAsType(source, R.id.ll_kanjia, "field 'll_kanjia'", LinearLayout.class);
    target.ll_pintuan = Utils.findRequiredViewAsType(source, R.id.ll_pintuan, "field 'll_pintuan'", LinearLayout.class);
    target.ll_jifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.BatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_batch = null;
    target.ll_common = null;
    target.tv_sale = null;
    target.tv_old_money = null;
    target.ll_kanjia = null;
    target.ll_pintuan = null;
    target.ll_jifen = null;
  }
}
