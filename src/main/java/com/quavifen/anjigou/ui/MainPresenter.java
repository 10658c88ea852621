/*
 * Runs MainActivity's network calls (user info, image search, version check and QR login), each
 * through addDisposable with a BaseObserver, and hands the results back through MainView. Every
 * callback checks baseView for null before using it. getUserInfo also stores the profile in
 * UserComm and reports the outcome on RxBus. checkqrLogin and qrLogin form the scan-to-login flow,
 * whose key travels through MainActivity.onCheckLogin.
 */
package com.quavifen.anjigou.ui;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.http.RetrofitUtil;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.CheckVersion;
import com.quavifen.anjigou.bean.UserInfo;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.util.rxbus.RxBus;

import java.io.File;
import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView baseView) {
        super(baseView);
    }

    /**
     *  获取用户信息
     */
    public void getUserInfo(String token) {
        // Event code 6 is posted on both success and failure, so listeners learn the request ended
        // either way; only success updates UserComm first.
        addDisposable(apiServer.userInfo(token), new BaseObserver<UserInfo>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> model) {
                if (baseView != null) {
                    UserComm.SetUserInfo(model.getData(),true);
                    RxBus.getDefault().post(new RefreshEvent<>(6, null));
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    RxBus.getDefault().post(new RefreshEvent<>(6, null));
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * 图像搜索
     */
    public void image_search(File imgFile){
        // The file is sent as a multipart part named "img"; the returned string reaches
        // MainActivity.onImgSearchSuccess.
        addDisposable(apiServer.image_search(RetrofitUtil.filesToMultipartBodyParts(imgFile, "img")),
                new BaseObserver<String>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<String> model) {
                if (baseView!=null){
                    baseView.onImgSearchSuccess(model.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }
    public void check_version() {
        HashMap<String, String> params=new HashMap<>();
        // The request carries an empty parameter map.
        addDisposable(apiServer.check_version(params), new BaseObserver<CheckVersion>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<CheckVersion> model) {
                if (baseView!=null){
                    baseView.onCheckVersion(model.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    public void checkqrLogin(String result) {
        // The whole scanned string is sent with the current token, and the response data is cast
        // to String as the login key. Any error shows a fixed message instead of the server's.
        addDisposable(apiServer.check_qr_login(result,App.getInstance().getToken()), new BaseObserver(baseView,false) {
            @Override
            public void onSuccess(BaseResponse model) {
                if (baseView!=null){
                    String key= (String) model.getData();
                    baseView.onCheckLogin(key);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError("解析失败");
                }
            }
        });
    }
    public void qrLogin(String key) {
        HashMap<String, String> params=new HashMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("key",key);
        // Success also goes through showError, which displays the server's message.
        addDisposable(apiServer.qrLogin(params), new BaseObserver(baseView,false) {
            @Override
            public void onSuccess(BaseResponse model) {
                if (baseView!=null){
                    baseView.showError(model.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }
}
