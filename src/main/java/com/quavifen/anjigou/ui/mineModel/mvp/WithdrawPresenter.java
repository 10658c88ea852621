/*
 * Sends a withdrawal request built from the form fields plus the app token. On success it gives
 * the server's reply message to the view through upWithdraw; on failure it passes the error text
 * to showError.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import android.text.TextUtils;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;

import java.io.IOException;
import java.util.HashMap;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    public WithdrawPresenter(WithdrawView view) {
        super(view);
    }

    public void withdraw(String typeId, String bankName, String bankCard, String password, String money, String realName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("typeid", typeId);
        // bank_name is left out when the name is null or empty, while every other field is always
        // put, even when empty.
        if (!TextUtils.isEmpty(bankName))
            params.put("bank_name", bankName);
        params.put("bank_card", bankCard);
        params.put("password", password);
        params.put("money", money);
        params.put("realname", realName);
        addDisposable(apiServer.withdraw(params), new BaseObserver<String>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) throws IOException {
                if (baseView != null) {
                    // Only the response message is passed on; the data part is never read.
                    baseView.upWithdraw(baseResponse.getMessage());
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
