/*
 * Callbacks through which MoneyRecordPresenter delivers account log pages, draw types and article
 * detail to the screen.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.AccountLog;
import com.quavifen.anjigou.bean.ArticleDetail;

import java.util.List;

public interface MoneyRecordView extends BaseView {
    void onGoodsSuccess(AccountLog accountLog, List<AccountLog.Accounts> list,String tid);
    void closeRefresh(boolean isR);
    void closeLoadMore(boolean isLoadMore);

    void showDrawType(List<String> data);


    void getInformationSuccess(ArticleDetail data);
}
