/*
 * Fetches the user's team list and the profit records for a given tid, passing each result
 * unchanged to a MyTeamView, or the error text to showError. Both requests send only the token
 * from App plus, for profits, tid, and hold no state between calls.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.MyProfit;
import com.quavifen.anjigou.bean.MyTeam;

import java.util.List;

/**
 * 我的佣金
 */
public class MyTeamPresenter extends BasePresenter<MyTeamView> {

    public MyTeamPresenter(MyTeamView baseView) {
        super(baseView);
    }

    /*
    *
    * 一级分销数
    * */
    public void getMyTeam() {
        // The whole list arrives in one response with no paging parameters.
        addDisposable(apiServer.getMyTeam(App.getInstance().getToken()), new BaseObserver<List<MyTeam>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<MyTeam>> response) {
                if (baseView!= null){
                    baseView.showMyTeamList(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!= null) {
                    baseView.showError(msg);
                }
            }
        });

    }

    /*
    *
    * 金额提成明细
    * */

    public void getMyProfit( int tid) {
        // tid is sent as its decimal text, so 3 is sent as "3".
        addDisposable(apiServer.getMyProfit(App.getInstance().getToken(),String.valueOf(tid)), new BaseObserver<List<MyProfit>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<MyProfit>> response) {
                if (baseView!= null){
                    baseView.showMyProfit(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!= null) {
                    baseView.showError(msg);
                }
            }
        });

    }
}
