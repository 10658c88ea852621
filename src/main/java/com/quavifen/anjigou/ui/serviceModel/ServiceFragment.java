/*
 * Fragment that only inflates the fragment_service layout; it creates no presenter, reads no
 * arguments and sets nothing up in initView.
 */
package com.quavifen.anjigou.ui.serviceModel;

import android.os.Bundle;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.base.mvp.BasePresenter;

public class ServiceFragment extends BaseFragment {


    /**
     * Sets an empty Bundle, so the new fragment's arguments are non-null even though they hold
     * nothing.
     */
    public static ServiceFragment newInstance() {
        Bundle args = new Bundle();
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initView() {

    }
}
