/*
 * Drives the shipping-address screens: each public method builds a token-bearing parameter map,
 * sends one request through apiServer, registers it with addDisposable and reports the result to
 * AddressView. Only the list request keeps state between calls. The fields page, hasMoreData and
 * mList hold the paged addresses, so a refresh call should come before any load-more call. Every
 * callback checks that baseView is non-null before using it, and every failure reaches showError.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.AddressInfo;
import com.quavifen.anjigou.bean.AddressList;
import com.quavifen.anjigou.bean.AutoAddress;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.RegionList;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressPresenter extends BasePresenter<AddressView> {
    /**
     * Next page number to request. A refresh sets it to 1, and it advances only after a full page
     * of 20 arrives.
     */
    private int page;
    /**
     * Turns false once a page shorter than 20 arrives. While it is false, later non-empty pages
     * are not appended to mList.
     */
    private boolean hasMoreData;
    /**
     * All addresses loaded so far across pages. The same list object is passed to showAddressList
     * on every success.
     */
    private ArrayList<AddressList> mList = new ArrayList<>();

    public AddressPresenter(AddressView baseView) {
        super(baseView);
    }


    /**
     * 获取地址列表
     */
    public void getAddressList(boolean refresh) {
        // Paging is reset before the request is sent, so a failed refresh still leaves page at 1
        // and hasMoreData true.
        if (refresh) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("p", String.valueOf(page));
        addDisposable(apiServer.getAddressList(map), new BaseObserver<List<AddressList>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<AddressList>> response) {
                if (null != baseView) {
                    // A successful refresh replaces the list. mList is cleared even when the new
                    // page is empty, so an empty response shows an empty list.
                    if (refresh) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(true);
                    }
                    if (!Utils.isNullOrEmpty(response.getData())) {
                        if (hasMoreData) {
                            mList.addAll(response.getData());
                            // Page size is 20. Example: page 1 returns 20 items, so page becomes
                            // 2. Page 2 then returns 7, which are appended, hasMoreData turns
                            // false and page stays at 2.
                            if (response.getData().size() < 20) {
                                hasMoreData = false;
                                baseView.closeLoadMore(true);
                            } else {
                                hasMoreData = true;
                                page++;
                            }
                        }
                    }
                    // Called on every success, including when nothing was appended.
                    baseView.showAddressList(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    // The refresh or load-more indicator is closed with false, and mList is left
                    // unchanged.
                    if (refresh) {
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 新建/编辑地址
     * 如需设为默认地址，则还需要以下参数：
     * is_default=1（是否设置为默认地址）
     * address_id=1（地址Id，编辑时需要）
     * <p>
     * 传参示例:
     * act=create
     * mobile=（手机号）
     * consignee=（收货人名称）
     * province=（省级名称）
     * city=（市级名称）
     * district=（区级名称）
     * address=（详细地址）
     */
    public void addressHandle(String act, String address_id, String mobile, String consignee, String province, String city, String district, String address, boolean isDefault) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("act", act);
        // address_id must be non-null. Pass an empty string when creating so the key is left out,
        // or the id when editing.
        if (!address_id.isEmpty()) {
            map.put("address_id", address_id);
        }
        map.put("mobile", mobile);
        map.put("consignee", consignee);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        // is_default is sent only as "1". When isDefault is false the key is left out rather than
        // sent as 0.
        if (isDefault) {
            map.put("is_default", "1");
        }
        // The response body is not read. Only success is reported, through the no-argument
        // showSuccess.
        addDisposable(apiServer.addressHandle(map), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (null != baseView) {
                    baseView.showSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取地区列表,用于设置地区
     */
    public void getRegionList() {
        addDisposable(apiServer.getRegionlist(App.getInstance().getToken()), new BaseObserver<List<RegionList>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<RegionList>> response) {
                if (null != baseView) {
                    // The nested province, city and district data is flattened into six parallel
                    // lists, where names and ids share the same indexes at every level.
                    List<RegionList> rList = new ArrayList<>(response.getData());

                    ArrayList<String> province = new ArrayList<>();
                    ArrayList<List> province_city = new ArrayList<>();
                    ArrayList<List<List>> province_city_town = new ArrayList<>();

                    ArrayList<Integer> province_id = new ArrayList<>();
                    ArrayList<List> province_city_id = new ArrayList<>();
                    ArrayList<List<List>> province_city_town_id = new ArrayList<>();

                    // Example: if the first province has 3 cities, province.get(0) is its name and
                    // province_city.get(0) holds 3 city names. province_city_town.get(0).get(2)
                    // then lists the district names of its third city, and the *_id lists mirror
                    // these indexes with ids.
                    for (RegionList p : rList) {
                        province.add(p.getName());
                        province_id.add(p.getId());
                        ArrayList<String> city = new ArrayList<>();
                        ArrayList<List> town = new ArrayList<>();
                        ArrayList<Integer> city_id = new ArrayList<>();
                        ArrayList<List> town_id = new ArrayList<>();
                        for (RegionList.CityList c : p.getCitylist()) {
                            // Fresh lists are made per city so that each city's districts stay
                            // separate.
                            ArrayList<String> tempTown = new ArrayList<>();
                            ArrayList<Integer> tempTown_id = new ArrayList<>();
                            city.add(c.getName());
                            city_id.add(c.getId());


                            for (RegionList.CityList.DistrictList t : c.getDistrictlist()) {
                                tempTown.add(t.getName());
                                tempTown_id.add(t.getId());
                            }
                            town.add(tempTown);
                            town_id.add(tempTown_id);
                        }
                        province_city.add(city);
                        province_city_town.add(town);

                        province_city_id.add(city_id);
                        province_city_town_id.add(town_id);
                    }
                    // Reported through the six-argument showSuccess, which is distinct from the
                    // no-argument one used after saving an address.
                    baseView.showSuccess(province, province_city, province_city_town, province_id, province_city_id, province_city_town_id);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 根据详细地址自动识别地址数据
     */
    public void autoGetAddress(String addr) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("addr", addr);

        // The returned AutoAddress is passed to the view unchanged.
        addDisposable(apiServer.autoGetAddress(map), new BaseObserver<AutoAddress>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<AutoAddress> response) {
                if (null != baseView) {
                    baseView.showAutoAddress(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取收货地址详情
     */
    public void getAddressInfo(String address_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("address_id", address_id);
        // Loads one address by address_id and hands it straight to showAddressInfo, without
        // touching the paged list.
        addDisposable(apiServer.getAddressInfo(map), new BaseObserver<AddressInfo>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<AddressInfo> response) {
                if (null != baseView) {
                    baseView.showAddressInfo(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });


    }
}
