/*
 * One callback that receives the message returned for a withdrawal.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;

public interface WithdrawView extends BaseView {
    void upWithdraw(String s);
}
