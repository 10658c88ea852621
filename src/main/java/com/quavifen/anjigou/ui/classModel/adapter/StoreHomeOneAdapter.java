/*
 * Binds store recommendation entries in one of two layouts, chosen by each entry's isLeft flag:
 * the first layout for true and the other for false. Both providers bind the same fields:
 * thumbnail, goods name, remark and a price rounded to a whole number. Both also register the buy
 * button as a child click, so taps on it reach the adapter's item-child click listener rather than
 * being handled here.
 */
package com.quavifen.anjigou.ui.classModel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Store;

import java.util.List;

public class StoreHomeOneAdapter extends MultipleItemRvAdapter<Store.Recom_one, BaseViewHolder> {
    public static final int TYPE_LEFT =1;
    public static final int TYPE_RIGHT =2;

    public StoreHomeOneAdapter(@Nullable List<Store.Recom_one> data) {
        super(data);
        // finishInitialize triggers registerItemProvider; without it neither layout is registered.
        finishInitialize();
    }

    @Override
    protected int getViewType(Store.Recom_one item) {
        // The layout depends only on isLeft, never on the row's position.
        if(item.isLeft()){
            return TYPE_LEFT;
        }else{
            return TYPE_RIGHT;
        }
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LeftItemProvider());
        mProviderDelegate.registerProvider(new RightItemProvider());
    }

    private class LeftItemProvider extends BaseItemProvider {
        @Override
        public int viewType() {
            return TYPE_LEFT;
        }

        @Override
        public int layout() {
            return R.layout.item_store_home_one_3;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data, int position) {
            Store.Recom_one item = (Store.Recom_one) data;
            Glide.with(mContext)
                    .load(item.getThumb())
                    .into((ImageView) helper.getView(R.id.riv_thumb));
            helper.setText(R.id.tv_goods_name, item.getGoods_name());
            helper.setText(R.id.tv_remark, item.getRemark());
            // The price string is parsed to a float and printed with no decimals, rounding half
            // up: "19.90" shows as 20 and "12.4" as 12. A non-numeric price throws
            // NumberFormatException.
            String price = String.format("%.0f" , Float.valueOf(item.getPrice()));
            helper.setText(R.id.tv_price, price);
            // This only registers tv_buy as a child click source; whoever sets the adapter's child
            // click listener decides what the tap does.
            helper.addOnClickListener(R.id.tv_buy);
        }
    }
    private class RightItemProvider extends BaseItemProvider {
        @Override
        public int viewType() {
            return TYPE_RIGHT;
        }

        @Override
        public int layout() {
            return R.layout.item_store_home_one_3_orther;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data, int position) {
            Store.Recom_one item = (Store.Recom_one) data;
            Glide.with(mContext).load(item.getThumb()).into(((ImageView) helper.getView(R.id.riv_thumb)));
            helper.setText(R.id.tv_goods_name, item.getGoods_name());
            helper.setText(R.id.tv_remark, item.getRemark());
            // Same whole-number price rule as the first layout.
            String price = String.format("%.0f" , Float.valueOf(item.getPrice()));
            helper.setText(R.id.tv_price, price);
            helper.addOnClickListener(R.id.tv_buy);
        }
    }
}
