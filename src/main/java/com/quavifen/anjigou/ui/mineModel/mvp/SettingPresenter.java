/*
 * Sends account setting requests on behalf of a SettingView: picture upload, nickname change,
 * invite QR code lookup and version check. Each request is registered with addDisposable. Every
 * success or failure is forwarded to the view only while baseView is non-null.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.http.RetrofitUtil;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.CheckVersion;
import com.quavifen.anjigou.bean.InviteCode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SettingPresenter extends BasePresenter<SettingView> {
        public SettingPresenter(SettingView baseView) {
            super(baseView);
        }

    // 上传图片
    public void upPic( File file  ){
        // The upload is multipart. The token is wrapped as a RequestBody part, and RetrofitUtil
        // turns the file into a part named pic; both go to edit_basic_info.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", RetrofitUtil.convertToRequestBody(App.getInstance().getToken()));

        addDisposable(apiServer.edit_basic_info(map,  RetrofitUtil.filesToMultipartBodyParts( file, "pic")), new BaseObserver<String>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (baseView != null) {
                    baseView.onPicSuccess();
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
        // 昵称修改
        public void editNikeName( String nickName){
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("nickname",nickName);

            addDisposable(apiServer.editNikeName(map), new BaseObserver<String>(baseView, false) {
                @Override
                public void onSuccess(BaseResponse<String> response) {
                if (baseView != null) {
                    // A nickname change reports success through onPicSuccess, the same callback
                    // the picture upload uses, so the callback alone does not tell the view which
                    // update finished.
                    baseView.onPicSuccess();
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

        // 获取邀请二维码
        public void get_invite_qrcode(  ){
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            // The InviteCode from getData() is passed unchanged to onInviteSuccess.
            addDisposable(apiServer.get_invite_qrcode(map), new BaseObserver<InviteCode>(baseView, false) {
                @Override
                public void onSuccess(BaseResponse<InviteCode> inviteCodeBaseResponse) {
                    if (baseView != null) {
                        baseView.onInviteSuccess(inviteCodeBaseResponse.getData());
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
        // 检测版本号
        public void check_version( ){
            // The map stays empty, so no token is sent with the version check.
            HashMap<String, String> map = new HashMap<>();
            addDisposable(apiServer.check_version(map), new BaseObserver< CheckVersion >(baseView, true) {
                @Override
                public void onSuccess(BaseResponse<CheckVersion> response) {
                    if (baseView != null) {
                        baseView.onCheckVersion(response.getData());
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
