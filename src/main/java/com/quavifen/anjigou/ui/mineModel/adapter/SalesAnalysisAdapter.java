/*
 * Drives an expandable sales list in which each group is a day summary (pay date, total amount,
 * count) and each child is one order with its number and amount. Groups come from mList, which
 * setNewData can replace with a full refresh. Expansion is handled by the base adapter, which
 * tells GroupVH through onExpandStatusChanged so the arrow icon flips. Taps on groups that cannot
 * expand go to an optional CallBack with the group's index, and expandable groups only log the
 * tap.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.StoreSellerList;
import com.quavifen.anjigou.bean.StoreSellerOrder;
import com.quavifen.anjigou.util.LogUtils;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class SalesAnalysisAdapter extends
        BaseExpandableRecyclerViewAdapter<StoreSellerList, StoreSellerOrder, SalesAnalysisAdapter.GroupVH, SalesAnalysisAdapter.ChildVH> {
    /**
     * Backing list for every group lookup; getGroupCount and getGroupItem read it directly, so it
     * must not be null.
     */
    private List<StoreSellerList> mList;
    CallBack callBack;
    public SalesAnalysisAdapter(List<StoreSellerList> list) {
        mList = list;
    }
    /**
     * Swaps in the new list and redraws the whole list, not single rows.
     */
    public void setNewData(List<StoreSellerList> list) {
        mList = list;
        notifyDataSetChanged();

    }
    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public StoreSellerList getGroupItem(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_view_sales_analysis_group, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_view_sales_analysis_child, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, StoreSellerList sampleGroupBean, boolean isExpand) {
        holder.nameTv.setText(sampleGroupBean.getPay_date());
        holder.price.setText("¥" + sampleGroupBean.getTotal_amount());
        holder.count.setText(sampleGroupBean.getCount());
        // The divider view is hidden only on the row at adapter position 0, so the first group has
        // no separator above it.
        if (holder.getAdapterPosition() == 0) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        // Expandable groups get a visible arrow that shows the current state; non-expandable
        // groups only get the down icon, and their visibility is left as the layout or an earlier
        // bind set it.
        if (sampleGroupBean.isExpandable()) {
            holder.foldIv.setVisibility(View.VISIBLE);
            holder.foldIv.setImageResource(isExpand ? R.drawable.ic_sales_up : R.drawable.ic_sales_down);
        } else {
            holder.foldIv.setImageResource(R.drawable.ic_sales_down);
        }
        // A new listener is set on every bind, so a recycled view always reports the group it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only non-expandable groups report clicks. The callback receives the group index.
                if (sampleGroupBean.isExpandable()) {
                    LogUtils.logd("11");
                } else {
                    LogUtils.logd("22");
                    if (callBack != null) {
                        // The index is found with indexOf, which gives the first equal entry; with
                        // two equal groups, a tap on the second reports the first one's index.
                        callBack.onCallBack(mList.indexOf(sampleGroupBean));
                    }
                }
            }
        });
    }
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    /**
     * Receives the index in mList of a tapped group that cannot expand.
     */
    public  interface  CallBack{
        void onCallBack(int i);
    }
    @Override
    public void onBindChildViewHolder(ChildVH childViewHolder, StoreSellerList storeSellerList, StoreSellerOrder sampleChildBean) {
        childViewHolder.nameTv.setText("订单号："+sampleChildBean.getOrder_sn());
        childViewHolder.priceTv.setText("¥："+sampleChildBean.getTotal_amount());
    }

    /**
     * Holds the group row views; the base adapter calls onExpandStatusChanged when the user
     * expands or folds the group.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {

        ImageView foldIv;
        TextView nameTv, price, count;
        View view;

        GroupVH(View itemView) {
            super(itemView);
            foldIv = itemView.findViewById(R.id.group_item_indicator);
            nameTv = itemView.findViewById(R.id.group_item_name);
            price = itemView.findViewById(R.id.group_item_money);
            count = itemView.findViewById(R.id.group_item_count);
            view = itemView.findViewById(R.id.v);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
            foldIv.setImageResource(isExpanding ? R.drawable.ic_sales_up : R.drawable.ic_sales_down);
        }
    }

    static class ChildVH extends RecyclerView.ViewHolder {

        TextView nameTv,priceTv;

        ChildVH(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.child_item_name);
            priceTv = itemView.findViewById(R.id.child_item_money);
        }
    }
}
