/*
 * Binds each cart item in a store: title, spec text, price, selected state, quantity, and a
 * thumbnail loaded by Glide. The listed child ids are registered for the item-child listener that
 * `BuyCarAdapter` sets. Quantity changes from the editor's Done action and the minus and plus
 * buttons go directly to `ShopCartPresenter.changenum`. Each call carries the item id, the new
 * quantity as a String, the store row position and the item position. `setLayoutPosition` should
 * be called before binding, since the handlers read the field when clicked.
 */
package com.quavifen.anjigou.ui.shopModel.adapter;

import android.support.annotation.Nullable;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Cart;
import com.quavifen.anjigou.ui.shopModel.mvp.ShopCartPresenter;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.LastInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BuyCarItemAdapter extends BaseQuickAdapter<Cart.Store_goods.CartList, BaseViewHolder> {

    private ShopCartPresenter mPresenter;

    /**
     * Position of the enclosing store row in the outer list. It defaults to 0 until
     * `setLayoutPosition` is called.
     */
    int layoutPosition;

    public void setLayoutPosition(int layoutPosition) {
        this.layoutPosition = layoutPosition;
    }

    public BuyCarItemAdapter(@Nullable List<Cart.Store_goods.CartList> data, ShopCartPresenter presenter) {
        super(R.layout.item_buy_car_item, data);
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, Cart.Store_goods.CartList item) {
        // Captured at bind time and used by all three quantity handlers, rather than looked up
        // again at click time.
        int mPosition = helper.getLayoutPosition();
        helper.setText(R.id.tv_title, item.getGoods_name());
        // The spec row is shown only when the spec name is non-empty.
        helper.setVisible(R.id.tv_type, !item.getSpec_key_name().isEmpty());
        helper.setText(R.id.tv_spec_key_name, item.getSpec_key_name());
        helper.setText(R.id.tv_price, item.getMember_goods_price());
        CheckBox chechbox=helper.getView(R.id.cb);
        chechbox.setChecked(item.getSelected()==1);
        helper.setText(R.id.tv_num, item.getGoods_num() + "");

        RoundedImageView mIcon = helper.getView(R.id.riv_icon);
        Glide.with(mContext)
                .load(item.getThumb())
                .into(mIcon);

        helper.addOnClickListener(R.id.ll_item_left);
        helper.addOnClickListener(R.id.tv_collect);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_sub);
        helper.addOnClickListener(R.id.tv_add);
        helper.addOnClickListener(R.id.tv_type);
        helper.addOnClickListener(R.id.cb);
        LastInputEditText lastInputEditText = helper.getView(R.id.tv_num);
        // On Done, empty input or "0" sends 1. A number below `cartlimit` is sent as typed.
        // Anything else shows a stock toast and sends the limit. For example, with a limit of 5,
        // typing 3 sends "3", while typing 5 or 8 shows the toast and sends "5".
        lastInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String numString = lastInputEditText.getText().toString().trim();
                if (!numString.isEmpty() && !numString.equals("0")) {
                    int numInput = Integer.parseInt(numString);
                    int limitNum = item.getCartlimit();
                    if (numInput < limitNum) {
                        mPresenter.changenum(String.valueOf(item.getId()), numString, layoutPosition, mPosition);
                    } else {
                        ToastUtil.showShort("库存不足");
                        mPresenter.changenum(String.valueOf(item.getId()), String.valueOf(limitNum), layoutPosition, mPosition);
                    }
                } else {
                    mPresenter.changenum(String.valueOf(item.getId()), 1 + "", layoutPosition, mPosition);
                }
            }
            // Returning false leaves the action unconsumed, so `TextView`'s default Done handling
            // still runs.
            return false;
        });
        //减
        helper.getView(R.id.tv_sub).setOnClickListener(v -> {
            String numS = lastInputEditText.getText().toString().trim();
            // An empty field counts as 1 and the quantity never goes below 1. For example, 3
            // becomes 2, while 1 stays 1 and is still sent to the presenter.
            int num = numS.isEmpty() ? 1 : Integer.parseInt(numS);
            if (num > 1) {
                num -= 1;
            }
            mPresenter.changenum(String.valueOf(item.getId()), String.valueOf(num), layoutPosition, mPosition);
        });
        //加
        helper.getView(R.id.tv_add).setOnClickListener(v -> {
            String numS = lastInputEditText.getText().toString().trim();
            int num = numS.isEmpty() ? 1 : Integer.parseInt(numS);
            // Plus sends a request only while the count is below `cartlimit`. With a limit of 5, 4
            // becomes 5 and is sent; at 5 only the toast appears and nothing is sent.
            if (num < item.getCartlimit()) {
                num += 1;
                mPresenter.changenum(String.valueOf(item.getId()), String.valueOf(num), layoutPosition, mPosition);
            } else {
                ToastUtil.showShort("库存不足");
            }
        });

    }
}
