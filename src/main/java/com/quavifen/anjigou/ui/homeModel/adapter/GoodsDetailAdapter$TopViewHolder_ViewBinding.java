/*
 * Binds the twenty-five views of the goods detail top row into a GoodsDetailAdapter.TopViewHolder:
 * media pager and toggles, title, sales, remark, tier list, and the common, bargain, group-buy and
 * points price panels. ButterKnife.bind uses the holder's class name to find this class. The
 * adapter reads these fields right after binding, and unbind sets them back to null.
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
import com.quavifen.anjigou.widget.MyTextView;
import com.quavifen.anjigou.widget.ViewPagerSlide;

public class GoodsDetailAdapter$TopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is nulled by unbind so that a repeated unbind can be detected.
   */
  private GoodsDetailAdapter.TopViewHolder target;

  /**
   * Called on the UI thread with the inflated top row as source. Each lookup throws if its id is
   * absent or the view cannot be cast to the declared type.
   */
  @UiThread
  public GoodsDetailAdapter$TopViewHolder_ViewBinding(GoodsDetailAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // ViewPagerSlide holds the video and banner pages that the adapter switches between with
    // ll_video and ll_img.
    target.vps_layout = Utils.findRequiredViewAsType(source, R.id.vps_layout, "field 'vps_layout'", ViewPagerSlide.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_sales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'll_sales'", LinearLayout.class);
    target.tv_sales_num = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tv_sales_num'", TextView.class);
    // tv_remark is cast to the custom MyTextView, so the layout must use that class there.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", MyTextView.class);
    // rv_batch, ll_common, tv_sale, tv_old_money, ll_kanjia, ll_pintuan and ll_jifen use the same
    // ids as in BatchViewHolder, so either holder can bind the same layout.
    target.rv_batch = Utils.findRequiredViewAsType(source, R.id.rv_batch, "field 'rv_batch'", RecyclerView.class);
    target.ll_common = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'll_common'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.tv_old_money = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tv_old_money'", TextView.class);
    target.ll_kanjia = Utils.findRequiredViewAsType(source, R.id.ll_kanjia, "field 'll_kanjia'", LinearLayout.class);
    target.ll_pintuan = Utils.findRequiredViewAsType(source, R.id.ll_pintuan, "field 'll_pintuan'", LinearLayout.class);
    target.tv_pt_promprice = Utils.findRequiredViewAsType(source, R.id.tv_pt_promprice, "field 'tv_pt_promprice'", TextView.class);
    target.tv_pt_groupnum = Utils.findRequiredViewAsType(source, R.id.tv_pt_groupnum, "field 'tv_pt_groupnum'", TextView.class);
    target.tv_pt_buynum = Utils.findRequiredViewAsType(source, R.id.tv_pt_buynum, "field 'tv_pt_buynum'", TextView.class);
    target.tv_pt_buylimit = Utils.findRequiredViewAsType(source, R.id.tv_pt_buylimit, "field 'tv_pt_buylimit'", TextView.class);
    target.ll_jifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_integral_num = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tv_integral_num'", TextView.class);
    // From here on the field names differ from the ids, for example tvOriginalPrice comes from
    // R.id.tv_original_price. The description string carries the field name for error messages.
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvBuynum = Utils.findRequiredViewAsType(source, R.id.tv_buynum, "field 'tvBuynum'", TextView.class);
    target.tvGoodsnum = Utils.findRequiredViewAsType(source, R.id.tv_goodsnum, "field 'tvGoodsnum'", TextView.class);
    target.tvEndprice = Utils.findRequiredViewAsType(source, R.id.tv_endprice, "field 'tvEndprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy plus nulling target first makes a repeated unbind throw rather than clear a
    // holder twice.
    GoodsDetailAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vps_layout = null;
    target.ll_video = null;
    target.ll_img = null;
    target.tv_title = null;
    target.ll_sales = null;
    target.tv_sales_num = null;
    target.tv_remark = null;
    target.rv_batch = null;
    target.ll_common = null;
    target.tv_money = null;
    target.tv_sale = null;
    target.tv_old_money = null;
    target.ll_kanjia = null;
    target.ll_pintuan = null;
    target.tv_pt_promprice = null;
    target.tv_pt_groupnum = null;
    target.tv_pt_buynum = null;
    target.tv_pt_buylimit = null;
    target.ll_jifen = null;
    target.tv_integral = null;
    target.tv_integral_num = null;
    target.tvOriginalPrice = null;
    target.tvBuynum = null;
    target.tvGoodsnum = null;
    target.tvEndprice = null;
  }
}
