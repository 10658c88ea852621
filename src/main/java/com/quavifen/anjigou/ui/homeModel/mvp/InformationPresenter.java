/*
 * Loads a paged article list and single article details for an InformationView. getInformationList
 * keeps page, hasMoreData and mList across calls: a refresh resets them, a full page of 10
 * advances page, and a short page stops further paging. getInformationDetail uses no fields and
 * passes the fetched ArticleDetail straight to the view.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.Information;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InformationPresenter extends BasePresenter<InformationView> {
    int page = 1;
    boolean hasMoreData = true;
    List<Information> mList = new ArrayList<>();
    public InformationPresenter(InformationView view) {
        super(view);
    }

    public void getInformationList(boolean isRefresh, String keyword,String cat_id) {
        if (isRefresh) {
            page = 1;
            hasMoreData = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(10));
        // String.valueOf sends a null keyword or cat_id as the text "null" instead of leaving it
        // out.
        map.put("keyword", String.valueOf(keyword));
        map.put("cat_id", String.valueOf(cat_id));
        addDisposable(apiServer.getInformationList(map), new BaseObserver<List<Information>>(baseView, false) {

            @Override
            public void onSuccess(BaseResponse<List<Information>> response) {
                if (baseView != null) {
                    if (isRefresh) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    // Example with size 10: 10 items move page from 1 to 2 and leave the footer
                    // open, while 7 items set hasMoreData false and close it with no more data.
                    // Unlike the homepage list, a full page does not call closeLoadMore again
                    // here.
                    if (hasMoreData && !Utils.isNullOrEmpty(response.getData())) {
                        mList = response.getData();
                        if (response.getData().size() < 10) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else {
                            page++;
                        }
                    }
                    // The view gets mList. After a refresh that returned nothing, mList is the
                    // emptied list; when nothing new was taken in on a load-more, it is the list
                    // already held.
                    baseView.getListSuccess(mList);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    // Failure closes the indicator this request opened as failed and keeps page,
                    // so a retry asks for the same page.
                    baseView.hideLoading();
                    if (isRefresh) {
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(message);
                }

            }
        });
    }
    public void getInformationDetail(String id){
        // The id goes to the API directly, with no parameter map and no token.
        addDisposable(apiServer.getInformationDetail(id), new BaseObserver<ArticleDetail>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<ArticleDetail> response) {
                if (baseView != null) {
                 baseView.getInformationSuccess(response.getData());
                }

            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }

            }
        });

    }
}
