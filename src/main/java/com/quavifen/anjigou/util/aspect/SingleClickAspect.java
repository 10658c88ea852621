package com.quavifen.anjigou.util.aspect;

import android.view.View;

import com.quavifen.anjigou.R;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Calendar;

/**
 * 防重复点击的切面：上次点击的时间记在被点 View 的 tag（key 为 TIME_TAG）里，
 * 距上次放行超过 MIN_CLICK_DELAY 毫秒才放行这次点击。
 * 工程里没有 AspectJ 织入，这里是普通类：ShopCartFragment 里已织入的代码
 * 通过 aspectOf() 和 TIME_TAG 的访问方法用到它。
 */
public class SingleClickAspect {

    static final int MIN_CLICK_DELAY = 600;
    private static final int TIME_TAG = R.id.single_click_time;

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * 织入代码读取 TIME_TAG 用的访问方法
     */
    public static int ajc$inlineAccessFieldGet$com_quavifen_anjigou_util_aspect_SingleClickAspect$com_quavifen_anjigou_util_aspect_SingleClickAspect$TIME_TAG() {
        return TIME_TAG;
    }

    /**
     * 环绕 @SingleClick 方法：找到参数里的 View，离它上次放行的时间够久才执行原方法
     */
    public void onSingleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        if (view != null) {
            Object tag = view.getTag(TIME_TAG);
            long lastTime = tag != null ? (Long) tag : 0;
            long currTime = Calendar.getInstance().getTimeInMillis();
            if (currTime - lastTime > MIN_CLICK_DELAY) {
                view.setTag(TIME_TAG, currTime);
                joinPoint.proceed();
            }
        }
    }
}
