/*
 * Serves as one expandable group for BaseExpandableRecyclerViewAdapter: a payment date with its
 * total amount and count. The adapter reads its StoreSellerOrder children through getChildCount
 * and getChildAt.
 */
package com.quavifen.anjigou.bean;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class StoreSellerList implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<StoreSellerOrder> {

    private String pay_date;
    private String total_amount;
    private String count;
    private List<StoreSellerOrder> mList;
    private boolean isOpen = false;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public List<StoreSellerOrder> getmList() {
        return mList;
    }

    public void setmList(List<StoreSellerOrder> mList) {
        this.mList = mList;
    }

    public String getPay_date() {
        return pay_date;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns 0 for a null or empty list, which in turn makes isExpandable false.
     */
    @Override
    public int getChildCount() {
        if (null == mList || mList.size() == 0) return 0;
        return mList.size();
    }

    /**
     * Returns null for positions at or past the end; with three orders, getChildAt(3) is null
     * while getChildAt(2) is the last order. It calls mList.size() directly, so mList must be set
     * first.
     */
    @Override
    public StoreSellerOrder getChildAt(int position) {
        return (mList.size() <= position) ? null : mList.get(position);
    }

    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }
}
