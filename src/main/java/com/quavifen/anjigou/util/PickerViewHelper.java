/*
 * Fills two parallel lists for a province-and-city picker from a request started in the
 * constructor. The request runs on the IO scheduler and results are applied on the main thread.
 * Entry i of options2Items holds the city names of entry i of options1Items, so both lists must
 * grow together. The getters return the live lists, so a picker opened before the reply sees them
 * empty.
 */
package com.quavifen.anjigou.util;

import android.app.Activity;

import com.contrarywind.interfaces.IPickerViewData;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.http.RetrofitUtil;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.RegionList;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 省市两级选择器的数据：创建时向服务器取地区列表（Api/regionlist），
 * 到达后 options1Items 为省，options2Items 为各省的市名；到达前两个列表都是空的。
 */
public class PickerViewHelper {

    private final List<ProvinceItem> options1Items = new ArrayList<>();
    private final List<List<String>> options2Items = new ArrayList<>();

    public PickerViewHelper(Activity activity) {
        RetrofitUtil.getInstance().getApiServer().getRegionlist(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RegionList>>>() {
                    @Override
                    public void accept(BaseResponse<List<RegionList>> response) {
                        // A null data field leaves both lists empty.
                        if (response.getData() == null) {
                            return;
                        }
                        for (RegionList province : response.getData()) {
                            options1Items.add(new ProvinceItem(province.getName()));
                            List<String> cities = new ArrayList<>();
                            // A province with no city list still gets an empty list so indices
                            // stay aligned. For example, A with two cities and B with none gives
                            // [[c1, c2], []].
                            if (province.getCitylist() != null) {
                                for (RegionList.CityList city : province.getCitylist()) {
                                    cities.add(city.getName());
                                }
                            }
                            options2Items.add(cities);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    public List<ProvinceItem> getOptions1Items() {
        // Returns the internal list itself, so it fills in place when the reply arrives.
        return options1Items;
    }

    public List<List<String>> getOptions2Items() {
        return options2Items;
    }

    /**
     * 选择器第一列的一项：省名
     */
    public static class ProvinceItem implements IPickerViewData {
        private final String name;

        ProvinceItem(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            // This is the text the picker shows for the item.
            return name;
        }
    }
}
