/*
 * Loads an account log page by page for the type given as tid, and also fetches a list of draw
 * types and one article's detail for a MoneyRecordView. The paging state in page, hasMoreData and
 * mList persists between calls: a call with isR true restarts at page 1 and replaces the list, and
 * a call with isR false appends the next page. The two other requests hold no state and only pass
 * their data to the view.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.AccountLog;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoneyRecordPresenter extends BasePresenter<MoneyRecordView> {

    public MoneyRecordPresenter(MoneyRecordView baseView) {
        super(baseView);

    }
    int page =1;
    boolean hasMoreData =true;
    List<AccountLog.Accounts> mList = new ArrayList<>();
    public  void  getAccountLogList(boolean isR,String tid){
        if(isR){
            page =1;
            hasMoreData =true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(10));
        map.put("token", App.getInstance().getToken());
        // tid is already a String, so String.valueOf only changes a null tid into the text "null".
        map.put("tid", String.valueOf(tid));
        addDisposable(apiServer.getAccountLogList(map), new BaseObserver<AccountLog>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<AccountLog> response) {
                if(baseView!= null){
                    if(isR){
                        baseView.closeRefresh(true);
                        mList.clear();
                    }else {
                        // The load-more end state is reported with hasMoreData as it was before
                        // this response.
                        baseView.closeLoadMore(hasMoreData);
                    }
                    // onGoodsSuccess gets the whole accumulated list before paging state is
                    // updated. Example: a refresh with 10 rows moves page to 2; a load-more with 4
                    // rows gives 14 rows and sets hasMoreData false. An empty page, or any page
                    // after paging stops, is not appended, but the view is still given the new
                    // response data.
                    if(hasMoreData&&!Utils.isNullOrEmpty(response.getData().getList())){
                        mList.addAll(response.getData().getList());
                        baseView.onGoodsSuccess(response.getData(),mList,tid);
                        if(response.getData().getList().size()<10){
                            hasMoreData =false;
                            baseView.closeLoadMore(hasMoreData);
                        }else {
                            page++;
                        }
                    }else {
                        baseView.onGoodsSuccess(response.getData(),mList,tid);
                    }
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // On failure, loading is hidden and whichever of refresh or load-more started
                    // this request is closed with false.
                    baseView.hideLoading();
                    if (isR){
                        baseView.closeRefresh(false);
                    }else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(msg);
                }
            }
        });

    }
    public void getDrawType() {
        addDisposable(apiServer.getDrawType(App.getInstance().getToken()), new BaseObserver<List<String>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<String>> response) {
                if(baseView!= null){
                    baseView.showDrawType(response.getData());
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getInformationDetail(String articleId) {
        addDisposable(apiServer.getInformationDetail(articleId), new BaseObserver<ArticleDetail>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<ArticleDetail> response) {
                if (baseView != null) {
                    baseView.getInformationSuccess(response.getData());
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });

    }
}
