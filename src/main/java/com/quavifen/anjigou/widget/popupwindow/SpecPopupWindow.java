/*
 * A bottom popup window for choosing a goods spec and a purchase quantity, then starting a buy or
 * add-to-cart. Picking a spec in the list only posts an item id on RxBus; the shown price, stock
 * and buttons change only when setData is called with a SpecPriceBean. The quantity buttons, the
 * keyboard-hide handler and setAllMoney share the num and priceBean fields and read priceBean
 * directly, so setData must run before they are used. The pay and cart buttons check priceBean and
 * stock, pass num and the item id to the CallBack, and then dismiss.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodsDetailBean;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.widget.LastInputEditText;
import com.quavifen.anjigou.widget.edittext.SoftKeyBoardListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor context is cast to Activity for the keyboard listener, so this window can only
 * be built from an Activity.
 */
public class SpecPopupWindow extends PopupWindow {

    private Context context;
    ImageView iv_close;
    RoundedImageView riv_thumb;
    TextView tv_price, tv_store_count, tv_sub, tv_add, tv_all_store_count, tv_all_num, tv_all_price;
    private TextView tv_goodssn;
    LastInputEditText tv_num;
    RecyclerView mRecycler;
    SpecAdapter mAdapter;
    /**
     * Quantity being bought: setData resets it to 1, the minus button keeps it at 1 or more, and
     * the plus button and keyboard handler keep it within the stock count.
     */
    int num = 1;
    /**
     * Stays null until setData is called; the click handlers check it, but the quantity handlers
     * read it without a check.
     */
    SpecPriceBean priceBean;
    CallBack callBack;
    List<SpecBean> specBeans = new ArrayList<>();
    private LinearLayout ll_pay;
    private TextView tv_btn_type1, tv_pt_one_pay_money;
    private LinearLayout ll_add_cart;
    private TextView tv_btn_type2, tv_pt_pay_money;
    private View tv_num_1, tv_num_2, ll_all;
    private String integral_type;
    private List<GoodsDetailBean.Ladder> ladder;
    public SpecPopupWindow(Context context, List<SpecBean> specBeans, String integral_type,
                           List<GoodsDetailBean.Ladder> ladder) {
        super(context);
        this.context = context;
        this.specBeans = specBeans;
        this.integral_type = integral_type;
        this.ladder = ladder;
        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        View rootView = View.inflate(context, R.layout.popupview_specification, null);
        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);

        setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);

        // A non-null background is what lets a PopupWindow close on an outside touch on older
        // Android releases, so this empty drawable goes with setOutsideTouchable.
        setBackgroundDrawable(new BitmapDrawable(null, ""));
        //设置可以点击外部popWindow消失
        setOutsideTouchable(true);

        setTouchable(true);
        setFocusable(true);

        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tv_goodssn = rootView.findViewById(R.id.tv_goodssn);
        riv_thumb = rootView.findViewById(R.id.riv_thumb);
        tv_price = rootView.findViewById(R.id.tv_price);
        tv_store_count = rootView.findViewById(R.id.tv_store_count);
        iv_close = rootView.findViewById(R.id.iv_close);
        mRecycler = rootView.findViewById(R.id.mRecycler);
        tv_sub = rootView.findViewById(R.id.tv_sub);
        tv_num = rootView.findViewById(R.id.tv_num);
        tv_add = rootView.findViewById(R.id.tv_add);
        tv_all_store_count = rootView.findViewById(R.id.tv_all_store_count);
        tv_all_num = rootView.findViewById(R.id.tv_all_num);
        tv_all_price = rootView.findViewById(R.id.tv_all_price);
        ll_pay = rootView.findViewById(R.id.ll_pay);
        tv_btn_type1 = rootView.findViewById(R.id.tv_btn_type1);
        tv_pt_one_pay_money = rootView.findViewById(R.id.tv_pt_one_pay_money);
        ll_add_cart = rootView.findViewById(R.id.ll_add_cart);
        tv_btn_type2 = rootView.findViewById(R.id.tv_btn_type2);
        tv_pt_pay_money = rootView.findViewById(R.id.tv_pt_pay_money);
        tv_num_1 = rootView.findViewById(R.id.tv_num_1);
        tv_num_2 = rootView.findViewById(R.id.tv_num_2);
        ll_all = rootView.findViewById(R.id.ll_all);

        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: no price data, then a blank item id, then a stock
                // string of exactly "0". Each check shows a toast and leaves the window open.
                if (priceBean == null) {
                    ToastUtil.showShort("请选择规格！");
                    return;
                }
                if(TextUtils.isEmpty(priceBean.getItem_id())){
                    ToastUtil.showShort("请选择规格！");
                    return;
                }
                if (priceBean.getStore_count().equals("0")){
                    ToastUtil.showShort("库存不足！");
                    return;
                }
                if (callBack != null){
                    callBack.onPayClick(num,priceBean.getItem_id());
                }
                // The window closes after a valid click even if no CallBack was set.
                dismiss();
            }
        });

        ll_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceBean == null) {
                    ToastUtil.showShort("请选择规格！");
                    return;
                }
                if(TextUtils.isEmpty(priceBean.getItem_id())){
                    ToastUtil.showShort("请选择规格！");
                    return;
                }
                // Same checks as the pay button, so both actions reject the same cases.
                if (priceBean.getStore_count().equals("0")){
                    ToastUtil.showShort("库存不足！");
                    return;
                }
                if (callBack != null){
                    callBack.onAddCartClick(num,priceBean.getItem_id());
                }
                dismiss();
            }
        });


        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setHasFixedSize(true);

        mAdapter = new SpecAdapter(specBeans);
        mRecycler.setAdapter(mAdapter);
        mAdapter.onCallback(new SpecAdapter.CallBack() {
            @Override
            public void onChecked(String itemId) {
                if (TextUtils.isEmpty(itemId)){
                    ToastUtil.showShort("请选择规格!");
                    return;
                }
                // Publishes event code 17 with the chosen item id and changes nothing here; the
                // popup updates only when setData is called again.
                RxBus.getDefault().post(new RefreshEvent<>(17, itemId));
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        SoftKeyBoardListener.setListener((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Clamps typed text to the range 1 to stock. With stock 20, typing 50 gives 20 and
                // a toast, and typing 0 gives 1. The text is then written back so the field shows
                // the clamped value.
                String text = tv_num.getText().toString().trim();
                if (!text.isEmpty()) {
                    int number = Integer.parseInt(text);
                    int store = Integer.parseInt(priceBean.getStore_count());
                    if (number > store){
                        num = store;
                        ToastUtil.showShort("库存不足");
                    }else {
                        num = Math.max(number, 1);
                    }
                } else {
                    // This branch covers empty input only; a typed 0 or a negative number is
                    // raised to 1 above.
                    num = 1;
                }
                tv_num.setText(num + "");
                tv_all_num.setText(num + "");
                setAllMoney();
            }
        });

        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button never goes below 1. At 1 it still rewrites both fields and
                // recalculates, which changes nothing.
                if (num > 1){
                    num--;
                    tv_num.setText(num+"");
                    tv_all_num.setText(num+"");
                    setAllMoney();
                }else {
                    num = 1;
                    tv_num.setText(num+"");
                    tv_all_num.setText(num+"");
                    setAllMoney();
                }
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments only while num+1 stays within stock. With stock 3 and num 3 it only
                // shows the toast, and the total is recalculated either way.
                int store = Integer.parseInt(priceBean.getStore_count());
                if (num+1 > store){
                    ToastUtil.showShort("库存不足");
                }else {
                    num++;
                    tv_num.setText(num+"");
                    tv_all_num.setText(num+"");
                }
                setAllMoney();

            }
        });
    }

    /**
     * Runs each time new price data arrives and is reused across selections. It first restores
     * default visibility and button state, because earlier calls for bargain, points or cart-id
     * data may have hidden views, and it resets the quantity to 1.
     */
    public void setData(SpecPriceBean bean) {
        priceBean = bean;

        Glide.with(context).load(priceBean.getThumb()).into(riv_thumb);
        tv_goodssn.setText("商品编号：" + bean.getGoodssn());
        ll_pay.setVisibility(View.VISIBLE);
        ll_add_cart.setVisibility(View.VISIBLE);
        tv_pt_one_pay_money.setVisibility(View.GONE);
        tv_pt_pay_money.setVisibility(View.GONE);
        tv_num_1.setVisibility(View.VISIBLE);
        tv_num_2.setVisibility(View.VISIBLE);
        ll_all.setVisibility(View.VISIBLE);
        num = 1;
        tv_num.setText(num + "");
        tv_all_num.setText(num + "");
        tv_all_store_count.setText("库存" + priceBean.getStore_count() + "件");

        // integral_type "1" picks the display by promotion type. "2" shows a points price with
        // only the exchange button. Any other value leaves the price and buttons as they were.
        if (integral_type.equals("1")){
        switch (bean.getProm_type()) {
            case "3":
            // Type "3" shares the normal display here, so the first total shown is price times 1
            // with no reduction. The "3" rule in setAllMoney applies only after the quantity
            // changes.
            default:  // 普通
                tv_price.setText(String.format("¥%.2f", priceBean.getPrice()));
                tv_store_count.setText("总库" + priceBean.getStore_count() + "件");
                tv_btn_type1.setText("立即购买");
                tv_btn_type2.setText("加入购物车");

                tv_all_price.setText(String.format("%.2f",num * priceBean.getPrice()));
                break;
            case "2":  // 团购
                tv_price.setText("团购价：" + priceBean.getProm().getPrice());
                if (priceBean.getProm().getBuylimit().equals("0")) {
                    tv_store_count.setText("");
                } else {
                    tv_store_count.setText("限量" + priceBean.getProm().getBuylimit() + "件");
                }
                tv_all_price.setText(String.format("%.2f", num * Double.parseDouble(priceBean.getProm().getPrice())));
                break;
            case "4":  // 活动价
                tv_price.setText("¥" + priceBean.getProm().getPrice());
                if (priceBean.getProm().getBuylimit().equals("0")) {
                    tv_store_count.setText("");
                } else {
                    tv_store_count.setText("限量" + priceBean.getProm().getBuylimit() + "件");
                }
                tv_all_price.setText(String.format("%.2f", num * Double.parseDouble(priceBean.getProm().getPrice())));

                break;
            // Group-buy shows two buttons with their own prices: the solo price from getPrice and
            // the group price from getPromprice.
            case "6":  // 拼团
                tv_price.setText(priceBean.getProm().getPromprice());
                if (priceBean.getProm().getBuylimit().equals("0")) {
                    tv_store_count.setText("");
                } else {
                    tv_store_count.setText("限量" + priceBean.getProm().getBuylimit() + "件");
                }
                tv_pt_one_pay_money.setVisibility(View.VISIBLE);
                tv_pt_pay_money.setVisibility(View.VISIBLE);
                tv_pt_one_pay_money.setText("¥" + priceBean.getPrice());
                tv_btn_type1.setText("单独购买");
                tv_pt_pay_money.setText("¥" + priceBean.getProm().getPromprice()); //拼团
                tv_btn_type2.setText("我要拼团");

                tv_all_price.setText(String.format("%.2f", Double.valueOf(priceBean.getProm().getPromprice()) * num));

                break;
            // Bargain mode hides the pay button and makes the quantity and total rows INVISIBLE,
            // so they still take up space, while the cart-id case below uses GONE.
            case "1":  // 砍价
                tv_price.setText("可砍至¥" + priceBean.getProm().getEndprice());
                tv_store_count.setText("原价:¥" + priceBean.getPrice());
                ll_pay.setVisibility(View.GONE);
                tv_btn_type2.setText("立即砍价");
                tv_num_1.setVisibility(View.INVISIBLE);
                tv_num_2.setVisibility(View.INVISIBLE);
                ll_all.setVisibility(View.INVISIBLE);
                break;
        }
        // With a non-zero cart id, this overrides the promotion layout: quantity, totals and the
        // pay button are removed and the remaining button reads "确认".
        if (bean.getCartid() != 0) {
            tv_num_1.setVisibility(View.GONE);
            tv_num_2.setVisibility(View.GONE);
            ll_all.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
            tv_pt_pay_money.setVisibility(View.GONE);
            tv_btn_type2.setText("确认");
        }
        }else if (integral_type.equals("2")){
            // 积分商品
            tv_price.setText(priceBean.getPrice() +"积分");
            tv_store_count.setText("总库" + priceBean.getStore_count() + "件");
            tv_btn_type2.setText("立即兑换");
            ll_pay.setVisibility(View.GONE);
            tv_num_1.setVisibility(View.INVISIBLE);
            tv_num_2.setVisibility(View.INVISIBLE);
            ll_all.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * num * price
     */
    @SuppressLint("DefaultLocale")
    private void setAllMoney() {
        // Recomputes the total from num for the current promotion type. It is called after every
        // quantity change, and priceBean must already be set.
        switch (priceBean.getProm_type()) {
            default:  // 普通，按阶梯价计算
                Double price = priceBean.getPrice();
                // Ladder tiers are checked in list order, and the last tier whose amount is at or
                // below num sets the unit price. With base 10, tiers (5 → 9) and (10 → 8), and num
                // 12, the price becomes 8 and the total is 96.00.
                for (GoodsDetailBean.Ladder tier :
                        ladder) {
                    int amount = Integer.parseInt(tier.getAmount());
                    if (num>=amount){
                        price = Double.valueOf(tier.getPrice());
                    }
                }

                tv_all_price.setText(String.format("%.2f",num * price));
                break;
            case "3":  // 满减
                // The reduction is applied once when the total reaches the condition. With price
                // 30, num 4, condition 100 and expression 20, the total is 120 minus 20, shown as
                // 100.00.
                double total = num * priceBean.getPrice();
                int manJian = Integer.parseInt(priceBean.getProm().getCondition());
                if (manJian <= total) {
                    double jian = Integer.parseInt(priceBean.getProm().getExpression());
                    total = total - jian;
                }
                tv_all_price.setText(String.format("%.2f", total));
                break;
            case "6":  // 拼团
                if (priceBean.getProm() != null) {
                    double pt_prince = num * Double.parseDouble(priceBean.getProm().getPromprice());
                    tv_all_price.setText(String.format("%.2f", pt_prince));
                    tv_pt_pay_money.setText(String.format("%.2f", pt_prince));
                }
                // The solo-buy price is refreshed even when there is no promotion data.
                tv_pt_one_pay_money.setText(String.format("¥%.2f", num * priceBean.getPrice()));
                break;
            case "2":  // 团购
            case "4":

                tv_all_price.setText(String.format("%.2f", num * Double.parseDouble(priceBean.getProm().getPrice())));
                break;
            case "1":  // 砍价
                break;
        }
    }


    /**
     * For a 2000px window this returns 1400.
     */
    @Override
    public int getMaxAvailableHeight(@NonNull View anchorView) {
        //限制PopupWindow最大高度不能超过window的70%
        return (int) (XPopupUtils.getWindowHeight(MobSDK.getContext()) * 0.7f);
    }


    /**
     * Optional; without it, valid clicks only close the window.
     */
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    public interface CallBack{
        void onPayClick(int num, String item_id);
        void onAddCartClick(int num, String item_id);
    }
}
