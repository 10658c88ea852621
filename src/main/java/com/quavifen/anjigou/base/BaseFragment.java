/*
 * Fragment version of the page template. The presenter is created, arguments are read and the
 * RxBus registration made in onCreate, and these last until onDestroy. View binding covers only
 * the span from onCreateView to onDestroyView. A fragment can lose and rebuild its view several
 * times while its presenter and event subscription stay alive. Loading calls go to the host
 * activity when it implements BaseView.
 */
package com.quavifen.anjigou.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 碎片基类：加载布局、绑定控件、读取参数、创建 Presenter，并接收 RxBus 事件
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected Activity _mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity. It is kept for building intents and for
        // delegating the loading dialog.
        _mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so createPresenter and getBundleExtras must not touch bound
        // views.
        mPresenter = createPresenter();
        if (getArguments() != null) {
            getBundleExtras(getArguments());
        }
        // The subscription lives until onDestroy, so events can arrive while the view is torn down
        // and the bound fields are unbound.
        RxBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after onCreateView has bound the views, so injected fields are ready.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here matches the view's shorter lifetime; the fragment itself may stay alive
        // on the back stack.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (mPresenter != null) {
            // The detach happens in onDestroy, not onDestroyView, so requests keep running while
            // the view is being rebuilt.
            mPresenter.detachView();
        }
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initView();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
    }

    public void startActivity(Class<?> clz) {
        // Uses the host activity as the context, which is only set once onAttach has run.
        startActivity(new Intent(_mActivity, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(_mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(_mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 列表刷新时的加载提示，与 showLoading / hideLoading 相同
     */
    public void showSmallLoading() {
        // There is no separate small indicator; this shows the host's dialog.
        showLoading();
    }

    public void dismissSmallLoading() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The fragment has no dialog of its own. BaseActivity hosts show theirs; a host that does
        // not implement BaseView shows nothing.
        if (_mActivity instanceof BaseView) {
            ((BaseView) _mActivity).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (_mActivity instanceof BaseView) {
            ((BaseView) _mActivity).hideLoading();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onErrorCode(BaseResponse model) {
    }
}
