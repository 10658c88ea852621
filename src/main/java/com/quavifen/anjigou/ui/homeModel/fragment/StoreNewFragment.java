/*
 * Shows a store's page with a recycler view layout. newInstance stores the store id under "sid",
 * but this class reads no arguments, creates no presenter and sets nothing up in initView.
 */
package com.quavifen.anjigou.ui.homeModel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.base.mvp.BasePresenter;

/**
 * 首页商铺最新
 */
public class StoreNewFragment extends BaseFragment {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static Fragment newInstance(String sid) {
        Bundle bundle = new Bundle();
        bundle.putString("sid", sid);
        Fragment fragment = new StoreNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {

    }

}
