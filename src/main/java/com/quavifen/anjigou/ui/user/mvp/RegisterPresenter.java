/*
 * Backs the sign-up screen: it requests an SMS code for an AES-encrypted mobile number, submits
 * the registration form, then logs in automatically with the new account. It also fetches an
 * ArticleDetail by id for the view. Each request is wrapped in a BaseObserver through
 * addDisposable, and every callback checks baseView first. A successful login saves the token and
 * user_type and posts a RefreshEvent before notifying the view.
 */
package com.quavifen.anjigou.ui.user.mvp;

import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.util.AESUtil;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    public RegisterPresenter(RegisterView baseView) {
        super(baseView);
    }

    public void sendCode(String mobile) {
        HashMap map = new HashMap<>();
        String content = "YOUR_AES_KEY_16B";
        // The mobile is encrypted with the key above, and CR or LF characters are removed from the
        // result so the form value stays on one line.
        String tMobile = AESUtil.encrypt(mobile,content).replaceAll("\r|\n", "");
        // Registration sends scene 1 to the sendCode endpoint, while ForgetPresenter sends 3.
        map.put("scene", String.valueOf(1));
        map.put("mobile", tMobile);
        addDisposable(apiServer.sendCode(map), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (null != baseView) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    baseView.sendCodeSuccess();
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
    /**
     * All six values are sent exactly as given. Nothing here checks that password and repassword
     * match; only the server's response decides success.
     */
    public void register(String username,String mobile,String password,String repassword,String code,String tcode) {
        HashMap map = new HashMap<>();
        map.put("username", username);
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("repassword", repassword);
        map.put("code", code);
        map.put("tcode", tcode);
        addDisposable(apiServer.register(map), new BaseObserver<String>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (null != baseView) {
                    // Registration success chains into login with the mobile as username and
                    // repassword as password, so the view receives loginSuccess instead of a
                    // separate register callback.
                    login(mobile,repassword);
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
    public void login(String username,String password) {
        HashMap map = new HashMap<>();
        map.put("act","account_login");
        map.put("username", username);
        map.put("password", password);
        addDisposable(apiServer.login(map), new BaseObserver<String>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (null != baseView) {
                    SpUtils.setParam("token", baseResponse.getData());
                    // The token is saved before the event is posted, and user_type is set
                    // afterwards.
                    RxBus.getDefault().post(new RefreshEvent<>(0, null));
                    SpUtils.setParam("user_type", true);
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
    /**
     * Only the data payload of the response is passed to getInformationSuccess. This observer is
     * built with false, where every other request in this class passes true.
     */
    public void getInformationDetail(String id) {
        addDisposable(apiServer.getInformationDetail(id),
                new BaseObserver<ArticleDetail>(baseView, false) {
                    @Override
                    public void onSuccess(BaseResponse<ArticleDetail> information) {
                        if (null != baseView) {
                            baseView.getInformationSuccess(information.getData());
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
