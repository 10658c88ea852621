/*
 * Receives the loaded post data for editing and the notice that a submit succeeded.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ShowBusiness;

public interface PostForumView extends BaseView {
    void showBusinessSuccess(ShowBusiness data);

    void onPostSuccess();
}
