/*
 * Loads a store's evaluations page by page and sends replies to, or deletes, single evaluations,
 * reporting each result to an EvaluationView. getStoreEvaluateList keeps its paging state in page,
 * hasMoreData and mList across calls, so a refresh call (isR true) must come first; later calls
 * with isR false append the next page to the same list. Each request carries the token from App,
 * and every callback checks that the view is still set.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.Evaluate;
import com.quavifen.anjigou.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluationPresenter extends BasePresenter<EvaluationView> {
    /**
     * Page number sent as p; it stays 0 until a refresh sets it to 1, and advances only after a
     * full page of 15 rows arrives.
     */
    private int page;
    private ArrayList<Evaluate> mList = new ArrayList<>();
    private boolean hasMoreData;
    public EvaluationPresenter(EvaluationView baseView) {
        super(baseView);
    }

    public void getStoreEvaluateList(String orderSn,boolean isR) {
        // A refresh restarts paging here; the success callback also clears mList for it.
        if (isR){
            page=1;
            hasMoreData=true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("p", String.valueOf(page));
        map.put("psize",String.valueOf(15));
        // An empty orderSn leaves order_sn out of the request; orderSn must not be null, since
        // isEmpty is called on it.
        if(!orderSn.isEmpty())
            map.put("order_sn",orderSn);
        addDisposable(apiServer.getStoreEvaluateList(map), new BaseObserver<List<Evaluate>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<List<Evaluate>> response) {
                if (baseView!= null){
                    // isR is the value passed to the call that started this request.
                    if (isR) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(hasMoreData);
                    }
                    if(!Utils.isNullOrEmpty(response.getData())){
                        // While hasMoreData is false, pages from load-more calls are not appended
                        // until a refresh. Example: a refresh with 15 rows moves page to 2; a
                        // load-more with 6 rows gives 21 rows in total and stops paging. An empty
                        // page changes neither page nor hasMoreData.
                        if(hasMoreData) {
                            mList.addAll(response.getData());
                            if (response.getData().size() < 15) {
                                hasMoreData = false;
                                baseView.closeLoadMore(hasMoreData);
                            } else {
                                hasMoreData = true;
                                page++;
                            }
                        }
                    }
                    baseView.showEvaluateList(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!= null) {
                    if (isR) {
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(msg);
                }
            }
        });
    }
    public void evaluateReply(String commentId,String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("comment_id",commentId);
        map.put("content", content);
        addDisposable(apiServer.evaluateReply(map), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView!= null){
                    // String.valueOf turns the response data into the message text, whatever its
                    // type.
                    baseView.showSuccess(String.valueOf(response.getData()));
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!= null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void storeEvaluateDelete(String commentId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("comment_id",commentId);
        addDisposable(apiServer.storeEvaluateDelete(map), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView!= null){
                    baseView.showSuccess(String.valueOf(response.getData()));
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!= null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
