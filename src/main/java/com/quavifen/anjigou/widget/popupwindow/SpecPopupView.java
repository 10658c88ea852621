/*
 * Bottom popup for choosing a product's specs, a quantity and a purchase action. onCreate looks up
 * the views and wires the spec list, whose complete selection is posted on the RxBus. setData then
 * takes a SpecPriceBean and sets price, stock, button labels and visibilities by promotion type.
 * The quantity lives in num, changed by the plus and minus buttons or typed in and read when the
 * keyboard hides. setAllMoney recomputes the total from num and priceBean; the two action rows
 * report num and the item id through CallBack and dismiss.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.widget.LastInputEditText;
import com.quavifen.anjigou.widget.edittext.SoftKeyBoardListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SpecPopupView extends BottomPopupView {
    RoundedImageView riv_thumb;
    private LinearLayout ll_pay;
    TextView tv_price, tv_store_count, tv_sub, tv_add, tv_all_store_count, tv_all_num, tv_all_price;
    ImageView iv_close;
    RecyclerView mRecycler;
    LastInputEditText tv_num;
    List<SpecBean> specBeans = new ArrayList<>();
    SpecAdapter mAdapter;
    /**
     * Quantity shared by the buttons, the keyboard handler, setAllMoney and both actions; setData
     * resets it to 1 and the minus button never takes it below 1.
     */
    int num = 1;
    Context context;
    private LinearLayout ll_add_cart;
    private TextView tv_btn_type1;
    private TextView tv_pt_one_pay_money;
    private TextView tv_btn_type2;
    private TextView tv_pt_pay_money;
    private View tv_num_1, tv_num_2, ll_all;
    private String prom_type;

    /**
     * Views are not looked up here, so setData must wait until onCreate has run.
     */
    public SpecPopupView(@NonNull Context context, List<SpecBean> specBeans) {
        super(context);
        this.context = context;
        this.specBeans = specBeans;
    }

    @Override
    protected void showSoftInput(View focusView) {
        super.showSoftInput(focusView);

    }

    @Override
    protected void dismissOrHideSoftInput() {
        super.dismissOrHideSoftInput();
    }

    /**
     * Resets num to 1 and every toggled view to its default visibility first, so each call starts
     * from the same layout, then applies the prom type branch and finally the cart-edit override.
     */
    public void setData(SpecPriceBean specPriceBean) {
        priceBean = specPriceBean;
        Glide.with(context).load(priceBean.getThumb()).into(riv_thumb);
        ll_pay.setVisibility(VISIBLE);
        ll_add_cart.setVisibility(VISIBLE);
        tv_pt_one_pay_money.setVisibility(GONE);
        tv_pt_pay_money.setVisibility(GONE);
        tv_num_1.setVisibility(VISIBLE);
        tv_num_2.setVisibility(VISIBLE);
        ll_all.setVisibility(VISIBLE);
        num = 1;
        tv_num.setText(num + "");
        tv_all_num.setText(num + "");
        // Type 1 hides the pay row, quantity rows and total; 2 and 4 use the promotion's price
        // string; 6 shows both single and group prices; any other value uses the plain price and
        // total stock.
        switch (specPriceBean.getProm_type()) {
            case "1":
                tv_price.setText("可砍至¥" + String.format("%.2f", priceBean.getProm().getEndprice()));
                tv_store_count.setText("原价:¥" + String.format("%.2f", priceBean.getPrice()));
                ll_pay.setVisibility(GONE);
                tv_btn_type2.setText("立即砍价");
                tv_num_1.setVisibility(INVISIBLE);
                tv_num_2.setVisibility(INVISIBLE);
                ll_all.setVisibility(INVISIBLE);
                break;
            case "2":
            case "4":
                // The promotion price is a string, parsed before formatting, e.g. "9.9" shows as
                // "¥9.90".
                tv_price.setText("¥" + String.format("%.2f", Double.parseDouble(priceBean.getProm().getPrice())));
                // A buy limit of "0" leaves the stock line empty; any other value is shown as the
                // limit.
                if (priceBean.getProm().getBuylimit().equals("0")) {
                    tv_store_count.setText("");
                } else {
                    tv_store_count.setText("限量" + priceBean.getProm().getBuylimit() + "件");
                }
                // num was just reset to 1, so this shows the unit price; setAllMoney recomputes it
                // for other quantities.
                tv_all_price.setText(String.format("%.2f", num * Double.parseDouble(priceBean.getProm().getPrice())));
                break;
            case "6":
                tv_pt_one_pay_money.setVisibility(VISIBLE);
                tv_pt_pay_money.setVisibility(VISIBLE);
                tv_price.setText("¥" + String.format("%.2f", priceBean.getPrice()));
                if (priceBean.getProm().getBuylimit().equals("0")) {
                    tv_store_count.setText("");
                } else {
                    tv_store_count.setText("限量" + priceBean.getProm().getBuylimit() + "件");
                }
                // Unlike tv_price, these two labels show the raw values without two-decimal
                // formatting.
                tv_pt_one_pay_money.setText("¥" + priceBean.getPrice());//单独购买
                tv_btn_type1.setText("单独购买");
                tv_pt_pay_money.setText("¥" + priceBean.getProm().getPromprice());
                tv_btn_type2.setText("我要拼团");
                //重新计算
                tv_all_price.setText(String.format("%.2f", num * priceBean.getPrice()));
                break;
            default:
                tv_price.setText("¥" + String.format("%.2f", priceBean.getPrice()));
                tv_store_count.setText("总库" + priceBean.getStore_count() + "件");
                tv_btn_type1.setText("立即购买");
                tv_btn_type2.setText("加入购物车");
                //重新计算
                tv_all_price.setText(String.format("%.2f", num * priceBean.getPrice()));
                break;
        }
        tv_all_store_count.setText("库存" + priceBean.getStore_count() + "件");
        // A nonzero cart id switches to editing an existing cart entry: quantity rows, total, pay
        // row and group price are hidden whatever the prom type set, leaving only the second
        // button, relabelled.
        if (specPriceBean.getCartid() != 0) {
            //修改规格
            tv_num_1.setVisibility(GONE);
            tv_num_2.setVisibility(GONE);
            ll_all.setVisibility(GONE);
            ll_pay.setVisibility(GONE);
            tv_pt_pay_money.setVisibility(GONE);
            tv_btn_type2.setText("确认");
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        riv_thumb = findViewById(R.id.riv_thumb);
        tv_price = findViewById(R.id.tv_price);
        tv_store_count = findViewById(R.id.tv_store_count);
        iv_close = findViewById(R.id.iv_close);
        mRecycler = findViewById(R.id.mRecycler);
        tv_sub = findViewById(R.id.tv_sub);
        tv_num = findViewById(R.id.tv_num);
        tv_add = findViewById(R.id.tv_add);
        tv_all_store_count = findViewById(R.id.tv_all_store_count);
        tv_all_num = findViewById(R.id.tv_all_num);
        tv_all_price = findViewById(R.id.tv_all_price);
        ll_pay = findViewById(R.id.ll_pay);
        tv_btn_type1 = findViewById(R.id.tv_btn_type1);
        tv_pt_one_pay_money = findViewById(R.id.tv_pt_one_pay_money);
        ll_add_cart = findViewById(R.id.ll_add_cart);
        tv_btn_type2 = findViewById(R.id.tv_btn_type2);
        tv_pt_pay_money = findViewById(R.id.tv_pt_pay_money);
        tv_num_1 = findViewById(R.id.tv_num_1);
        tv_num_2 = findViewById(R.id.tv_num_2);
        ll_all = findViewById(R.id.ll_all);
        //1.立即购买/单独购买
        ll_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setData yet, or a price bean without an item id, means the choice is
                // incomplete, so nothing is reported and the popup stays open.
                if (priceBean == null) {
                    ToastUtil.showShort("请选择规格！");
                    return;
                }
                if (TextUtils.isEmpty(priceBean.getItem_id())) {
                    ToastUtil.showShort("请选择规格！");
                    return;
                }
                // Both buttons report the current quantity and the chosen item id; the first calls
                // onPayClick, the second onAddCartClick.
                if (callBack != null) {
                    callBack.onPayClick(num, priceBean.getItem_id());
                }
                dismiss();
            }
        });
        //2.加入购物车/我要拼团
        ll_add_cart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (priceBean == null) {
                    ToastUtil.showShort("请选择规格！");
                    return;
                }
                if (TextUtils.isEmpty(priceBean.getItem_id())) {
                    ToastUtil.showShort("请选择规格！");
                    return;
                }
                if (callBack != null) {
                    callBack.onAddCartClick(num, priceBean.getItem_id());
                }
                dismiss();
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setHasFixedSize(true);
        // The adapter shares the list given to the constructor; its callback fires only once every
        // group has a selection.
        mAdapter = new SpecAdapter(specBeans);
        mRecycler.setAdapter(mAdapter);
        mAdapter.onCallback(new SpecAdapter.CallBack() {
            @Override
            public void onChecked(String itemId) {
                if (TextUtils.isEmpty(itemId)) {
                    ToastUtil.showShort("请选择规格!");
                    return;
                }
                // Posts the joined item id with event code 17; priceBean is not changed here, so
                // the shown price updates only when setData is called again.
                RxBus.getDefault().post(new RefreshEvent<>(17, itemId));
            }
        });
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The context must be an Activity, or this cast throws ClassCastException.
        SoftKeyBoardListener.setListener((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Typed quantity takes effect only when the keyboard hides: empty text falls back
                // to 1, otherwise the parsed number becomes num, and the total is recomputed.
                String numStr = tv_num.getText().toString().trim();
                if (!numStr.isEmpty()) {
                    num = Integer.parseInt(numStr);
                } else {
                    num = 1;
                }
                //重新计算
                setAllMoney();
            }
        });
        tv_sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the minus button keeps num at 1 but still rewrites both labels and the
                // total.
                if (num > 1) {
                    num--;
                    //更新数量
                    tv_num.setText(num + "");
                    tv_all_num.setText(num + "");
                    //重新计算
                    setAllMoney();
                } else {
                    num = 1;
                    //更新数量
                    tv_num.setText(num + "");
                    tv_all_num.setText(num + "");
                    //重新计算
                    setAllMoney();
                }
            }
        });
        tv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises num by one, then refreshes both quantity labels and the total.
                num++;
                //更新数量
                tv_num.setText(num + "");
                tv_all_num.setText(num + "");
                //重新计算
                setAllMoney();
            }
        });
    }

    /**
     * Does nothing until setData has supplied priceBean.
     */
    private void setAllMoney() {
        if (priceBean == null) {
            return;
        }
        // Type 1 leaves the total as it is; type 6 and any unlisted type take the default branch.
        switch (priceBean.getProm_type()) {
            case "1":
                break;
            case "2":
            case "4":
                tv_all_price.setText(String.format("%.2f", num * Double.parseDouble(priceBean.getProm().getPrice())));
                break;
            case "3":
                //满减价格
                double manPrice = num * priceBean.getPrice();
                double jianPrice;
                if (Integer.parseInt(priceBean.getProm().getCondition())
                        <= manPrice) {
                    //此时要减
                    jianPrice = manPrice - Integer.parseInt(priceBean.getProm().getExpression());
                    tv_all_price.setText(String.format("%.2f", jianPrice));
                } else {
                    tv_all_price.setText(String.format("%.2f", manPrice));
                }

                break;
            default:
                // The single-buy label gets the unformatted double, so num 2 at 19.9 shows "39.80"
                // as the total but "¥39.8" there.
                double total = num * priceBean.getPrice();
                tv_all_price.setText(String.format("%.2f", total));
                //更新单独购买价格
                tv_pt_one_pay_money.setText("¥" + total);
                break;
        }

    }

    /**
     * Price data for the current selection; null until setData, and checked by setAllMoney and
     * both action rows before use.
     */
    SpecPriceBean priceBean;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_specification;
    }

    /**
     * Optional; when unset, the action rows still check the selection and dismiss.
     */
    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onPayClick(int num, String item_id);

        void onAddCartClick(int num, String item_id);
    }


}
