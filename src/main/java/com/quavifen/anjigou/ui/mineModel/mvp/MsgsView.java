/*
 * Callbacks through which MsgPresenter delivers message pages, refresh and load-more end states,
 * and read or delete results to the screen.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.MyMessage;

import java.util.List;

public interface MsgsView extends BaseView {
    void onGoodsSuccess(List<MyMessage> list);
    void closeRefresh(boolean isR);
    void closeLoadMore(boolean isLoadMore);

    void readSuceess();


    void delSuccess();
}
