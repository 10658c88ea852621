package com.quavifen.anjigou.util.rxbus;

/**
 * 事件回调的线程模式
 * 
 */
public enum ThreadMode {
    /**
     * 当前线程
     */
    CURRENT_THREAD,
    /**
     * 主线程
     */
    MAIN,
    /**
     * 新线程
     */
    NEW_THREAD,

}
