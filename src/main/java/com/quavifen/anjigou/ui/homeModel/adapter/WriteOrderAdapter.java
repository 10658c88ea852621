/*
 * Each store row is rebuilt from its StoreBean on every bind. Goods lines are inflated into a
 * container, the shipping and fee texts are set, and the remark field is wired so that typing
 * writes straight into the bean. The adapter keeps no state of its own; the EditText's tag carries
 * the watcher from one bind to the next.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.WriteOrder;
import com.quavifen.anjigou.widget.MineItemView;

import java.util.List;

/**
 * 填写订单：每个店铺一块，含商品、快递（子控件 miv_send_goods，由 WriteOrderActivity 弹窗选择）、
 * 运费、买家备注和店铺商品金额。备注随输入写回 StoreBean，提交时由页面读取。
 */
public class WriteOrderAdapter extends BaseQuickAdapter<WriteOrder.StoreBean, BaseViewHolder> {

    public WriteOrderAdapter(@Nullable List<WriteOrder.StoreBean> data) {
        super(R.layout.item_write_order_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteOrder.StoreBean item) {
        helper.setText(R.id.tv_store_name, item.getStore_name());

        // 商品行按数据重新填充
        LinearLayout llGoods = helper.getView(R.id.ll_goods);
        llGoods.removeAllViews();
        for (WriteOrder.StoreBean.CartList.Goods goods : item.getCartList().getGoods()) {
            // Inflated with attachToRoot false and then added explicitly, so each goods line is
            // added exactly once.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_write_order_goods, llGoods, false);
            Glide.with(mContext).load(goods.getThumb()).into((ImageView) view.findViewById(R.id.iv_thumb));
            ((TextView) view.findViewById(R.id.tv_goods_name)).setText(goods.getGoods_name());
            ((TextView) view.findViewById(R.id.tv_spec_key_name)).setText(goods.getSpec_key_name());
            ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + goods.getGoods_price());
            ((TextView) view.findViewById(R.id.tv_goods_num)).setText("x" + goods.getGoods_num());
            llGoods.addView(view);
        }

        MineItemView mivSendGoods = helper.getView(R.id.miv_send_goods);
        // A null shipping object means no courier has been chosen yet, so a hint is shown instead
        // of a name.
        if (item.getShipping_name() != null) {
            mivSendGoods.setText(item.getShipping_name().getName());
        } else {
            mivSendGoods.setHintText("请选择快递");
        }
        // Only the click is registered here; the owner's child-click listener does the choosing.
        helper.addOnClickListener(R.id.miv_send_goods);
        helper.setText(R.id.tv_shipping_price, "¥" + item.getShippingprice());
        helper.setText(R.id.tv_goods_fee, "¥" + item.getCartList().getGoods_fee());

        // 回收的行先摘掉上一次的监听，避免把备注写进别的店铺
        EditText etRemark = helper.getView(R.id.et_remark);
        if (etRemark.getTag() instanceof TextWatcher) {
            etRemark.removeTextChangedListener((TextWatcher) etRemark.getTag());
        }
        // Set while no watcher is attached, so filling the field during a bind writes nothing back
        // into any bean.
        etRemark.setText(item.getRemark());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setRemark(s.toString());
            }
        };
        etRemark.addTextChangedListener(watcher);
        // Stored in the tag so the next bind of this view can find and remove it; without that,
        // one field would feed several beans at once.
        etRemark.setTag(watcher);
    }
}
