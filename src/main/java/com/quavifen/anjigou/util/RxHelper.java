/*
 * Builds countdown timers on RxJava's interval, with ticks delivered on the main thread, plus a
 * ready-made 60-second countdown for a send-code button. The caller owns the returned Disposable
 * and must dispose it to stop early; disposing skips onFinish.
 */
package com.quavifen.anjigou.util;

import android.widget.TextView;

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

    /**
     * 获取验证码按钮：60 秒内不可再点，并显示剩余秒数
     */
    public static Disposable codeCountdown(TextView button) {
        // The button is disabled before the first tick, so no further code request can start while
        // the countdown runs.
        button.setEnabled(false);
        return countdown(60, new onCountdownOnClickListener() {
            @Override
            public void onCountdown(long time) {
                // Shows "60s" down to "0s", after which onFinish restores the button.
                button.setText(time + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("获取验证码");
            }
        });
    }

    public interface onCountdownOnClickListener {
        void onCountdown(long time);

        void onFinish();
    }
}
