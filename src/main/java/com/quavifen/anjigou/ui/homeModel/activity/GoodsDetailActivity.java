/*
 * Shows one product as a list of typed rows and drives every purchase flow from its bottom bar.
 * The presenter loads the details, using getGoodsInfo2 when detailType is 2. showGoods then splits
 * the response into rows, and the three tabs scroll to the first row of type 1, 4 or 6. Buying,
 * adding to the cart and group buying all go through showSpec, which fetches the specs once to
 * build the spec popup and then asks for the default spec's price; later spec choices come back as
 * RxBus event 17. Confirming in the popup routes to a cart edit, a points order, a bargain, a
 * group order or a plain add-to-cart, and ktId/ktUid carry a joined group through to the order
 * page.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.AddCart;
import com.quavifen.anjigou.bean.FlashSaleList;
import com.quavifen.anjigou.bean.GoodsDetailBean;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.GoodsDetailAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.GoodsDetailPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.GoodsDetailView;
import com.quavifen.anjigou.ui.mineModel.activity.SubPriceActivity;
import com.quavifen.anjigou.ui.mineModel.entity.TabEntity;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.util.PickerViewHelper;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.popupwindow.PintuanPopupView;
import com.quavifen.anjigou.widget.popupwindow.SpecPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

/**
 * 商品详情：列表分为 商品/评价/详情 几段，底部为客服、收藏、购物车及购买按钮。
 * 购买前先选规格（SpecPopupWindow），选中的规格经 RxBus 事件 17 回来取价格。
 * 从购物车进入（cartid 不为 0）时确认规格即修改该购物车条目。
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailView {
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.messages_num)
    RoundMessageView messagesNum;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_add_cart)
    LinearLayout llAddCart;
    @BindView(R.id.tv_pt_one_pay_money)
    TextView tvPtOnePayMoney;
    @BindView(R.id.tv_btn_type1)
    TextView tvBtnType1;
    @BindView(R.id.tv_pt_pay_money)
    TextView tvPtPayMoney;
    @BindView(R.id.tv_btn_type2)
    TextView tvBtnType2;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    /**
     * Request code passed with the storage permission request that conversationWrapper makes
     * before opening the customer service chat.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    //标签对应的条目类型：商品、评价、详情
    private static final int[] TAB_TYPES = {1, 4, 6};

    /**
     * Starts as the "gid" extra and is then replaced by the gid of the loaded goodsinfo, which
     * every later request uses.
     */
    private String gid = "";
    /**
     * 0 means the screen was not opened from the cart; any other value makes the popup's confirm
     * button edit that cart entry, and it is copied onto every price result.
     */
    private int cartid;
    private int detailType;

    private GoodsDetailAdapter mAdapter;
    private List<GoodsDetailBean> mData = new ArrayList<>();
    private LinearLayoutManager manager;
    /**
     * Null until the first details response arrives; the collect click and showSpec do nothing
     * while it is null.
     */
    private GoodsDetailBean.GoodsInfo goodsInfo;
    private boolean isCollect;

    /**
     * Built once in onSpecSuccess and then only reshown, so the specs are fetched at most once per
     * screen.
     */
    private SpecPopupWindow specPopupWindow;
    /** The spec item ids whose price the popup was last asked for. */
    private String specKey;
    private PintuanPopupView pintuanPopupView;
    /**
     * Group list used both to match join clicks and to fill the group popup; each flashSaleSuccess
     * replaces it.
     */
    private ArrayList<FlashSaleList.FlashSale> fsList = new ArrayList<>();
    //参团时的团id与团长uid，开团时为空
    private String ktId = "";
    private String ktUid = "";

    private MQManager mqManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        gid = extras.getString("gid", "");
        cartid = extras.getInt("cartid", 0);
        detailType = extras.getInt("detailType", 0);
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        // The chat manager is needed by onResume for the unread badge as well as by the chat
        // button, so it is set up before any click.
        mqManager = MQManager.getInstance(this);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("商品"));
        tabEntities.add(new TabEntity("评价"));
        tabEntities.add(new TabEntity("详情"));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollToType(TAB_TYPES[position]);
            }

            @Override
            public void onTabReselect(int position) {
                scrollToType(TAB_TYPES[position]);
            }
        });

        manager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(manager);
        // The adapter shares mData, so every change made to that list must be followed by a notify
        // or setNewData call.
        mAdapter = new GoodsDetailAdapter(mData, new PickerViewHelper(this), this);
        mAdapter.setmCallBack(new GoodsDetailAdapter.CallBack() {
            @Override
            public void submit(String goodsId, String phone, String price) {
                //降价通知
                mPresenter.droppednotice(goodsId, phone, price);
            }

            @Override
            public void popUpPintuan() {
                // A new popup is built on each open, and it reads fsList as it stands at that
                // moment.
                pintuanPopupView = new PintuanPopupView(mContext, fsList);
                pintuanPopupView.setmCallBack(new PintuanPopupView.CallBack() {
                    @Override
                    public void loadMore() {
                        // Each load-more request appends to the group list, and closeLoadMore ends
                        // the popup's loading state.
                        mPresenter.getFlashSaleList(gid, "", false);
                    }

                    @Override
                    public void kaiTuan(int num) {
                        // Starting a new group clears any group that was picked earlier, so
                        // toWriteOrder sends empty kt_id and uid values.
                        ktId = "";
                        ktUid = "";
                        showSpec();
                    }

                    @Override
                    public void goAdd(int num, int is_tuan_id, int isTuan) {
                        // Here the popup passes the group's own id, unlike the row callback below,
                        // which passes the leader uid.
                        for (FlashSaleList.FlashSale flashSale : fsList) {
                            if (flashSale.getId() == is_tuan_id) {
                                joinGroup(flashSale);
                                break;
                            }
                        }
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(pintuanPopupView).show();
            }

            @Override
            public void goAdd(int kt_id, int join_state) {
                //列表里带的是团长 uid
                for (FlashSaleList.FlashSale flashSale : fsList) {
                    if (flashSale.getKt_user_id() == kt_id) {
                        joinGroup(flashSale);
                        break;
                    }
                }
            }
        });
        mRecycler.setAdapter(mAdapter);

        // Only type 2 uses the second endpoint; both responses end up in showGoods.
        if (detailType == 2) {
            mPresenter.getGoodsInfo2(gid);
        } else {
            mPresenter.getGoodsInfo(gid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter gets the lifecycle calls, and the unread count is refreshed every time the
        // screen comes back, for example after closing the chat.
        mAdapter.onResume();
        updateMsgNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdapter.onPause();
    }

    @Override
    protected void onDestroy() {
        mAdapter.onDestroyView();
        // The popup is dismissed before super.onDestroy so that its window is not left attached to
        // a finished activity.
        if (specPopupWindow != null) {
            specPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Linear search for the first row of the given type, which is pinned to the top; does nothing
     * if no such row exists, as happens before the details load.
     */
    private void scrollToType(int type) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == type) {
                manager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public void onGoodsInfo(GoodsDetailBean o) {
        showGoods(o);
    }

    @Override
    public void onGoodsInfo2(GoodsDetailBean o) {
        showGoods(o);
    }

    /**
     * 把一份详情拆成列表的各行：顶部、拼团、参数（积分商品用积分参数）、评价、店铺、图文详情
     */
    private void showGoods(GoodsDetailBean o) {
        // Each load rebuilds every row from scratch. For example, a group-buy points product
        // without a store gives the rows 1, 34, 23, 4 and 6.
        goodsInfo = o.getGoodsinfo();
        gid = goodsInfo.getGid();
        mData.clear();
        mData.add(row(o, 1));
        if ("6".equals(goodsInfo.getProm_type())) {
            mData.add(row(o, 34));
        }
        mData.add(row(o, "2".equals(goodsInfo.getIntegral_type()) ? 23 : 3));
        mData.add(row(o, 4));
        if (o.getStore() != null) {
            mData.add(row(o, 5));
        }
        mData.add(row(o, 6));
        mAdapter.setNewData(mData);

        isCollect = o.getIs_collect() == 1;
        showCollect();
        showBottom();
        if ("6".equals(goodsInfo.getProm_type())) {
            mPresenter.getFlashSaleList(gid, "", true);
        }
    }

    /**
     * Every row is a new bean that points to the same sub-objects of the response; only itemType
     * differs between rows.
     */
    private GoodsDetailBean row(GoodsDetailBean o, int itemType) {
        GoodsDetailBean bean = new GoodsDetailBean();
        bean.setItemType(itemType);
        bean.setGoodsinfo(o.getGoodsinfo());
        bean.setGoodsimage(o.getGoodsimage());
        bean.setCommentcount(o.getCommentcount());
        bean.setComment(o.getComment());
        bean.setGoods_attr(o.getGoods_attr());
        bean.setSale_attr(o.getSale_attr());
        bean.setStore(o.getStore());
        bean.setContent(o.getContent());
        return bean;
    }

    /**
     * 底部两个按钮的文字随商品类型变化，与规格弹窗一致
     */
    private void showBottom() {
        // All bottom views are reset first so that a reload never keeps the labels or visibility
        // of the previous product type.
        llPay.setVisibility(View.VISIBLE);
        tvPtOnePayMoney.setVisibility(View.GONE);
        tvPtPayMoney.setVisibility(View.GONE);
        tvBtnType1.setText("立即购买");
        tvBtnType2.setText("加入购物车");
        // Points products return early, so their prom_type is never looked at.
        if ("2".equals(goodsInfo.getIntegral_type())) {
            llPay.setVisibility(View.GONE);
            tvBtnType2.setText("立即兑换");
            return;
        }
        switch (goodsInfo.getProm_type()) {
            case "1":
                llPay.setVisibility(View.GONE);
                tvBtnType2.setText("立即砍价");
                break;
            case "6":
                // For a group buy the left button shows the normal price for a solo purchase and
                // the right one shows the prom price, when a prom exists.
                tvPtOnePayMoney.setVisibility(View.VISIBLE);
                tvPtPayMoney.setVisibility(View.VISIBLE);
                tvPtOnePayMoney.setText("¥" + goodsInfo.getPrice());
                tvBtnType1.setText("单独购买");
                if (goodsInfo.getProm() != null) {
                    tvPtPayMoney.setText("¥" + goodsInfo.getProm().getPromprice());
                }
                tvBtnType2.setText("我要拼团");
                break;
        }
    }

    private void showCollect() {
        // Both the label and the icon follow isCollect; onCollect and showGoods are the only
        // places that change it.
        tvCollect.setText(isCollect ? "已收藏" : "收藏");
        ivCollect.setImageDrawable(isCollect ? getResources().getDrawable(R.drawable.ic_collect_select_store) : getResources().getDrawable(R.drawable.ic_collect_normal_store));
    }

    @Override
    public void onCollect(boolean b) {
        // b 是切换前的收藏状态
        isCollect = !b;
        showCollect();
    }

    @OnClick({R.id.ll_collect, R.id.ll_server, R.id.ll_cart, R.id.ll_pay, R.id.ll_add_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                // The user must be logged in, and the details must be loaded so that gid is the
                // real product id.
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else if (goodsInfo != null) {
                    // The current state is sent with the request, and onCollect flips the state
                    // when the call succeeds.
                    mPresenter.getCollect(gid, isCollect);
                }
                break;
            case R.id.ll_server:
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    conversationWrapper();
                }
                break;
            case R.id.ll_cart:
                //回到首页的购物车标签
                App.getInstance().finishOther(MainActivity.class);
                RxBus.getDefault().post(new RefreshEvent<>(19, null));
                break;
            case R.id.ll_pay:
            case R.id.ll_add_cart:
                // Clearing the group ids keeps a plain purchase from being sent as a join of a
                // group picked earlier.
                ktId = "";
                ktUid = "";
                showSpec();
                break;
        }
    }

    /**
     * 打开规格弹窗：第一次先取规格，再取默认规格的价格
     */
    private void showSpec() {
        // The login check comes first, so a logged-out user is sent to login even before the
        // details have loaded.
        if (!App.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (goodsInfo == null) {
            return;
        }
        if (specPopupWindow != null) {
            specPopupWindow.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
        } else {
            mPresenter.getGoodsSpec(gid);
        }
    }

    @Override
    public void onSpecSuccess(List<SpecBean> list) {
        // A missing ladder becomes an empty list before it is handed to the popup.
        List<GoodsDetailBean.Ladder> ladder = goodsInfo.getLadder() != null ? goodsInfo.getLadder() : new ArrayList<>();
        specPopupWindow = new SpecPopupWindow(mContext, list, goodsInfo.getIntegral_type(), ladder);
        specPopupWindow.setCallBack(new SpecPopupWindow.CallBack() {
            @Override
            public void onPayClick(int num, String item_id) {
                //立即购买 / 单独购买
                toWriteOrder(num, item_id, "buy_now");
            }

            @Override
            public void onAddCartClick(int num, String item_id) {
                // The cart edit is checked first, so it wins over every product type.
                if (cartid != 0) {
                    //修改购物车里这一条的规格
                    mPresenter.cartgoodspec(gid, cartid, item_id);
                } else if ("2".equals(goodsInfo.getIntegral_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", gid);
                    bundle.putString("item_id", item_id);
                    startActivity(IntegralOrderActivity.class, bundle);
                } else if ("1".equals(goodsInfo.getProm_type())) {
                    mPresenter.barGain(gid, item_id);
                } else if ("6".equals(goodsInfo.getProm_type())) {
                    toWriteOrder(num, item_id, "pintuan");
                } else {
                    mPresenter.addCart(gid, num, item_id);
                }
            }
        });
        // 每组默认选中第一项
        StringBuilder sb = new StringBuilder();
        for (SpecBean specBean : list) {
            if (specBean.getSpec() != null && specBean.getSpec().size() > 0) {
                if (sb.length() > 0) {
                    sb.append("_");
                }
                sb.append(specBean.getSpec().get(0).getItem_id());
            }
        }
        // Storing the key lets eventBus ignore an event 17 that repeats the spec already priced.
        specKey = sb.toString();
        mPresenter.getGoodsItem(gid, specKey);
    }

    @Override
    public void onSpecPriceSuccess(SpecPriceBean specPriceBean) {
        // Ignores a price response that arrives before the popup exists.
        if (specPopupWindow == null) {
            return;
        }
        // Adds cartid to the price result that is handed to the popup.
        specPriceBean.setCartid(cartid);
        specPopupWindow.setData(specPriceBean);
        // The first price response opens the popup; later ones only refresh what it shows.
        if (!specPopupWindow.isShowing()) {
            specPopupWindow.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Builds the order page bundle; the number goes in as a string, and the group ids are added
     * only for "pintuan", which means empty values when the user starts a new group.
     */
    private void toWriteOrder(int num, String item_id, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", gid);
        bundle.putString("goods_num", String.valueOf(num));
        bundle.putString("item_id", item_id);
        bundle.putString("action", action);
        if ("pintuan".equals(action)) {
            bundle.putString("kt_id", ktId);
            bundle.putString("uid", ktUid);
        }
        startActivity(WriteOrderActivity.class, bundle);
    }

    /**
     * 参加别人的团：记下团id和团长，再选规格
     */
    private void joinGroup(FlashSaleList.FlashSale flashSale) {
        // When is_already is 1 the user is already in that group, so nothing is recorded and no
        // spec popup opens.
        if (flashSale.getIs_already() == 1) {
            ToastUtil.showShort("您已在该团中");
            return;
        }
        ktId = String.valueOf(flashSale.getId());
        ktUid = String.valueOf(flashSale.getKt_user_id());
        // The group popup is closed before the spec popup appears, so that only one is on screen.
        if (pintuanPopupView != null) {
            pintuanPopupView.dismiss();
        }
        showSpec();
    }

    @Override
    public void flashSaleSuccess(ArrayList<FlashSaleList.FlashSale> list, FlashSaleList data) {
        // Every row of type 34 is updated, and showGoods adds at most one such row.
        fsList = list;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == 34) {
                mData.get(i).setFlashSaleLists(data);
                // 拷贝一份：列表行只取前两条，而 list 还会随加载更多增长
                mData.get(i).setFsList(new ArrayList<>(list));
                mAdapter.notifyItemChanged(i);
            }
        }
        // Refreshes the group popup's list only if the popup has been opened.
        if (pintuanPopupView != null && pintuanPopupView.pinTuanAdapter != null) {
            pintuanPopupView.pinTuanAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeLoadMore(boolean isShow) {
        if (pintuanPopupView != null && pintuanPopupView.pinTuanAdapter != null) {
            if (isShow) {
                pintuanPopupView.pinTuanAdapter.loadMoreComplete();
            } else {
                pintuanPopupView.pinTuanAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onAddCart(AddCart addCart) {
        ToastUtil.showShort("加入购物车成功");
        //购物车刷新
        RxBus.getDefault().post(new RefreshEvent<>(10, null));
    }

    @Override
    public void barGainSuccess(String bar_id) {
        Bundle bundle = new Bundle();
        bundle.putString("bar_id", bar_id);
        // The bargain id from the response opens SubPriceActivity.
        startActivity(SubPriceActivity.class, bundle);
    }

    @Override
    public void onCartGoods() {
        // Once the cart entry has been changed there is nothing more to do here, so the screen
        // closes.
        ToastUtil.showShort("修改成功");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        // 17：规格弹窗里选好了一组规格，取它的价格（弹窗显示的默认规格已取过）
        if (event.what == 17 && specPopupWindow != null && specPopupWindow.isShowing() && !event.getData().equals(specKey)) {
            specKey = (String) event.getData();
            mPresenter.getGoodsItem(gid, specKey);
        }
    }

    private void conversationWrapper() {
        // If the permission is missing, the request is made and the chat does not open on this
        // tap; it opens only when the permission is already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            conversation();
        }
    }

    private void conversation() {
        // The same nickname, photo and sex map goes both to the manager and to the chat intent.
        // The callbacks are empty, so the chat opens whatever setClientInfo returns.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", UserComm.userInfo.getBasic().getNickname());
        map.put("avatar", UserComm.userInfo.getBasic().getPhoto());
        map.put("gender", UserComm.userInfo.getBasic().getSex());
        mqManager.setClientInfo(map, new OnClientInfoCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        Intent intent = new MQIntentBuilder(this).setClientInfo(map).build();
        startActivity(intent);
    }

    /**
     * 客服未读消息数
     */
    private void updateMsgNum() {
        // The badge shows the size of the unread list, and a failed call leaves the badge as it
        // was.
        mqManager.getUnreadMessages(new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> messageList) {
                messagesNum.setMessageNumber(messageList.size());
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}
