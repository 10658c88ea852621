/*
 * Shows the logged-in user's own page from UserComm.userInfo, switching between a buyer panel and
 * a seller panel and sending each tile tap to the matching screen. initView applies the saved
 * mode, builds a four-column feature grid and calls setData, which fills the name, avatar,
 * balances and badge counts. setData runs again each time a code-6 RefreshEvent arrives on the
 * main thread. The buyer/seller choice lives in the user_type field and is mirrored under the
 * "user_type" key in SpUtils, so it survives restarts. Pull-to-refresh only posts a code-5
 * RefreshEvent, and the spinner stops when a code-6 event reaches eventBus.
 */
package com.quavifen.anjigou.ui.mineModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BuyerItem;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.homeModel.activity.AskBuyActivity;
import com.quavifen.anjigou.ui.homeModel.activity.HomepageActivity;
import com.quavifen.anjigou.ui.homeModel.activity.InformationActivity;
import com.quavifen.anjigou.ui.mineModel.activity.AboutUsActivity;
import com.quavifen.anjigou.ui.mineModel.activity.AddressActivity;
import com.quavifen.anjigou.ui.mineModel.activity.AfterSaleActivity;
import com.quavifen.anjigou.ui.mineModel.activity.AfterSaleSellActivity;
import com.quavifen.anjigou.ui.mineModel.activity.CollectionActivity;
import com.quavifen.anjigou.ui.mineModel.activity.CouponActivity;
import com.quavifen.anjigou.ui.mineModel.activity.EvaluationManageActivity;
import com.quavifen.anjigou.ui.mineModel.activity.HelpActivity;
import com.quavifen.anjigou.ui.mineModel.activity.IntegralActivity;
import com.quavifen.anjigou.ui.mineModel.activity.MoneyRecordActivity;
import com.quavifen.anjigou.ui.mineModel.activity.MsgActivity;
import com.quavifen.anjigou.ui.mineModel.activity.MyTeamActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OpenShopActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderSellActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SalesAnalysisActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SalesRankActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SettingActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SubPriceListActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.MineBuyerAdapter;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.util.statusBar.StatusBarUtils;
import com.quavifen.anjigou.widget.MineItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

/**
 * The fields below are filled by ButterKnife in onCreateView. The RoundMessageView fields are
 * count badges, and the ll_*, miv_*, rl_message and iv_setting views are tap targets routed
 * through onViewClicked.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sv_scroll)
    NestedScrollView svScroll;
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.ll_personal_home)
    LinearLayout llPersonalHome;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.messages_num)
    RoundMessageView messagesNum;
    @BindView(R.id.tv_buyer_collect_count)
    TextView tvBuyerCollectCount;
    @BindView(R.id.ll_buyer_collect)
    LinearLayout llBuyerCollect;
    @BindView(R.id.tv_buyer_user_money)
    TextView tvBuyerUserMoney;
    @BindView(R.id.ll_buyer_money)
    LinearLayout llBuyerMoney;
    @BindView(R.id.tv_buyer_pay_points)
    TextView tvBuyerPayPoints;
    @BindView(R.id.ll_buyer_integral)
    LinearLayout llBuyerIntegral;
    @BindView(R.id.tv_buyer_coupon_count)
    TextView tvBuyerCouponCount;
    @BindView(R.id.ll_buyer_coupon)
    LinearLayout llBuyerCoupon;
    @BindView(R.id.ll_buyer_dzf)
    LinearLayout llBuyerDzf;
    @BindView(R.id.ll_buyer_dfh)
    LinearLayout llBuyerDfh;
    @BindView(R.id.ll_buyer_dsh)
    LinearLayout llBuyerDsh;
    @BindView(R.id.ll_buyer_dpl)
    LinearLayout llBuyerDpl;
    @BindView(R.id.ll_buyer_sh)
    LinearLayout llBuyerSh;
    @BindView(R.id.ll_buyer_order_more)
    LinearLayout llBuyerOrderMore;
    @BindView(R.id.ll_buyer_layout)
    LinearLayout llBuyerLayout;
    @BindView(R.id.rv_buyer)
    RecyclerView rvBuyer;
    @BindView(R.id.tv_seller_frozen_money)
    TextView tvSellerFrozenMoney;
    @BindView(R.id.ll_seller_frozen)
    LinearLayout llSellerFrozen;
    @BindView(R.id.tv_seller_withdraw_money)
    TextView tvSellerWithdrawMoney;
    @BindView(R.id.ll_seller_withdraw)
    LinearLayout llSellerWithdraw;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_seller_dzf)
    LinearLayout llSellerDzf;
    @BindView(R.id.ll_seller_dfh)
    LinearLayout llSellerDfh;
    @BindView(R.id.ll_seller_dqr)
    LinearLayout llSellerDqr;
    @BindView(R.id.ll_seller_ywc)
    LinearLayout llSellerYwc;
    @BindView(R.id.ll_seller_sh)
    LinearLayout llSellerSh;
    @BindView(R.id.ll_seller_order_more)
    LinearLayout llSellerOrderMore;
    @BindView(R.id.ll_seller_layout)
    LinearLayout llSellerLayout;
    @BindView(R.id.rmv_buyer_dzf_num)
    RoundMessageView rmvBuyerDzfNum;
    @BindView(R.id.rmv_buyer_dfh_num)
    RoundMessageView rmvBuyerDfhNum;
    @BindView(R.id.rmv_buyer_dsh_num)
    RoundMessageView rmvBuyerDshNum;
    @BindView(R.id.rmv_buyer_dpl_num)
    RoundMessageView rmvBuyerDplNum;
    @BindView(R.id.rmv_buyer_sh_num)
    RoundMessageView rmvBuyerShNum;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @BindView(R.id.ll_change_version)
    LinearLayout llChangeVersion;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.miv_help)
    MineItemView mivHelp;
    @BindView(R.id.miv_evaluate)
    MineItemView mivEvaluate;
    @BindView(R.id.miv_information)
    MineItemView mivInformation;
    @BindView(R.id.miv_market)
    MineItemView mivMarket;
    @BindView(R.id.miv_market_ranking_list)
    MineItemView mivMarketRankingList;
    @BindView(R.id.rmv_seller_dzf_num)
    RoundMessageView rmvSellerDzfNum;
    @BindView(R.id.rmv_seller_dfh_num)
    RoundMessageView rmvSellerDfhNum;
    @BindView(R.id.rmv_seller_dqr_num)
    RoundMessageView rmvSellerDqrNum;
    @BindView(R.id.rmv_seller_ywc_num)
    RoundMessageView rmvSellerYwcNum;
    @BindView(R.id.rmv_seller_sh_num)
    RoundMessageView rmvSellerShNum;
    /**
     * Read from SpUtils in initView and setData and written back in onViewClicked; true shows
     * llBuyerLayout and false shows llSellerLayout, and the default true means buyer mode when
     * nothing has been saved.
     */
    boolean user_type = true;//true为买家版  false卖家版

    /**
     * Created in initView and null before that, which is why setBuyerData checks it before pushing
     * data.
     */
    MineBuyerAdapter buyerAdapter;
    Unbinder unbinder;
    /**
     * One list shared by the adapter and the click handler: a tapped position is looked up here,
     * so the adapter must keep holding this same list.
     */
    List<BuyerItem> buyerItems = new ArrayList<>();
    StringBuilder sb = new StringBuilder();

    /**
     * The argument bundle stays empty, and getBundleExtras reads nothing from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread, so the view updates in setData are made on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //订阅事件
    @Override
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        // Only code 6 is handled. finishRefresh runs first, so the spinner stops even when setData
        // returns early for a logged-out user or throws while parsing a count.
        switch (event.what) {
            case 6: //个人信息
                refreshLayout.finishRefresh();
                setData();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * No presenter is used; this page reads UserComm.userInfo directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the grid tiles from scratch on each call, so repeated refreshes never duplicate
     * entries. Eight tiles are fixed and "我要开店" is the one optional tile. For example, a user
     * without a supplier gets 9 tiles, which fill three rows of the four-column grid (4+4+1). A
     * supplier whose status is neither "0" nor "2" gets 8 tiles, or two full rows.
     */
    public void setBuyerData() {
        buyerItems.clear();
        buyerItems.add(new BuyerItem(R.drawable.ic_mine_qg, "求购"));
        // No supplier record, or a status of "0" or "2", shows the open-shop tile; any other
        // status hides it. getSupplier_status() must be non-null, since equals is called on its
        // result.
        if (UserComm.userInfo.getSupplier() == null) {
            buyerItems.add(new BuyerItem(R.drawable.ic_mine_wykd, "我要开店"));
        } else {
            if (UserComm.userInfo.getSupplier().getSupplier_status().equals("0") || UserComm.userInfo.getSupplier().getSupplier_status().equals("2")) {
                buyerItems.add(new BuyerItem(R.drawable.ic_mine_wykd, "我要开店"));
            }
        }
        buyerItems.add(new BuyerItem(R.drawable.ic_mine_pt, "拼团"));
        buyerItems.add(new BuyerItem(R.drawable.ic_mine_kj, "砍价"));
        buyerItems.add(new BuyerItem(R.drawable.ic_mine_shdz, "收货地址"));
        buyerItems.add(new BuyerItem(R.drawable.ic_mine_hb, "红包"));
        buyerItems.add(new BuyerItem(R.drawable.ic_mine_bzzx, "帮助中心"));
        buyerItems.add(new BuyerItem(R.drawable.ic_mine_gywm, "关于我们"));
        buyerItems.add(new BuyerItem(R.drawable.ic_mine_wdtd, "我的团队"));
        // Before initView creates the adapter, only the list is filled. initView later hands this
        // same list to the adapter, so no items are lost.
        if(buyerAdapter!=null){
            buyerAdapter.setNewData(buyerItems);
        }
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), refreshLayout);
        // Saved mode, defaulting to buyer. setData repeats this read and the panel switch, so both
        // stay in step.
        user_type = (boolean) SpUtils.getParam("user_type", true);
        if (user_type) {
            //买家版
            tvType.setText("切换卖家版");
            llBuyerLayout.setVisibility(View.VISIBLE);
            llSellerLayout.setVisibility(View.GONE);
        } else {
            //卖家版
            tvType.setText("切换买家版");
            llBuyerLayout.setVisibility(View.GONE);
            llSellerLayout.setVisibility(View.VISIBLE);
        }

        // The grid holds 8 or 9 tiles, depending on whether "我要开店" is added.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);//创建布局管理
        rvBuyer.setLayoutManager(manager);
        // The adapter is given buyerItems while the list may still be empty. setData below fills
        // it through setBuyerData, which then calls setNewData.
        buyerAdapter = new MineBuyerAdapter(buyerItems);
        rvBuyer.setAdapter(buyerAdapter);
        // Keeps the grid from taking focus inside the NestedScrollView, so the page does not jump
        // down to it when the tiles are set.
        rvBuyer.setFocusable(false);

        refreshLayout.setEnableLoadMore(false);//禁用上拉加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is disabled above, so this only closes the load-more state if it is
                // ever entered.
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing only broadcasts code 5; nothing here loads data itself. The spinner
                // is closed in eventBus when a code-6 event arrives.
                RxBus.getDefault().post(new RefreshEvent(5, null));
            }
        });
        // Runs after the adapter exists, so setBuyerData pushes the grid items straight to it.
        setData();
        // Starts the page at the top after the panels and grid have been filled.
        svScroll.fullScroll(View.FOCUS_UP);
        buyerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is by tile title. A title changed in setBuyerData must also be changed
                // here, or the tap falls to default and does nothing. Positions are read from
                // buyerItems, so every index after the optional open-shop tile shifts when that
                // tile is present.
                switch (buyerItems.get(position).getTitle()) {
                    case "求购":
                        Intent intent = new Intent(_mActivity,AskBuyActivity.class);
                        intent.putExtra("type",true);
                        startActivity(intent);
                        break;
                    case "拼团":
                        Intent intent2 = new Intent(getContext(),OrderActivity.class);
                        // Type 0 matches the all-orders tile in onViewClicked. This tile also
                        // sends prom_type "6" and isPintuan true, which that tile does not send.
                        intent2.putExtra("type",0);
                        intent2.putExtra("prom_type","6");
                        intent2.putExtra("isPintuan",true);
                        startActivity(intent2);
                        break;
                    case "砍价":
                        startActivity(SubPriceListActivity.class);
                        break;
                    case "我要开店":
                        startActivity(OpenShopActivity.class);
                        break;
                    case "收货地址":
                        startActivity(AddressActivity.class);
                        break;
                    case "红包":
                        Intent intent1=new Intent(getActivity(), CouponActivity.class);
                        // Type 1 here differs from the ll_buyer_coupon tile in onViewClicked,
                        // which starts CouponActivity with no extra.
                        intent1.putExtra("type",1);
                        startActivity(intent1);
                        break;
                    case "帮助中心":
                        startActivity(HelpActivity.class);
                        break;
                    case "关于我们":
                        startActivity(AboutUsActivity.class);
                        break;
                    case "我的团队":
                        startActivity(MyTeamActivity.class);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Redraws the whole page from UserComm.userInfo: the mode panels, the profile, the buyer
     * figures and badges, the grid, and the seller figures when a supplier exists. Called from
     * initView and for each code-6 event.
     */
    public void setData() {
        // Logged out: nothing is redrawn, and every view keeps what it showed before.
        if (!App.getInstance().isLogin()) {
            return;
        }
        if (UserComm.userInfo != null) {
            user_type = (boolean) SpUtils.getParam("user_type", true);
            if (user_type) {
                //买家版
                tvType.setText("切换卖家版");
                llBuyerLayout.setVisibility(View.VISIBLE);
                llSellerLayout.setVisibility(View.GONE);
            } else {
                //卖家版
                tvType.setText("切换买家版");
                llBuyerLayout.setVisibility(View.GONE);
                llSellerLayout.setVisibility(View.VISIBLE);
            }

            // getBasic() must be non-null; the name, avatar and every buyer figure below come from
            // it.
            tvUserName.setText(UserComm.userInfo.getBasic().getNickname());
            // A failed avatar load shows ic_default_icon instead.
            Glide.with(getContext())
                    .load(UserComm.userInfo.getBasic().getPhoto())
                    .error(R.drawable.ic_default_icon).into(ivIcon);
            // Each count is a string parsed with Integer.parseInt. For example, "12" becomes 12,
            // while "abc" or null throws, which stops setData there and leaves the later badges,
            // the grid and the seller figures unfilled.
            messagesNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getBasic().getNotice_count()));
            // Every badge in this method uses the same pair of colours: color_e60d0d for the
            // number on a background tinted white.
            messagesNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
            messagesNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
            // These four text values are shown exactly as the strings arrive, with no parsing or
            // formatting.
            tvBuyerCollectCount.setText(UserComm.userInfo.getBasic().getCollect_count());
            tvBuyerUserMoney.setText(UserComm.userInfo.getBasic().getUser_money());
            tvBuyerPayPoints.setText(UserComm.userInfo.getBasic().getPay_points());
            tvBuyerCouponCount.setText(UserComm.userInfo.getBasic().getCoupon_count());
            rmvBuyerDzfNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getBasic().getNot_pay_count()));
            rmvBuyerDzfNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
            rmvBuyerDzfNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
            rmvBuyerDfhNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getBasic().getNot_shipping_count()));
            rmvBuyerDfhNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
            rmvBuyerDfhNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
            rmvBuyerDshNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getBasic().getNot_confirm_count()));
            rmvBuyerDshNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
            rmvBuyerDshNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
            rmvBuyerDplNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getBasic().getNot_comment_count()));
            rmvBuyerDplNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
            rmvBuyerDplNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
            rmvBuyerShNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getBasic().getAfter_sale_count()));
            rmvBuyerShNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
            rmvBuyerShNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
            // Rebuilds the grid so the open-shop tile follows the current supplier status.
            setBuyerData();
            // Seller figures are written only when a supplier exists. Otherwise the seller views
            // keep their previous text, although the seller panel can still be shown if the saved
            // mode is seller.
            if (UserComm.userInfo.getSupplier() != null) {
                //卖家版
                tvSellerFrozenMoney.setText(UserComm.userInfo.getBasic().getFrozen_money());
                tvSellerWithdrawMoney.setText(UserComm.userInfo.getBasic().getUser_money());
                // Seller badges read the supplier's counts. These are separate from the buyer
                // counts with the same names in basic.
                rmvSellerDzfNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getSupplier().getNot_pay_count()));
                rmvSellerDzfNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
                rmvSellerDzfNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
                rmvSellerDfhNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getSupplier().getNot_shipping_count()));
                rmvSellerDfhNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
                rmvSellerDfhNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
                rmvSellerDqrNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getSupplier().getNot_confirm_count()));
                rmvSellerDqrNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
                rmvSellerDqrNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
                rmvSellerYwcNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getSupplier().getFinish_count()));
                rmvSellerYwcNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
                rmvSellerYwcNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
                rmvSellerShNum.setMessageNumber(Integer.parseInt(UserComm.userInfo.getSupplier().getAfter_sale_count()));
                rmvSellerShNum.setMessageNumberColor(getActivity().getResources().getColor(R.color.color_e60d0d));
                rmvSellerShNum.tintMessageBackground(getActivity().getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the view. Binding it here fills the @BindView fields and connects
        // the @OnClick handler.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings. The bound fields must not be touched after this, including by a
        // late RxBus event.
        unbinder.unbind();
    }

    /**
     * A single handler serves every id listed in the annotation, and each listed id has a case
     * below; an id must appear both in the list and in a case to do anything.
     */
    @OnClick({ R.id.ll_personal_home, R.id.miv_evaluate, R.id.rl_message, R.id.ll_buyer_collect, R.id.ll_buyer_money, R.id.ll_buyer_integral, R.id.ll_buyer_coupon, R.id.ll_buyer_dzf, R.id.ll_buyer_dfh, R.id.ll_buyer_dsh, R.id.ll_buyer_dpl, R.id.ll_buyer_sh, R.id.ll_buyer_order_more, R.id.ll_seller_frozen, R.id.ll_seller_withdraw, R.id.ll_seller_dzf, R.id.ll_seller_dfh, R.id.ll_seller_dqr, R.id.ll_seller_ywc, R.id.ll_seller_sh, R.id.ll_seller_order_more,R.id.miv_help,R.id.iv_setting,R.id.ll_change_version,R.id.miv_information,R.id.miv_market,R.id.miv_market_ranking_list})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_change_version://切换版本
                // Buyer to seller is allowed only for a supplier whose status is neither "0" nor
                // "2". For example, with no supplier, or status "2", the tap opens
                // OpenShopActivity and the mode stays buyer. Seller to buyer always switches.
                // UserComm.userInfo must be set before this is tapped.
                if (user_type) {
                    if (UserComm.userInfo.getSupplier() == null) {
                        startActivity(OpenShopActivity.class);
                    } else {
                        if (UserComm.userInfo.getSupplier().getSupplier_status().equals("0") || UserComm.userInfo.getSupplier().getSupplier_status().equals("2")) {
                            //非入驻商
                            startActivity(OpenShopActivity.class);
                        } else {
                            // The field, the label, the saved preference and the panels change
                            // together, so initView and setData redraw the same mode later.
                            user_type = false;
                            tvType.setText("切换买家版");
                            SpUtils.setParam("user_type", false);
                            llBuyerLayout.setVisibility(View.GONE);
                            llSellerLayout.setVisibility(View.VISIBLE);
                            // Returns to the top so the newly shown panel starts in view.
                            svScroll.fullScroll(View.FOCUS_UP);
                        }
                    }
                } else {
                    user_type = true;
                    tvType.setText("切换卖家版");
                    llBuyerLayout.setVisibility(View.VISIBLE);
                    llSellerLayout.setVisibility(View.GONE);
                    SpUtils.setParam("user_type", true);
                    svScroll.fullScroll(View.FOCUS_UP);
                }
                break;
            case R.id.iv_setting://设置
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_personal_home:
                // Sends "is_me" as "1" in the bundle passed to HomepageActivity.
                Bundle bundle_personal = new Bundle();
                bundle_personal.putString("is_me","1");
                startActivity(HomepageActivity.class, bundle_personal);
                break;
            case R.id.rl_message:
                startActivity(MsgActivity.class);
                break;
            case R.id.ll_buyer_collect:
                //我的收藏
                startActivity(CollectionActivity.class);
                break;
            case R.id.ll_buyer_money:
                //余额明细
                startActivity(MoneyRecordActivity.class);
                break;
            case R.id.ll_buyer_integral:
                //我的积分
                startActivity(IntegralActivity.class);
                break;
            case R.id.ll_buyer_coupon:
                //我的优惠券
                startActivity(CouponActivity.class);
                break;
            // Buyer order tiles open OrderActivity with a "type" extra: 1 for ll_buyer_dzf, 2 for
            // dfh, 3 for dsh, 4 for dpl, and 0 for ll_buyer_order_more.
            case R.id.ll_buyer_dzf:
                //待支付
                intent = new Intent(getContext(), OrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_buyer_dfh:
                intent = new Intent(getContext(), OrderActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_buyer_dsh:
                intent = new Intent(getContext(), OrderActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.ll_buyer_dpl:
                intent = new Intent(getContext(), OrderActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.ll_buyer_sh:
                //售后退换货
                startActivity(AfterSaleActivity.class);
                break;
            case R.id.ll_buyer_order_more:
                //买家全部订单
                intent = new Intent(getContext(), OrderActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.miv_help://帮助中心
                startActivity(HelpActivity.class);
                break;
            // Both seller money tiles open MoneyRecordActivity with no extra, the same as the
            // buyer balance tile.
            case R.id.ll_seller_frozen://冻结余额
                startActivity(MoneyRecordActivity.class);
                break;
            case R.id.ll_seller_withdraw://可提现余额
                startActivity(MoneyRecordActivity.class);
                break;
            // Seller tiles use OrderSellActivity with the same type scheme: 1 for dzf, 2 for dfh,
            // 3 for dqr, 4 for ywc, and 0 for the all-orders tile.
            case R.id.ll_seller_dzf://卖家待支付
                intent = new Intent(getContext(), OrderSellActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_seller_dfh://卖家待发货
                intent = new Intent(getContext(), OrderSellActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_seller_dqr://卖家待确认
                intent = new Intent(getContext(), OrderSellActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.ll_seller_ywc://卖家已完成
                intent = new Intent(getContext(), OrderSellActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.ll_seller_sh://售后退换货
                startActivity(AfterSaleSellActivity.class);
                break;
            case R.id.ll_seller_order_more://卖家全部订单
                intent = new Intent(getContext(), OrderSellActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.miv_evaluate://我的评价
                startActivity(EvaluationManageActivity.class);
                break;
            case R.id.miv_information://消息
                // Its only extra is type 1. This is InformationActivity from the home module,
                // which is separate from MsgActivity behind rl_message.
                Intent intent1 = new Intent(getContext(), InformationActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.miv_market://营销分析
                startActivity(SalesAnalysisActivity.class);
                break;
            case R.id.miv_market_ranking_list://销售榜单
                startActivity(SalesRankActivity.class);
                break;

        }
    }
}
