/*
 * Shows a mixed list in which each GoodsList entry becomes either a product card or a store card,
 * chosen by whether its gid is null. Product cards show a thumbnail, title, price and sales count,
 * and switch to points wording when the types value passed in is 3. Store cards show the store's
 * details above a three-column nested grid of at most three goods. Tapping the store button opens
 * StoreActivity with the sid, and tapping a goods cell opens GoodsDetailActivity with that goods'
 * gid. Titles are converted from full-width to half-width characters before display.
 */
package com.quavifen.anjigou.ui.classModel.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.StoreActivity;
import com.quavifen.anjigou.util.aspect.SingleClick;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GoodsAdapter extends MultipleItemRvAdapter<GoodsBean.GoodsList, BaseViewHolder> {
    /**
     * View type ids returned by getViewType and by each provider's viewType; the two must match
     * for a row to find its layout.
     */
    public static final int TYPE_GOODS=1;
    public static final int TYPE_STORE=2;
    /**
     * Display mode set by the constructor. Only the value 3 changes binding, switching the price
     * and sales text to points wording.
     */
    private int types = 0;

    public GoodsAdapter(@Nullable List<GoodsBean.GoodsList> data,int types) {
        super(data);
        this.types = types;
        // finishInitialize makes the base adapter call registerItemProvider. It must run after
        // super(data), and without it neither view type has a provider.
        finishInitialize();
    }
    @Override
    protected int getViewType(GoodsBean.GoodsList item) {
        // Any entry with a non-null gid is a product, even one whose gid is an empty string; every
        // other entry is drawn as a store.
        if(item.getGid()!=null){
            return TYPE_GOODS;
        }else{
            return TYPE_STORE;
        }
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new GoodsItemProvider());
        mProviderDelegate.registerProvider(new StoreItemProvider());
    }

    private class GoodsItemProvider extends BaseItemProvider {
        @Override
        public int viewType() {
            return TYPE_GOODS;
        }

        @Override
        public int layout() {
            return R.layout.item_view_home_product;
        }
        @Override
        public void convert(BaseViewHolder helper, Object data, int position) {
            GoodsBean.GoodsList item = (GoodsBean.GoodsList) data;
            TextView tv_activity = helper.getView(R.id.tv_activity);
            TextView tv_title = helper.getView(R.id.tv_title);
            // prom_name is read without a null check, so it must be non-null. The tag appears only
            // when prom_name is non-empty and is_activity is 1.
            if(!item.getProm_name().isEmpty()&&item.getIs_activity()==1){
                tv_activity.setText(item.getProm_name());
                tv_activity.setVisibility(View.VISIBLE);
                // The title gets one line while the tag shows and two lines otherwise. Both
                // branches set visibility and line count because recycled rows keep the previous
                // row's state.
                tv_title.setLines(1);
            }else{
                tv_activity.setVisibility(View.GONE);
                tv_title.setLines(2);
            }

            Glide.with(mContext).load(item.getThumb()).into((RoundedImageView) helper.getView(R.id.iv_image));
            // The activity badge depends on is_activity alone, whatever prom_name holds.
            helper.getView(R.id.iv_isActivity).setVisibility(item.getIs_activity()==1?View.VISIBLE:View.GONE);
            // A title containing the full-width 'Ａ', for example, shows as 'A' after ToDBC.
            helper.setText(R.id.tv_title, ToDBC(item.getGoods_name()));
            // types 3: points shop, prices shown in points
            if(types==3){
                helper.setText(R.id.tv_price, item.getPrice() + "积分");
                helper.setText(R.id.tv_sales_sum, "已兑" + item.getSales_sum() + "件");
            }else {
                helper.setText(R.id.tv_price,  "¥"+item.getPrice());
                helper.setText(R.id.tv_sales_sum, "已售" + item.getSales_sum() + "件");
            }

        }
    }

    class StoreItemProvider extends BaseItemProvider{
        @Override
        public int viewType() {
            return TYPE_STORE;
        }

        @Override
        public int layout() {
            return R.layout.item_view_home_product_store;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data, int position) {
            final GoodsBean.GoodsList item = (GoodsBean.GoodsList) data;
            RoundedImageView img = helper.getView(R.id.img);
            Glide.with(mContext).load(item.getStore_img()).into(img);
            helper.setText(R.id.tv_name, item.getStore_name());
            // The self tag is hidden only when store_type is empty; store_type must be non-null.
            helper.getView(R.id.tv_self).setVisibility(item.getStore_type().isEmpty()?View.GONE:View.VISIBLE);
            helper.setText(R.id.tv_addr, item.getAddr());
            helper.setText(R.id.tv_collect_count, "收藏数 "+item.getCollectcount());
            // The listener captures this row's item and is replaced on every bind, so it always
            // opens the store currently shown.
            helper.setOnClickListener(R.id.tv_go_store, new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, StoreActivity.class);
                    intent.putExtra("sid",item.getSid());
                    mContext.startActivity(intent);
                }
            });
            RecyclerView recyclerView = helper.getView(R.id.rv_item);
            // The inner grid does not take part in nested scrolling with the outer list. Its three
            // columns match the three-item cap in ClassStoreGoodsAdapter, so the goods fill a
            // single row.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            // A new inner adapter is built on every bind from this item's goods list.
            ClassStoreGoodsAdapter classStoreGoodsAdapter = new ClassStoreGoodsAdapter(item.getGoods());
            classStoreGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped goods by position in the inner adapter's data and passes
                    // its gid to the detail page.
                    String gid = ((GoodsBean.GoodsList.Goods)adapter.getData().get(position)).getGid();
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("gid",gid);
                    mContext.startActivity(intent);
                }
            });
            recyclerView.setAdapter(classStoreGoodsAdapter);
        }
    }
    /**
     * Maps full-width characters to half-width. The ideographic space U+3000 becomes an ASCII
     * space. Each char strictly between U+FF00 and U+FF5F moves down by 65248, landing in U+0021
     * to U+007E: U+FF21 (65313) minus 65248 gives 65, which is 'A'. Other characters are left
     * unchanged, and a null input throws NullPointerException at toCharArray.
     */
    public String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }
}
