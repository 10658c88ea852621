/*
 * Callbacks through which MainPresenter returns image-search ids, version data and QR login keys
 * to MainActivity.
 */
package com.quavifen.anjigou.ui;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.CheckVersion;

public interface MainView extends BaseView{

    void onImgSearchSuccess(String data);

    void onCheckVersion(CheckVersion data);

    void onCheckLogin(String data);
}
