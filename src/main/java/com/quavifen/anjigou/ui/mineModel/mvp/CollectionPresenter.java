/*
 * Presenter for the user's favourites list. getMyCollection loads favourites of one type.
 * deleteCollectionAll removes the given ids or, depending on isAll, a whole type. getCollect posts
 * a single id with a fixed tid. The token comes from App on each call, and all results or errors
 * are routed to CollectionView only when baseView is not null.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.MyCollection;

import java.util.HashMap;
import java.util.List;

//我的收藏P层
public class CollectionPresenter extends BasePresenter<CollectionView> {

    public CollectionPresenter(CollectionView view){
        super(view);
    }


    //获取我的收藏
    public void getMyCollection(int type){
        // Here the token and type are passed as separate arguments rather than in a form map. The
        // int type is sent as its decimal string.
        addDisposable(apiServer.getMyCollection(App.getInstance().getToken(),String.valueOf(type)), new BaseObserver<List<MyCollection>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<MyCollection>> collectionListBaseResponse) {
                if(baseView != null){
                    baseView.showCollectionList(collectionListBaseResponse.getData());
                }
            }

            @Override
            public void onError(String e) {
                if(baseView != null){
                    baseView.showError(e);
                }
            }
        });
    }

    //删除我的收藏
    public void deleteCollectionAll(List<String> ids,String type,String isAll){
        HashMap<String, String> map = new HashMap<>();
        map.put("token",App.getInstance().getToken());
        // The id list is copied into an array because the API takes the ids as a separate array
        // argument. An empty list gives a zero-length array.
        String[] idArray = new String[ids.size()];
        ids.toArray(idArray);
        map.put("type_id",type);
        // type and isAll are forwarded unchanged under "type_id" and "is_all". Their meaning is
        // decided by the server.
        map.put("is_all",isAll);
        addDisposable(apiServer.deleteCollectionAll(map,idArray), new BaseObserver<List<MyCollection>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<MyCollection>> collectionListBaseResponse) {
                if(baseView != null){
                    baseView.deleteSuccess();
                    // After deleteSuccess, the success text ("deleted successfully") is shown
                    // through showError, the view's general message channel.
                    baseView.showError("删除成功");
                }
            }

            @Override
            public void onError(String e) {
                if(baseView != null){
                    baseView.showError(e);
                }
            }
        });
    }

    public void getCollect(String collectid){
        HashMap<String, String> map = new HashMap<>();
        // Sends the fixed tid "2" together with the given id and the token.
        map.put("tid","2");
        map.put("id",collectid);
        map.put("token",App.getInstance().getToken());
        addDisposable(apiServer.getCollect(map), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<Object> collectionListBaseResponse) {
                if(baseView != null){
                }
            }

            @Override
            public void onError(String e) {
                if(baseView != null){
                    baseView.showError(e);
                }
            }
        });
    }


}
