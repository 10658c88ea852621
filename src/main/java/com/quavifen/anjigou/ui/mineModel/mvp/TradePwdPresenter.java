/*
 * Runs a two-step change of the trade password. sendCode asks for a verification code for a mobile
 * number, and changePwd sends that code with the new password entered twice. Both requests carry
 * scene 7 and the app token, and each shows a toast before calling the view on success. Errors are
 * passed to showError.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.util.AESUtil;
import com.quavifen.anjigou.util.ToastUtil;

import java.util.HashMap;

public class TradePwdPresenter extends BasePresenter<TradePwdView> {

    public TradePwdPresenter(TradePwdView view) {
        super(view);
    }

    public void sendCode(String mobile) {
        HashMap<String, String> params = new HashMap<>();
        // the mobile number is sent AES-encrypted, without line breaks
        String encryptedMobile =  AESUtil.encrypt(mobile, "YOUR_AES_KEY_16B").replaceAll("\r|\n", "");
        // changePwd sends the same scene value, 7, so keep the two in step if either one changes.
        params.put("scene", String.valueOf(7));
        params.put("mobile", encryptedMobile);
        params.put("token", App.getInstance().getToken());
        addDisposable(apiServer.sendCode(params), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    // The toast shows the server's message, not fixed text.
                    ToastUtil.showShort(baseResponse.getMessage());
                    baseView.sendCodeSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
    /**
     * password and passwordAgain are not compared here; both are sent exactly as given.
     */
    public void changePwd(String code, String password, String passwordAgain) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("code", code);
        params.put("password", password);
        params.put("repassword", passwordAgain);
        params.put("scene", "7");
        addDisposable(apiServer.edit_pass(params), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    // Unlike sendCode, this toast shows a fixed success text, not the server's
                    // message.
                    ToastUtil.showShort("设置成功");
                    baseView.onSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
