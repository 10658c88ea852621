/*
 * Callbacks that OpenShopPresenter uses to deliver the company categories, the region picker lists
 * with their matching ids, and store-application success. Errors arrive through BaseView.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.CompanyCate;

import java.util.ArrayList;
import java.util.List;

public interface OpenShopView extends BaseView {

    void companyCateSuccess(List<CompanyCate> list);

    void showSccess();

    void addressSuccess(ArrayList<String> mActulOptions1Items,
                        ArrayList<List> mActulOptions2Items,
                        ArrayList<List<List>> mActulOptions3Items,
                        ArrayList<Integer> mActulOptions1Ids,
                        ArrayList<List> mActulOptions2Ids,
                        ArrayList<List<List>> mActulOptions3Ids);

}
