/*
 * Connects MineFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id in the given root and stores it in a field of the fragment. Views
 * that take clicks also get a debouncing listener, and every one of those listeners forwards to
 * the single handler target.onViewClicked. Each view given a listener is kept in a private field
 * of this object as well, so unbind can detach the listeners after it has cleared the fragment's
 * fields. The constructor has to run after the layout exists and before the fragment reads any
 * bound field. unbind may run at most once per binding.
 */
package com.quavifen.anjigou.ui.mineModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.MineItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

/**
 * Implements Unbinder so whoever holds this instance can release both the fragment's view
 * references and all of the click listeners with one unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, and a null value
   * here also marks that unbinding has already happened.
   */
  private MineFragment target;

  /**
   * These fields hold every view that received a click listener. They are kept here rather than
   * read back from the fragment because unbind nulls the fragment's fields first and still needs
   * these views to remove their listeners. Each field pairs with one setOnClickListener call in
   * the constructor and one removal in unbind. Adding a clickable view therefore means changing
   * all three places.
   */
  private View ivSettingListenedView;
  private View llChangeVersionListenedView;
  private View rlMessageListenedView;
  private View llPersonalHomeListenedView;
  private View llBuyerCollectListenedView;
  private View llBuyerMoneyListenedView;
  private View llBuyerIntegralListenedView;
  private View llBuyerCouponListenedView;
  private View llBuyerOrderMoreListenedView;
  private View llBuyerDzfListenedView;
  private View llBuyerDfhListenedView;
  private View llBuyerDshListenedView;
  private View llBuyerDplListenedView;
  private View llBuyerShListenedView;
  private View llSellerFrozenListenedView;
  private View llSellerWithdrawListenedView;
  private View llSellerOrderMoreListenedView;
  private View llSellerDzfListenedView;
  private View llSellerDfhListenedView;
  private View llSellerDqrListenedView;
  private View llSellerYwcListenedView;
  private View llSellerShListenedView;
  private View mivEvaluateListenedView;
  private View mivInformationListenedView;
  private View mivHelpListenedView;
  private View mivMarketListenedView;
  private View mivMarketRankingListListenedView;

  /**
   * Must run on the main thread, because it touches views and sets listeners. source is the root
   * searched for every id. An id missing from it, or a view whose type differs from the requested
   * class, makes the lookup throw IllegalStateException with the quoted description in its
   * message. The binding then stops partway, and fields bound before the failure stay set.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The same View object is cast into the
    // fragment field, saved for unbind and given a listener.
    View view;
    // Views without click handlers are found and type-checked in one findRequiredViewAsType call.
    // They need no saved copy here, only nulling in unbind.
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    // messagesNum is a RoundMessageView badge bound with no listener. Clicks in that area arrive
    // through rlMessage further down instead.
    target.messagesNum = Utils.findRequiredViewAsType(source, R.id.messages_num, "field 'messagesNum'", RoundMessageView.class);
    // Clickable views take two steps. findRequiredView returns a plain View that can be saved and
    // given a listener, and castView then checks it against the fragment field's type.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingListenedView = view;
    // DebouncingOnClickListener ignores further clicks, from any view using this listener class,
    // until a re-enable task it posts to the main thread has run. Two fast taps on different rows
    // therefore trigger only one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All bound click listeners call this same method. The clicked view passed in is the only
        // thing that tells one row's click from another.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_version, "field 'llChangeVersion' and method 'onViewClicked'");
    target.llChangeVersion = Utils.castView(view, R.id.ll_change_version, "field 'llChangeVersion'", LinearLayout.class);
    llChangeVersionListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlMessage is checked against RelativeLayout, unlike the LinearLayout rows around it. A
    // layout change to this id's view type must be matched in the class passed here.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_home, "field 'llPersonalHome' and method 'onViewClicked'");
    target.llPersonalHome = Utils.castView(view, R.id.ll_personal_home, "field 'llPersonalHome'", LinearLayout.class);
    llPersonalHomeListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvType and llTop are only stored. They skip the listener bookkeeping, so unbind just nulls
    // them.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buyer_collect, "field 'llBuyerCollect' and method 'onViewClicked'");
    target.llBuyerCollect = Utils.castView(view, R.id.ll_buyer_collect, "field 'llBuyerCollect'", LinearLayout.class);
    llBuyerCollectListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyer_money, "field 'llBuyerMoney' and method 'onViewClicked'");
    target.llBuyerMoney = Utils.castView(view, R.id.ll_buyer_money, "field 'llBuyerMoney'", LinearLayout.class);
    llBuyerMoneyListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyer_integral, "field 'llBuyerIntegral' and method 'onViewClicked'");
    target.llBuyerIntegral = Utils.castView(view, R.id.ll_buyer_integral, "field 'llBuyerIntegral'", LinearLayout.class);
    llBuyerIntegralListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyer_coupon, "field 'llBuyerCoupon' and method 'onViewClicked'");
    target.llBuyerCoupon = Utils.castView(view, R.id.ll_buyer_coupon, "field 'llBuyerCoupon'", LinearLayout.class);
    llBuyerCouponListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The order-more row goes to the same handler as the status rows below it. onViewClicked
    // receives it with no other marker than the view itself.
    view = Utils.findRequiredView(source, R.id.ll_buyer_order_more, "field 'llBuyerOrderMore' and method 'onViewClicked'");
    target.llBuyerOrderMore = Utils.castView(view, R.id.ll_buyer_order_more, "field 'llBuyerOrderMore'", LinearLayout.class);
    llBuyerOrderMoreListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each count badge is bound just before its row. Every lookup searches source on its own, so
    // their order does not change the result, but a missing id stops binding at that point.
    target.rmvBuyerDzfNum = Utils.findRequiredViewAsType(source, R.id.rmv_buyer_dzf_num, "field 'rmvBuyerDzfNum'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_buyer_dzf, "field 'llBuyerDzf' and method 'onViewClicked'");
    target.llBuyerDzf = Utils.castView(view, R.id.ll_buyer_dzf, "field 'llBuyerDzf'", LinearLayout.class);
    llBuyerDzfListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rmvBuyerDfhNum = Utils.findRequiredViewAsType(source, R.id.rmv_buyer_dfh_num, "field 'rmvBuyerDfhNum'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_buyer_dfh, "field 'llBuyerDfh' and method 'onViewClicked'");
    target.llBuyerDfh = Utils.castView(view, R.id.ll_buyer_dfh, "field 'llBuyerDfh'", LinearLayout.class);
    llBuyerDfhListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rmvBuyerDshNum = Utils.findRequiredViewAsType(source, R.id.rmv_buyer_dsh_num, "field 'rmvBuyerDshNum'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_buyer_dsh, "field 'llBuyerDsh' and method 'onViewClicked'");
    target.llBuyerDsh = Utils.castView(view, R.id.ll_buyer_dsh, "field 'llBuyerDsh'", LinearLayout.class);
    llBuyerDshListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rmvBuyerDplNum = Utils.findRequiredViewAsType(source, R.id.rmv_buyer_dpl_num, "field 'rmvBuyerDplNum'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_buyer_dpl, "field 'llBuyerDpl' and method 'onViewClicked'");
    target.llBuyerDpl = Utils.castView(view, R.id.ll_buyer_dpl, "field 'llBuyerDpl'", LinearLayout.class);
    llBuyerDplListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rmvBuyerShNum = Utils.findRequiredViewAsType(source, R.id.rmv_buyer_sh_num, "field 'rmvBuyerShNum'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_buyer_sh, "field 'llBuyerSh' and method 'onViewClicked'");
    target.llBuyerSh = Utils.castView(view, R.id.ll_buyer_sh, "field 'llBuyerSh'", LinearLayout.class);
    llBuyerShListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rvBuyer is only stored. This binding attaches no adapter, layout manager or listener to it.
    target.rvBuyer = Utils.findRequiredViewAsType(source, R.id.rv_buyer, "field 'rvBuyer'", RecyclerView.class);
    target.llBuyerLayout = Utils.findRequiredViewAsType(source, R.id.ll_buyer_layout, "field 'llBuyerLayout'", LinearLayout.class);
    // These buyer figures are TextViews with no handlers. The fragment fills them, and unbind
    // clears them with the rest.
    target.tvBuyerCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_buyer_collect_count, "field 'tvBuyerCollectCount'", TextView.class);
    target.tvBuyerUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_buyer_user_money, "field 'tvBuyerUserMoney'", TextView.class);
    target.tvBuyerPayPoints = Utils.findRequiredViewAsType(source, R.id.tv_buyer_pay_points, "field 'tvBuyerPayPoints'", TextView.class);
    target.tvBuyerCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_buyer_coupon_count, "field 'tvBuyerCouponCount'", TextView.class);
    target.tvSellerFrozenMoney = Utils.findRequiredViewAsType(source, R.id.tv_seller_frozen_money, "field 'tvSellerFrozenMoney'", TextView.class);
    // Seller rows follow the same find, cast, save and listen steps as the buyer rows, each with
    // its own saved-view field.
    view = Utils.findRequiredView(source, R.id.ll_seller_frozen, "field 'llSellerFrozen' and method 'onViewClicked'");
    target.llSellerFrozen = Utils.castView(view, R.id.ll_seller_frozen, "field 'llSellerFrozen'", LinearLayout.class);
    llSellerFrozenListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSellerWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_seller_withdraw_money, "field 'tvSellerWithdrawMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_seller_withdraw, "field 'llSellerWithdraw' and method 'onViewClicked'");
    target.llSellerWithdraw = Utils.castView(view, R.id.ll_seller_withdraw, "field 'llSellerWithdraw'", LinearLayout.class);
    llSellerWithdrawListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seller_order_more, "field 'llSellerOrderMore' and method 'onViewClicked'");
    target.llSellerOrderMore = Utils.castView(view, R.id.ll_seller_order_more, "field 'llSellerOrderMore'", LinearLayout.class);
    llSellerOrderMoreListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Seller status badges pair with their rows just as the buyer badges do, and they have no
    // listeners of their own.
    target.rmvSellerDzfNum = Utils.findRequiredViewAsType(source, R.id.rmv_seller_dzf_num, "field 'rmvSellerDzfNum'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_seller_dzf, "field 'llSellerDzf' and method 'onViewClicked'");
    target.llSellerDzf = Utils.castView(view, R.id.ll_seller_dzf, "field 'llSellerDzf'", LinearLayout.class);
    llSellerDzfListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rmvSellerDfhNum = Utils.findRequiredViewAsType(source, R.id.rmv_seller_dfh_num, "field 'rmvSellerDfhNum'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_seller_dfh, "field 'llSellerDfh' and method 'onViewClicked'");
    target.llSellerDfh = Utils.castView(view, R.id.ll_seller_dfh, "field 'llSellerDfh'", LinearLayout.class);
    llSellerDfhListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rmvSellerDqrNum = Utils.findRequiredViewAsType(source, R.id.rmv_seller_dqr_num, "field 'rmvSellerDqrNum'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_seller_dqr, "field 'llSellerDqr' and method 'onViewClicked'");
    target.llSellerDqr = Utils.castView(view, R.id.ll_seller_dqr, "field 'llSellerDqr'", LinearLayout.class);
    llSellerDqrListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rmvSellerYwcNum = Utils.findRequiredViewAsType(source, R.id.rmv_seller_ywc_num, "field 'rmvSellerYwcNum'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_seller_ywc, "field 'llSellerYwc' and method 'onViewClicked'");
    target.llSellerYwc = Utils.castView(view, R.id.ll_seller_ywc, "field 'llSellerYwc'", LinearLayout.class);
    llSellerYwcListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rmvSellerShNum = Utils.findRequiredViewAsType(source, R.id.rmv_seller_sh_num, "field 'rmvSellerShNum'", RoundMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_seller_sh, "field 'llSellerSh' and method 'onViewClicked'");
    target.llSellerSh = Utils.castView(view, R.id.ll_seller_sh, "field 'llSellerSh'", LinearLayout.class);
    llSellerShListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // MineItemView rows are checked against that widget class by castView. A layout that uses
    // another view type for these ids throws at bind time.
    view = Utils.findRequiredView(source, R.id.miv_evaluate, "field 'mivEvaluate' and method 'onViewClicked'");
    target.mivEvaluate = Utils.castView(view, R.id.miv_evaluate, "field 'mivEvaluate'", MineItemView.class);
    mivEvaluateListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.miv_information, "field 'mivInformation' and method 'onViewClicked'");
    target.mivInformation = Utils.castView(view, R.id.miv_information, "field 'mivInformation'", MineItemView.class);
    mivInformationListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.miv_help, "field 'mivHelp' and method 'onViewClicked'");
    target.mivHelp = Utils.castView(view, R.id.miv_help, "field 'mivHelp'", MineItemView.class);
    mivHelpListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.miv_market, "field 'mivMarket' and method 'onViewClicked'");
    target.mivMarket = Utils.castView(view, R.id.miv_market, "field 'mivMarket'", MineItemView.class);
    mivMarketListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.miv_market_ranking_list, "field 'mivMarketRankingList' and method 'onViewClicked'");
    target.mivMarketRankingList = Utils.castView(view, R.id.miv_market_ranking_list, "field 'mivMarketRankingList'", MineItemView.class);
    mivMarketRankingListListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llSellerLayout is the last field bound and has no listener. It is still nulled in unbind.
    target.llSellerLayout = Utils.findRequiredViewAsType(source, R.id.ll_seller_layout, "field 'llSellerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the guard above still stops a repeat call even
    // if a later step throws.
    this.target = null;

    // Nulling the view fields lets the view tree be released while the fragment object lives on.
    // Fragment code that reads these fields after unbind sees null.
    target.svScroll = null;
    target.refreshLayout = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.messagesNum = null;
    target.ivSetting = null;
    target.llChangeVersion = null;
    target.rlMessage = null;
    target.llPersonalHome = null;
    target.tvType = null;
    target.llTop = null;
    target.llBuyerCollect = null;
    target.llBuyerMoney = null;
    target.llBuyerIntegral = null;
    target.llBuyerCoupon = null;
    target.llBuyerOrderMore = null;
    target.rmvBuyerDzfNum = null;
    target.llBuyerDzf = null;
    target.rmvBuyerDfhNum = null;
    target.llBuyerDfh = null;
    target.rmvBuyerDshNum = null;
    target.llBuyerDsh = null;
    target.rmvBuyerDplNum = null;
    target.llBuyerDpl = null;
    target.rmvBuyerShNum = null;
    target.llBuyerSh = null;
    target.rvBuyer = null;
    target.llBuyerLayout = null;
    target.tvBuyerCollectCount = null;
    target.tvBuyerUserMoney = null;
    target.tvBuyerPayPoints = null;
    target.tvBuyerCouponCount = null;
    target.tvSellerFrozenMoney = null;
    target.llSellerFrozen = null;
    target.tvSellerWithdrawMoney = null;
    target.llSellerWithdraw = null;
    target.llSellerOrderMore = null;
    target.rmvSellerDzfNum = null;
    target.llSellerDzf = null;
    target.rmvSellerDfhNum = null;
    target.llSellerDfh = null;
    target.rmvSellerDqrNum = null;
    target.llSellerDqr = null;
    target.rmvSellerYwcNum = null;
    target.llSellerYwc = null;
    target.rmvSellerShNum = null;
    target.llSellerSh = null;
    target.mivEvaluate = null;
    target.mivInformation = null;
    target.mivHelp = null;
    target.mivMarket = null;
    target.mivMarketRankingList = null;
    target.llSellerLayout = null;

    // Listeners are removed through the saved views, because the fragment's fields are already
    // null. Each anonymous listener captures target, so a listener left attached would keep the
    // fragment reachable from its view.
    ivSettingListenedView.setOnClickListener(null);
    ivSettingListenedView = null;
    llChangeVersionListenedView.setOnClickListener(null);
    llChangeVersionListenedView = null;
    rlMessageListenedView.setOnClickListener(null);
    rlMessageListenedView = null;
    llPersonalHomeListenedView.setOnClickListener(null);
    llPersonalHomeListenedView = null;
    llBuyerCollectListenedView.setOnClickListener(null);
    llBuyerCollectListenedView = null;
    llBuyerMoneyListenedView.setOnClickListener(null);
    llBuyerMoneyListenedView = null;
    llBuyerIntegralListenedView.setOnClickListener(null);
    llBuyerIntegralListenedView = null;
    llBuyerCouponListenedView.setOnClickListener(null);
    llBuyerCouponListenedView = null;
    llBuyerOrderMoreListenedView.setOnClickListener(null);
    llBuyerOrderMoreListenedView = null;
    llBuyerDzfListenedView.setOnClickListener(null);
    llBuyerDzfListenedView = null;
    llBuyerDfhListenedView.setOnClickListener(null);
    llBuyerDfhListenedView = null;
    llBuyerDshListenedView.setOnClickListener(null);
    llBuyerDshListenedView = null;
    llBuyerDplListenedView.setOnClickListener(null);
    llBuyerDplListenedView = null;
    llBuyerShListenedView.setOnClickListener(null);
    llBuyerShListenedView = null;
    llSellerFrozenListenedView.setOnClickListener(null);
    llSellerFrozenListenedView = null;
    llSellerWithdrawListenedView.setOnClickListener(null);
    llSellerWithdrawListenedView = null;
    llSellerOrderMoreListenedView.setOnClickListener(null);
    llSellerOrderMoreListenedView = null;
    llSellerDzfListenedView.setOnClickListener(null);
    llSellerDzfListenedView = null;
    llSellerDfhListenedView.setOnClickListener(null);
    llSellerDfhListenedView = null;
    llSellerDqrListenedView.setOnClickListener(null);
    llSellerDqrListenedView = null;
    llSellerYwcListenedView.setOnClickListener(null);
    llSellerYwcListenedView = null;
    llSellerShListenedView.setOnClickListener(null);
    llSellerShListenedView = null;
    mivEvaluateListenedView.setOnClickListener(null);
    mivEvaluateListenedView = null;
    mivInformationListenedView.setOnClickListener(null);
    mivInformationListenedView = null;
    mivHelpListenedView.setOnClickListener(null);
    mivHelpListenedView = null;
    mivMarketListenedView.setOnClickListener(null);
    mivMarketListenedView = null;
    // Last saved view. After this, every private view field of this object and every bound field
    // of the fragment is null.
    mivMarketRankingListListenedView.setOnClickListener(null);
    mivMarketRankingListListenedView = null;
  }
}
