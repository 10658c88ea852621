/*
 * Delivers posted objects to the annotated methods of registered subscribers. post pushes into one
 * serialized PublishSubject; register walks the subscriber's class chain and, for each qualifying
 * method, subscribes a type-filtered view of that subject, collecting all of them in one
 * CompositeDisposable per subscriber. unregister disposes that group. Because the subject is a
 * PublishSubject, a subscriber receives only events posted after it registered, and registering
 * the same object again is ignored until it is unregistered.
 */
package com.quavifen.anjigou.util.rxbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：register 后，带 @Subscribe 的方法按参数类型接收 post 出来的事件
 */
public class RxBus {

    private static volatile RxBus instance;
    /**
     * Serialized so post can be called from several threads at once without breaking the subject's
     * one-event-at-a-time delivery.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * Keyed by the subscriber object itself, so its equals and hashCode decide what counts as
     * already registered; only touched inside the synchronized register and unregister.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    /**
     * Double-checked lazy creation; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public synchronized void register(Object subscriber) {
        if (subscriptions.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        Set<String> seen = new HashSet<>();
        // Walks from the concrete class up to but not including Object, so annotated methods in
        // superclasses are found too, with subclass methods seen first.
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Methods must take exactly one parameter; the seen key joins method name and
                // parameter class name, so onEvent(A) and onEvent(B) are both subscribed.
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                // 子类覆盖的方法只订阅一次，调用时仍走子类的实现
                if (subscribe == null || method.getParameterTypes().length != 1
                        || !seen.add(method.getName() + method.getParameterTypes()[0].getName())) {
                    continue;
                }
                // Lets private subscriber methods be invoked reflectively.
                method.setAccessible(true);
                // ofType filters by instance check, so a method taking a supertype also receives
                // its subclasses; the thread mode chooses where the method runs.
                disposables.add(on(bus.ofType(method.getParameterTypes()[0]), subscribe.threadMode())
                        .subscribe(event -> invoke(method, subscriber, event)));
            }
        }
        subscriptions.put(subscriber, disposables);
    }

    /**
     * For an object that was never registered, remove returns null and the call does nothing.
     */
    public synchronized void unregister(Object subscriber) {
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * CURRENT_THREAD, and any other mode, adds no observeOn, so the method runs on the thread that
     * called post.
     */
    private static <T> Observable<T> on(Observable<T> observable, ThreadMode mode) {
        switch (mode) {
            case MAIN:
                return observable.observeOn(AndroidSchedulers.mainThread());
            case NEW_THREAD:
                return observable.observeOn(Schedulers.newThread());
            default:
                return observable;
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) throws IllegalAccessException {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // Unwraps what the subscriber method threw; thrown from the subscribe lambda, which
            // has no error handler, it ends that method's subscription and goes to RxJava's global
            // error handler.
            throw new RuntimeException(e.getCause());
        }
    }
}
