/*
 * Binds a two-level cart list: store header rows (type 0) and the cart item rows under them (type
 * 1), each mapped to its own layout in the constructor. Header rows show the store name, a check
 * state and the tv_self label when store_type is 1; item rows show goods details and wire a
 * checkbox, a quantity field and -/+ buttons. Item handlers update the local selection model, then
 * forward each change to the ShopCartPresenter together with the store row position and the item
 * row position captured at bind time.
 */
package com.quavifen.anjigou.ui.shopModel.adapter;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Cart;
import com.quavifen.anjigou.bean.Level0BuyCar;
import com.quavifen.anjigou.bean.Level1BuyCar;
import com.quavifen.anjigou.ui.shopModel.mvp.ShopCartPresenter;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.LastInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BuyCarTwoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Rows of this type are cast to Level0BuyCar in convert; type 1 rows are cast to Level1BuyCar.
     */
    public static final int BuyCar_LEVEL_0 = 0;
    public static final int BuyCar_LEVEL_1 = 1;
    /**
     * Receives the selection and quantity requests raised by item row handlers; set once in the
     * constructor.
     */
    private ShopCartPresenter mPresenter;


    public BuyCarTwoAdapter(List<MultiItemEntity> data, ShopCartPresenter presenter) {
        super(data);
        // Registers the layout inflated for each view type; convert switches on the same
        // constants.
        addItemType(BuyCar_LEVEL_0, R.layout.item_buy_car_lv0);
        addItemType(BuyCar_LEVEL_1, R.layout.item_buy_car_lv1);

        mPresenter = presenter;

    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        // Switching on the holder's view type relies on the holder having been inflated for this
        // item's own type, so the casts below match the entity.
        switch (holder.getItemViewType()) {
            case BuyCar_LEVEL_0:
                Level0BuyCar lv0 = (Level0BuyCar) item;
                CheckBox checkBoxstore = holder.getView(R.id.cb_store);
                // Only a selected value of exactly 1 checks the box; any other value shows it
                // unchecked.
                checkBoxstore.setChecked(lv0.getStore_goods().getSelected() == 1);

                // These clicks are delivered through the adapter's child click listener rather
                // than handled here.
                holder.addOnClickListener(R.id.ll_store);
                holder.addOnClickListener(R.id.cb_store);

                holder.setText(R.id.tv_store_name, lv0.getStore_goods().getStore_name());
                holder.getView(R.id.tv_self).setVisibility(lv0.getStore_goods().getStore_type() == 1 ? View.VISIBLE : View.GONE);
                break;
            case BuyCar_LEVEL_1:
                Level1BuyCar lv1 = (Level1BuyCar) item;

                // Adapter position of the store header that owns this item, captured now and
                // reused by every handler below, so the handlers act on positions as they were
                // when this row was bound.
                int layoutPosition = getParentPosition(lv1);
                // Item row position at bind time; the checkbox handler reads the data list at this
                // index instead of using lv1 directly.
                int layoutPositionchild = holder.getLayoutPosition();
                holder.setText(R.id.tv_title, lv1.getCartList().getGoods_name());
                holder.setVisible(R.id.tv_type, !lv1.getCartList().getSpec_key_name().isEmpty());
                holder.setText(R.id.tv_spec_key_name, lv1.getCartList().getSpec_key_name());
                holder.setText(R.id.tv_price, lv1.getCartList().getMember_goods_price());

                CheckBox checkBox = holder.getView(R.id.cb);
                checkBox.setChecked(lv1.getCartList().getSelected() == 1);

                // The quantity goes into the editable field that the Done action and the -/+
                // buttons later read back.
                holder.setText(R.id.tv_num, lv1.getCartList().getGoods_num() + "");

                RoundedImageView rivIcon = holder.getView(R.id.riv_icon);
                // Glide loads the thumbnail asynchronously into the recycled image view.
                Glide.with(mContext).load(lv1.getCartList().getThumb()).into(rivIcon);


                holder.addOnClickListener(R.id.ll_item_left);
                holder.addOnClickListener(R.id.tv_collect);
                holder.addOnClickListener(R.id.tv_delete);
                holder.addOnClickListener(R.id.tv_sub);
                holder.addOnClickListener(R.id.tv_add);
                holder.addOnClickListener(R.id.tv_type);
                holder.addOnClickListener(R.id.cb);
                // Toggles the item's flag between 0 and 1, recomputes the store's flag from all
                // its items, refreshes the store row and reports the item's id. Example: a store
                // with two items, one selected; checking the other makes both 1, so the store flag
                // becomes 1.
                holder.getView(R.id.cb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<MultiItemEntity> data = getData();
                        // Shadows the outer lv1 and assumes the bind-time position still holds a
                        // Level1BuyCar.
                        Level1BuyCar lv1 = (Level1BuyCar) data.get(layoutPositionchild);

                        Cart.Store_goods.CartList cartList = lv1.getCartList();
                        int selected = cartList.getSelected();
                        if (selected == 1) {
                            cartList.setSelected(0);
                        } else {
                            cartList.setSelected(1);
                        }
                        //店铺下的商品全部选中时，店铺才视为选中
                        Level0BuyCar lv0 = (Level0BuyCar) data.get(layoutPosition);
                        List<Level1BuyCar> subItems = lv0.getSubItems();
                        // Starts true and the loop stops at the first item whose flag is not 1, so
                        // a store with no sub-items stays selected.
                        boolean isstoefull = true;
                        for (int i = 0; i < subItems.size(); i++) {
                            Level1BuyCar level1BuyCar = subItems.get(i);
                            if (level1BuyCar.getCartList().getSelected() != 1) {
                                isstoefull = false;
                                break;
                            }
                        }
                        lv0.getStore_goods().setSelected(isstoefull ? 1 : 0);

                        // Only the header row is refreshed here; the checkbox already shows its
                        // toggled state from the user's click.
                        notifyItemChanged(layoutPosition);
                        // Only this one id is sent as cart_ids; the item position comes back to
                        // the view through selectCartSuccess.
                        mPresenter.cartSelected(String.valueOf(lv1.getCartList().getId()), layoutPositionchild);
                    }
                });


                // Same view as tv_num set above; the Done action and both buttons take their
                // starting value from its current text.
                LastInputEditText edtxt = holder.getView(R.id.tv_num);
                // On the Done action, sends a quantity bounded by the cart limit: empty or "0"
                // sends 1, a value below the limit goes as typed, otherwise the limit itself is
                // sent with a stock-shortage toast. Example with limit 5: "3" sends 3, while "5"
                // or "7" sends 5.
                edtxt.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String string = edtxt.getText().toString().trim();
                        if (!string.isEmpty() && !string.equals("0")) {
                            // Integer.parseInt throws on text that is not an integer or lies
                            // outside the int range.
                            int num1 = Integer.parseInt(string);
                            if (num1 < lv1.getCartList().getCartlimit()) {
                                mPresenter.changenum(String.valueOf(lv1.getCartList().getId()), string, layoutPosition, layoutPositionchild);
                            } else {
                                ToastUtil.showShort("库存不足");
                                mPresenter.changenum(String.valueOf(lv1.getCartList().getId()), String.valueOf(lv1.getCartList().getCartlimit()), layoutPosition, layoutPositionchild);
                            }

                        } else {
                            mPresenter.changenum(String.valueOf(lv1.getCartList().getId()), "1", layoutPosition, layoutPositionchild);
                        }
                    }
                    // Returning false leaves the action unconsumed, so the editor's default Done
                    // handling still runs.
                    return false;
                });

                holder.getView(R.id.tv_sub).setOnClickListener(v -> {
                    String string = edtxt.getText().toString().trim();
                    // An empty field counts as 1; anything else that is not an integer, such as
                    // text typed without pressing Done, throws.
                    int num1 = string.isEmpty() ? 1 : Integer.parseInt(string);
                    // Never goes below 1: at 1 the same value is sent again. Example: "3" sends 2,
                    // "1" sends 1.
                    if (num1 > 1) {
                        num1--;
                    }
                    mPresenter.changenum(String.valueOf(lv1.getCartList().getId()), String.valueOf(num1), layoutPosition, layoutPositionchild);
                });
                holder.getView(R.id.tv_add).setOnClickListener(v -> {
                    String string = edtxt.getText().toString().trim();
                    int num1 = string.isEmpty() ? 1 : Integer.parseInt(string);
                    // Increments only while below the cart limit. Example with limit 5: "4" sends
                    // 5, while "5" shows the toast and sends nothing.
                    if (num1 < lv1.getCartList().getCartlimit()) {
                        num1++;
                        mPresenter.changenum(String.valueOf(lv1.getCartList().getId()), String.valueOf(num1), layoutPosition, layoutPositionchild);
                    } else {
                        ToastUtil.showShort("库存不足");
                    }
                });
                break;
        }
    }

}
