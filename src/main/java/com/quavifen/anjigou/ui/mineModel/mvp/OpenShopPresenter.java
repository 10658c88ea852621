/*
 * Submits a store-opening application and loads the region and company-category data an
 * OpenShopView needs to fill its form. storeApply wraps each text field of a StoreApply, plus the
 * current token, as a multipart part and sends the two image files as separate file parts.
 * getRegionList turns the nested province, city and district response into six index-aligned name
 * and id lists. getCompanyCate passes the category list through unchanged. Each request is
 * registered with addDisposable, every callback does nothing when baseView is null, and every
 * failure is reported through showError.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.http.RetrofitUtil;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.CompanyCate;
import com.quavifen.anjigou.bean.RegionList;
import com.quavifen.anjigou.bean.StoreApply;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class OpenShopPresenter extends BasePresenter<OpenShopView> {

    public OpenShopPresenter(OpenShopView view) {
        super(view);
    }


    /**
     * Every form field goes into one map keyed by the server's field name, and each value is
     * wrapped by RetrofitUtil.convertToRequestBody. The token is taken from the App singleton
     * rather than from the StoreApply. On success only showSccess is called, and nothing from the
     * response body is passed on.
     */
    public void storeApply(StoreApply storeApply) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("token", RetrofitUtil.convertToRequestBody(App.getInstance().getToken()));
        params.put("company_name", RetrofitUtil.convertToRequestBody(storeApply.getCompany_name()));
        params.put("province", RetrofitUtil.convertToRequestBody(storeApply.getProvince()));
        params.put("city", RetrofitUtil.convertToRequestBody(storeApply.getCity()));
        params.put("district", RetrofitUtil.convertToRequestBody(storeApply.getDistrict()));
        params.put("address", RetrofitUtil.convertToRequestBody(storeApply.getAddress()));
        params.put("company_type", RetrofitUtil.convertToRequestBody(storeApply.getCompany_type()));
        params.put("company_mobile", RetrofitUtil.convertToRequestBody(storeApply.getCompany_mobile()));
        params.put("company_scale", RetrofitUtil.convertToRequestBody(storeApply.getCompany_scale()));
        params.put("contact", RetrofitUtil.convertToRequestBody(storeApply.getContact()));
        params.put("contact_number", RetrofitUtil.convertToRequestBody(storeApply.getContact_number()));
        params.put("email", RetrofitUtil.convertToRequestBody(storeApply.getEmail()));
        params.put("business_number", RetrofitUtil.convertToRequestBody(storeApply.getBusiness_number()));
        params.put("business_scope", RetrofitUtil.convertToRequestBody(storeApply.getBusiness_scope()));
        // The two images are not put into params; they are converted to file parts named
        // "business_img" and "taxpayer_img" in the request call below.
        File file = storeApply.getBusiness_img();
        File file2 = storeApply.getTaxpayer_img();

        addDisposable(apiServer.storeApply(params, RetrofitUtil.filesToMultipartBodyParts(file, "business_img"), RetrofitUtil.filesToMultipartBodyParts(file2, "taxpayer_img")), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    baseView.showSccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Builds the parallel lists a three-level picker uses, one name list and one id list per
     * level, all aligned by index. Example: provinces A (cities A1 with districts x and y, A2 with
     * none) and B (city B1 with district z) give options1Items [A, B], options2Items [[A1, A2],
     * [B1]] and options3Items [[[x, y], []], [[z]]]. The id lists have the same shape.
     */
    public void getRegionList() {
        addDisposable(apiServer.getRegionlist(App.getInstance().getToken()), new BaseObserver<List<RegionList>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<RegionList>> baseResponse) {
                if (baseView != null) {
                    ArrayList<RegionList> list = new ArrayList<>(baseResponse.getData());
                    ArrayList<String> mActulOptions1Items = new ArrayList<>();
                    ArrayList<List> mActulOptions2Items = new ArrayList<>();
                    ArrayList<List<List>> mActulOptions3Items = new ArrayList<>();
                    ArrayList<Integer> mActulOptions1Ids = new ArrayList<>();
                    ArrayList<List> mActulOptions2Ids = new ArrayList<>();
                    ArrayList<List<List>> mActulOptions3Ids = new ArrayList<>();
                    for (RegionList bean : list) {
                        mActulOptions1Items.add(bean.getName());
                        mActulOptions1Ids.add(bean.getId());

                        // These lists gather one province's cities and, per city, its districts.
                        // They are added to the outer lists only after the city loop finishes, so
                        // outer index i still matches province i.
                        ArrayList<String> item2s = new ArrayList<>();
                        ArrayList<List> item3s = new ArrayList<>();
                        ArrayList<Integer> item2Ids = new ArrayList<>();
                        ArrayList<List> item3Ids = new ArrayList<>();
                        for (RegionList.CityList city : bean.getCitylist()) {
                            ArrayList<String> areas = new ArrayList<>();
                            ArrayList<Integer> areaIds = new ArrayList<>();
                            item2s.add(city.getName());
                            item2Ids.add(city.getId());
                            for (RegionList.CityList.DistrictList area : city.getDistrictlist()) {
                                areas.add(area.getName());
                                areaIds.add(area.getId());
                            }
                            // A city with no districts still adds an empty list, which keeps the
                            // district lists aligned with the city list.
                            item3s.add(areas);
                            item3Ids.add(areaIds);
                        }
                        mActulOptions2Items.add(item2s);
                        mActulOptions3Items.add(item3s);
                        mActulOptions2Ids.add(item2Ids);
                        mActulOptions3Ids.add(item3Ids);
                    }
                    baseView.addressSuccess(mActulOptions1Items, mActulOptions2Items, mActulOptions3Items, mActulOptions1Ids, mActulOptions2Ids, mActulOptions3Ids);

                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }


    //获取公司分类
    public void getCompanyCate() {
        // The category request sends an empty parameter map, so no token is included.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.getCompanyCate(map), new BaseObserver<List<CompanyCate>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<CompanyCate>> baseResponse) {
                if (baseView != null) {
                    baseView.companyCateSuccess(baseResponse.getData());
                }
            }

            @Override
            public void onError(String msg) {

                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
