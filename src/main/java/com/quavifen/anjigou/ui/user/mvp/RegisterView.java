/*
 * Callbacks for a sent code, a finished login and the article detail fetched by id.
 */
package com.quavifen.anjigou.ui.user.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ArticleDetail;

public interface RegisterView extends BaseView {
    void sendCodeSuccess();
    void loginSuccess();
    void getInformationSuccess(ArticleDetail detail);
}
