package com.quavifen.anjigou.base.mvp;

import com.quavifen.anjigou.base.http.ApiServer;
import com.quavifen.anjigou.base.http.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base presenter that holds its view and every request subscription. apiServer is taken from the
 * RetrofitUtil singleton when the presenter is built, so presenters must be created after
 * App.onCreate. detachView sets baseView to null, so code in subclasses that runs later sees null.
 */
public class BasePresenter<V extends BaseView> {

    protected V baseView;
    protected ApiServer apiServer = RetrofitUtil.getInstance().getApiServer();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * 页面销毁时解除绑定并取消未完成的请求
     */
    public void detachView() {
        baseView = null;
        // clear disposes every request but leaves the composite usable, so addDisposable still
        // works after a detach.
        compositeDisposable.clear();
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Requests run on the io scheduler and results arrive on the main thread. subscribeWith
        // returns the observer itself, which is a Disposable, so it can be cleared later. The cast
        // is needed because the observer is a raw type.
        compositeDisposable.add(((Observable<Object>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
