/*
 * Exposes one shared instance and, through a static accessor, the private resource id used as the
 * tag key, so outside code can reach both without touching the fields.
 */
package com.quavifen.anjigou.util.aspect;

import com.quavifen.anjigou.R;

/**
 * 防重复点击的切面：上次点击的时间记在被点 View 的 tag（key 为 TIME_TAG）里。
 * 工程里没有 AspectJ 织入，这里是普通类：ShopCartFragment 里已织入的代码
 * 通过 aspectOf() 和 TIME_TAG 的访问方法用到它。
 */
public class SingleClickAspect {

    private static final int TIME_TAG = R.id.single_click_time;

    /**
     * Built when the class loads, so aspectOf never returns null.
     */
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
}
