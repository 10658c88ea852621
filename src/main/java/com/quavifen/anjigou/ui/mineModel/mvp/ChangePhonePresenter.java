/*
 * Presenter for changing the account's mobile number. sendCode asks the server to send a
 * verification code to an encrypted number, tagged with a caller-chosen scene. changePhone then
 * submits the old code, the new number and the new code. Both calls attach the session token,
 * toast the server's message on success and then notify the view.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.util.AESUtil;
import com.quavifen.anjigou.util.ToastUtil;

import java.util.HashMap;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneView> {

    public ChangePhonePresenter(ChangePhoneView baseView) {
        super(baseView);
    }

    /**
     * The int type goes out as "scene" and is passed back unchanged to sendCodeSuccess. That lets
     * the view tell which of several code requests has just completed.
     */
    public void sendCode(String mobile, int type) {
        HashMap<String, String> map = new HashMap<>();
        String aesKey = "YOUR_AES_KEY_16B";
        // The mobile number is encrypted with AESUtil under aesKey before it leaves the device.
        String ENString = AESUtil.encrypt(mobile, aesKey);
        // The regex "\r|\n" removes every carriage return and line feed, so the encrypted value
        // goes as a single-line form field.
        ENString = ENString.replaceAll("\r|\n", "");
        map.put("scene", String.valueOf(type));
        map.put("mobile", ENString);
        map.put("token", App.getInstance().getToken());
        addDisposable(apiServer.sendCode(map), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<Object> bindingResponse) {
                if (baseView != null) {
                    ToastUtil.showShort(bindingResponse.getMessage());
                    baseView.sendCodeSuccess(type);
                }
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }

    /**
     * The two codes and the number are sent as given, next to the token. No check or
     * transformation happens here.
     */
    public void changePhone(String oldcode,String phone,String newcode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("oldcode", oldcode);
        map.put("mobile", phone);
        map.put("code", newcode);
        addDisposable(apiServer.change_mobile(map), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<Object> o) {
                if (baseView != null) {
                    ToastUtil.showShort(o.getMessage());
                    baseView.onSuccess();
                }
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }

            }
        });
    }
}
