/*
 * Callbacks through which EvaluationPresenter hands evaluation lists, success messages and refresh
 * or load-more end states to the screen.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.Evaluate;

import java.util.ArrayList;

public interface EvaluationView extends BaseView {
    void showEvaluateList(ArrayList<Evaluate> list);
    void showSuccess(String msg);
    void closeRefresh(boolean isR);
    void closeLoadMore(boolean isLoadMore);
}
