/*
 * Binds AddressList entries into item_address rows showing consignee, phone and address. Taps on
 * the edit button, the delete button and the default checkbox go to the host's child-click
 * listener.
 */
package com.quavifen.anjigou.ui.mineModel.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.AddressList;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressList, BaseViewHolder> {


    public AddressAdapter(@Nullable List<AddressList> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressList item) {

        int is_default = item.getIs_default();
        CheckBox cb_address =  helper.getView(R.id.cb_address);
        // Only an is_default of exactly 1 checks the box, and any other value clears it, which
        // also resets a recycled row.
        cb_address.setChecked(is_default == 1);

        helper.setText(R.id.tv_consignee, item.getConsignee());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.addOnClickListener(R.id.btn_edit);
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.cb_address);

    }

}
