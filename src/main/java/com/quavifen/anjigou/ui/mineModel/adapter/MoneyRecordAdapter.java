/*
 * Shows account-balance history rows, each with a description, a change time and one amount taken
 * from either the money field or the points field.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.AccountLog;

import java.util.List;

/**
 * 账户余额明细
 */

public class MoneyRecordAdapter extends BaseQuickAdapter<AccountLog.Accounts,BaseViewHolder> {

    public MoneyRecordAdapter(@Nullable List<AccountLog.Accounts> data) {
        super(R.layout.item_view_money_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountLog.Accounts accounts) {
        holder.setText(R.id.tv_desc,accounts.getDesc());
        holder.setText(R.id.tv_change_time,accounts.getChange_time());
        // The test is an exact string match on "0.00": only that text switches the row to the
        // points value. Any other text, such as "0" or "-5.00", shows the money value.
        if(accounts.getUser_money().equals("0.00")){
            holder.setText(R.id.tv_user_money,accounts.getPay_points());
        }else {
            holder.setText(R.id.tv_user_money,accounts.getUser_money());
        }

    }
}
