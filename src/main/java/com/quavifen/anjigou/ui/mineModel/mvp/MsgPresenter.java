/*
 * Loads the user's messages page by page for the type given as tid, and marks single messages as
 * read or deletes them for a MsgsView. getMsgsList keeps page, hasMoreData and mList across calls;
 * a call with isR true restarts at page 1 and replaces the list, and a call with isR false appends
 * the next page. After a message is marked read, a RefreshEvent is posted on RxBus so other
 * subscribers can react.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.MyMessage;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgPresenter extends BasePresenter<MsgsView> {

    public MsgPresenter(MsgsView baseView) {
        super(baseView);

    }
    int page =1;
    boolean hasMoreData =true;
    List<MyMessage> mList = new ArrayList<>();
    public  void  getMsgsList(boolean isR,String tid){
        if(isR){
            page =1;
            hasMoreData =true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(10));
        map.put("token", App.getInstance().getToken());
        map.put("tid", String.valueOf(tid));
        // Pages hold 10 rows. Example: a refresh with 10 rows moves page to 2; a load-more with 3
        // rows gives 13 rows and sets hasMoreData false, after which load-more pages are not
        // appended until a refresh.
        addDisposable(apiServer.getMsgsList(map), new BaseObserver<List<MyMessage>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<MyMessage>> response) {
                if(baseView!= null){
                    if(isR){
                        baseView.closeRefresh(true);
                        mList.clear();
                    }else {
                        // The load-more end state uses hasMoreData as it was before this response.
                        baseView.closeLoadMore(hasMoreData);
                    }
                    if(hasMoreData&&!Utils.isNullOrEmpty(response.getData())){
                        mList.addAll(response.getData());
                        if(response.getData().size()<10){
                            hasMoreData =false;
                            baseView.closeLoadMore(hasMoreData);
                        }else {
                            page++;
                        }
                    }
                    // The view always gets the full accumulated list, even when this page was
                    // empty or not appended.
                    baseView.onGoodsSuccess(mList);
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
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
    public void readMessage(String mid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("mid", mid);
        addDisposable(apiServer.readMessage(map), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if(baseView!= null){
                    // The view is told first, then the event goes out on the default bus.
                    baseView.readSuceess();
                    // event code 5: a message was marked as read
                    RxBus.getDefault().post(new RefreshEvent<>(5,null));
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Read and delete failures are shown as a toast instead of through the view's
                    // showError.
                    ToastUtil.showShort(msg);
                }
            }
        });

    }

    public void delMessage(String mid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("mid", mid);
        addDisposable(apiServer.delMessage(map), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if(baseView!= null){
                    // The server's own message text is shown before the view is told the message
                    // was deleted.
                    ToastUtil.showShort(response.getMessage());
                    baseView.delSuccess();
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    ToastUtil.showShort(msg);
                }
            }
        });

    }
}
