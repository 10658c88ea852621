/*
 * Defines the message type that pages post to each other through the bus. It pairs an int code
 * with an optional payload of any type.
 */
package com.quavifen.anjigou.constants;

/**
 * 页面之间传递结果的事件：what 为事件编号，obj 为携带的数据
 */
public class RefreshEvent<T> {
    /**
     * Both fields are public and mutable, and getData returns the same obj. A receiver must know
     * which payload type goes with each code before casting it.
     */
    public int what;
    public T obj;

    public RefreshEvent(int what, T obj) {
        this.what = what;
        this.obj = obj;
    }

    public T getData() {
        return obj;
    }
}
