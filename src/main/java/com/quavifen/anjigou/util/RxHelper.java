package com.quavifen.anjigou.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RxHelper {

    /**
     * 倒计时 time 秒：每秒在主线程回调剩余秒数，结束时回调 onFinish
     */
    public static Disposable countdown(int time, onCountdownOnClickListener listener) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(i -> time - i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onCountdown, Throwable::printStackTrace, listener::onFinish);
    }

    public interface onCountdownOnClickListener {
        void onCountdown(long time);

        void onFinish();
    }
}
