/*
 * Callbacks driven by the bargain presenter: details arrive through getBgInfoSuccess, each paged
 * list through its show method, and closeRefresh and closeLoadMore end the loading states.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.BarginInfo;
import com.quavifen.anjigou.bean.BarginList;
import com.quavifen.anjigou.bean.BarginLog;

import java.util.ArrayList;

public interface SubPriceView extends BaseView {
    void getBgInfoSuccess(BarginInfo info);

    void showBarLogList(ArrayList<BarginLog> data);

    void closeRefresh(boolean isSucceed);

    void closeLoadMore(boolean hasMoreData);

    void showBarginList(ArrayList<BarginList> data);
}
