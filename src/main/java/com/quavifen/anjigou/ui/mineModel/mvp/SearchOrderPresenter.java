/*
 * Fetches the available time-type options for the order search screen and hands them to a
 * SearchOrderView.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.SelectTime;

import java.util.HashMap;
import java.util.List;

public class SearchOrderPresenter extends BasePresenter<SearchOrderView> {
        public SearchOrderPresenter(SearchOrderView baseView) {
            super(baseView);
        }
        // 时间类型查询
        public void selectTime(){
            // The request carries an empty map with no token. On success the view receives the
            // list from getData(), and on failure showError gets the observer's message.
            HashMap<String, String> map = new HashMap<>();
            addDisposable(apiServer.selectTime(map), new BaseObserver<List<SelectTime>>(baseView, true) {
                @Override
                public void onSuccess(BaseResponse<List<SelectTime>> response) {
                    if (baseView != null) {
                        baseView.showSelectTime(response.getData());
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
