/*
 * Loads goods categories for one tab and the list of search categories, sending no token with
 * either request and toasting any error. getGoodsCategory turns the passed index into the cid it
 * sends. It hands the result back together with the original index so the view knows which tab the
 * data belongs to.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsCategory;
import com.quavifen.anjigou.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class RecommendedPresenter extends BasePresenter<RecommendedView> {
    public RecommendedPresenter(RecommendedView view) {
        super(view);
    }

    public void getGoodsCategory(int cid) {
        HashMap<String, String> map = new HashMap<>();
        // The cid sent is one above the passed value: 0 requests cid 1, and 2 requests cid 3. The
        // unshifted value goes back to the view.
        map.put("cid", String.valueOf(cid + 1));
        addDisposable(apiServer.getGoodsCategory(map), new BaseObserver<GoodsCategory>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<GoodsCategory> response) {
                if (baseView != null) {
                    baseView.showGoodsCategory(response.getData(), cid);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    ToastUtil.showShort(message);
                }

            }
        });
    }

    public void getGoodSearchCategory() {
        HashMap<String, String> map = new HashMap<>();
        // An empty map means the request carries no parameters.
        addDisposable(apiServer.getGoodSearchCategory(map), new BaseObserver<List<GoodSearchCategory>>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<List<GoodSearchCategory>> response) {
                if (baseView != null) {
                    baseView.showGoodSearchCategory(response.getData());
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    ToastUtil.showShort(message);
                }

            }
        });
    }
}
