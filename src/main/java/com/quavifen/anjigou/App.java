/*
 * Keeps the one Application object in a static field, which is set in onCreate, so the static
 * getters work only after the platform has created the app. A lifecycle callback adds each
 * activity to a list when it is created and removes it when it is destroyed. finishOther and
 * finishAll walk that list to close pages. Login state is never cached: it is worked out from the
 * stored token on every call.
 */
package com.quavifen.anjigou;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavifen.anjigou.constants.AppConfig;
import com.quavifen.anjigou.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局上下文、登录令牌，并记录打开的页面以便统一关闭
 */
public class App extends Application {

    private static App instance;
    /**
     * Holds a strong reference to each live activity until that activity's onDestroy removes it.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only creation and destruction are tracked; the other callbacks are left empty.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has assigned instance.
        return instance.getApplicationContext();
    }

    public String getToken() {
        return (String) SpUtils.getParam(AppConfig.TAG_TOKEN, "");
    }

    public boolean isLogin() {
        // A missing token reads as the empty default, so it counts as logged out; null does too.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 关闭除指定页面外的所有页面
     */
    public void finishOther(Class<?> keep) {
        // Loops over a copy, so the tracked list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so a subclass of keep is still finished. When keep is
            // null, every activity differs and all of them are finished.
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有页面
     */
    public void finishAll() {
        // null matches no activity class, so every tracked activity gets finish().
        finishOther(null);
    }
}
