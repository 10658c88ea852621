/*
 * Read at runtime by RxBus.register; the only setting it carries is the thread the method is
 * called on.
 */
package com.quavifen.anjigou.util.rxbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记接收 RxBus 事件的方法，参数类型即订阅的事件类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * By default no thread switch happens: the method runs on whichever thread posted the event.
     */
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
