/*
 * Callbacks through which the address presenter reports results: closing of refresh and load-more,
 * the paged address list, region picker data, the auto-filled address, address detail and save
 * success. Errors arrive through showError from BaseView.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.AddressInfo;
import com.quavifen.anjigou.bean.AddressList;
import com.quavifen.anjigou.bean.AutoAddress;

import java.util.ArrayList;
import java.util.List;

public interface AddressView extends BaseView {

    void closeRefresh(boolean success);

    void closeLoadMore(boolean success);

    void showAddressList(ArrayList<AddressList> list);

    /**
     * The six lists are index-aligned: the name and id at each position describe the same
     * province, city or district.
     */
    void showSuccess(ArrayList<String> province_list, ArrayList<List> province_city_list, ArrayList<List<List>> province_city_town_list,
                     ArrayList<Integer> province_list_id, ArrayList<List> province_city_list_id, ArrayList<List<List>> province_city_town_list_id);

    void showAutoAddress(AutoAddress autoAddress);

    void showAddressInfo(AddressInfo addressInfo);

    void showSuccess();

}
