/*
 * Sends an account login with act=account_login plus the username and password. On success it
 * saves the response data as the token, sets user_type to true and posts RefreshEvent(0, null)
 * before calling loginSuccess. Failures reach the view through showError, and both callbacks skip
 * work when baseView is null.
 */
package com.quavifen.anjigou.ui.user.mvp;

import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.util.rxbus.RxBus;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    public void login(String username, String password) {
        HashMap map = new HashMap<>();
        map.put("act","account_login");
        map.put("username", username);
        map.put("password", password);
        addDisposable(apiServer.login(map), new BaseObserver<String>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (null != baseView) {
                    SpUtils.setParam("token", baseResponse.getData());
                    // Both values are written before the event is posted, so subscribers see the
                    // signed-in state. The other presenters post the event between these two
                    // writes.
                    SpUtils.setParam("user_type", true);
                    RxBus.getDefault().post(new RefreshEvent<>(0, null));
                    baseView.loginSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
