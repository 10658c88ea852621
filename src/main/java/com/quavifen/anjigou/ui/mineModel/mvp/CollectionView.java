/*
 * View for CollectionPresenter: receives the loaded favourites list and a delete-completed signal.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.MyCollection;

import java.util.List;

public interface CollectionView extends BaseView {
    void showCollectionList(List<MyCollection> list);
    void deleteSuccess();
}
