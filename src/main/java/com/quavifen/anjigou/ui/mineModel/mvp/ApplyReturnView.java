/*
 * Callbacks that ApplyReturnPresenter invokes, one per request it makes, on top of BaseView's
 * showError.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.ReturnApply;
import com.quavifen.anjigou.bean.SendTime;

import java.util.List;

public interface ApplyReturnView extends BaseView {
    void returnApplySuccess(ReturnApply returnApply);
    void showGoodsStatusSuccess(List<SendTime> sendTimeList);
    void showReturnMoneySuccess(List<SendTime> sendTimeList);
    void showExchangeSuccess(List<SendTime> sendTimeList);
    void showSuccess();
}
