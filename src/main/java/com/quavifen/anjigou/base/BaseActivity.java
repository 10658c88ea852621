/*
 * Template for MVP pages. onCreate runs in a fixed order: set the layout, bind views, create the
 * presenter, read intent extras, register on RxBus, then bindView. Because of that order, views
 * and the presenter already exist when getBundleExtras and bindView run. onDestroy undoes this: it
 * unregisters, detaches the presenter, dismisses the loading dialog and unbinds the views. It also
 * implements BaseView with a lazily built progress dialog and toast errors, and adds start helpers
 * that take a Class.
 */
package com.quavifen.anjigou.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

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
 * 页面基类：加载布局、绑定控件、读取传入参数、创建 Presenter，并接收 RxBus 事件
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Binding comes before createPresenter and bindView so that injected view fields are
        // already set when those run.
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        // getBundleExtras is skipped completely when the intent carries no extras, so subclasses
        // cannot rely on it to set default values.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // Lets @Subscribe methods, including subclass overrides of eventBus, receive events; it is
        // paired with unregister in onDestroy.
        RxBus.getDefault().register(this);
        bindView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (mPresenter != null) {
            // Detaching clears the presenter's view and cancels its pending requests, so no
            // callback reaches this destroyed page through the presenter.
            mPresenter.detachView();
        }
        // Does nothing when no dialog is showing, so it can be called here without checks; this
        // keeps a dialog from outliving its window.
        hideLoading();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract P createPresenter();

    protected abstract void bindView();

    /**
     * Empty default handler, run on the main thread; subclasses override it to react to a
     * RefreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle just starts the page without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    public boolean isCanSwipeBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through onBackPressedSupport, so subclasses need to override only
        // that one method; its super call performs the default back action.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused by later calls.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        // Skipped while the page is finishing, because showing a dialog for a closing window can
        // throw.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Empty by default. BaseObserver calls it with the whole response when errcode is not a
     * success, just before onError.
     */
    @Override
    public void onErrorCode(BaseResponse model) {
    }
}
