/*
 * Callback through which SearchOrderPresenter passes the time options it fetched.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.SelectTime;

import java.util.List;

public interface SearchOrderView extends BaseView {
    void showSelectTime(List<SelectTime> list );
}
