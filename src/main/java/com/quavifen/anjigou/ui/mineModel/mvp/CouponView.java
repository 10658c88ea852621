/*
 * View for CouponPresenter, which receives the loaded coupon list through onSuccess.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.MyCoupon;

import java.util.List;

public interface CouponView extends BaseView {
    void onSuccess(List<MyCoupon> list);
}
