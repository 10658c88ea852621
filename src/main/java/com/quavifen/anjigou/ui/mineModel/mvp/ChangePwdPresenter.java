/*
 * Presenter for changing the password with an SMS code. sendCode encrypts the phone number and
 * requests a code with scene "4". changePwd then submits that code, the new password typed twice
 * and the same scene "4". The scene literal is repeated in both methods, so changing one without
 * the other would make the two requests disagree. Results are toasted and then passed to
 * ChangePwdView.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.util.AESUtil;
import com.quavifen.anjigou.util.ToastUtil;

import java.util.HashMap;

public class ChangePwdPresenter extends BasePresenter<ChangePwdView> {

    public ChangePwdPresenter(ChangePwdView baseView) {
        super(baseView);
    }

    public void sendCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        String aesKey = "YOUR_AES_KEY_16B";
        // The phone number is AES-encrypted with the fixed key, and line breaks are then stripped
        // so the value is one line.
        String ENString = AESUtil.encrypt(phone, aesKey);
        ENString = ENString.replaceAll("\r|\n", "");
        // String.valueOf("4") returns "4" itself. This is the same scene value that changePwd
        // sends.
        map.put("scene", String.valueOf("4"));
        map.put("mobile", ENString);
        map.put("token", App.getInstance().getToken());
        addDisposable(apiServer.sendCode(map), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse<Object> bindingResponse) {
                if (baseView != null) {
                    ToastUtil.showShort(bindingResponse.getMessage());
                    baseView.sendCodeSuccess();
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

    public void changePwd(String code, String newpwd, String renewpwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("code", code);
        map.put("password", newpwd);
        // The presenter does not compare newpwd with renewpwd. Both go to the server exactly as
        // entered.
        map.put("repassword", renewpwd);
        map.put("scene", "4");
        addDisposable(apiServer.edit_pass(map), new BaseObserver<Object>(baseView,true) {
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
