/*
 * Callbacks AskBuyPresenter uses for the buy-request list, its refresh and load-more states, a
 * detail record, the edit-page data, and delete or submit success.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ReqBuy;
import com.quavifen.anjigou.bean.ReqBuyDetail;
import com.quavifen.anjigou.bean.ShowReqBuy;

import java.io.IOException;
import java.util.List;

public interface AskBuyView extends BaseView {

    void showReqBuyList(List<ReqBuy> mList);

    void closeRefresh(boolean success);

    void closeLoadMore(boolean hasMoreData);

    void showReqBuyDetail(ReqBuyDetail data);

    /**
     * Declared to throw IOException, which the presenter's onSuccess override for showReqBuy also
     * declares.
     */
    void showReqBuy(ShowReqBuy showReqBuy) throws IOException;

    void delSuccess();

    void submitReqBuySuccess();
}
