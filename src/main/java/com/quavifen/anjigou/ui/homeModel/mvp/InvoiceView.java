/*
 * Receives the invoice type data that InvoicePresenter fetches.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.InvoiceType;

public interface InvoiceView extends BaseView {
    void onSuccess(InvoiceType data);
}
