/*
 * Base class for Robolectric tests that drive the app's activities against a ShopServer started
 * fresh for each test. Before each test, RxJava's io scheduler is replaced by one that counts
 * pending tasks and runs them on a thread pool, so waitUntil can tell when every app request has
 * finished and the main looper has shown the result. Helpers open screens, follow started intents,
 * click, type, fetch SMS codes and log in, and every opened screen is tracked so stopServer can
 * destroy it. After each test the server, the pool and the scheduler hook are torn down, and
 * static singletons are reset.
 */
package com.quavifen.anjigou;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meiqia.core.MQManager;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Base of the job tests: a fresh stand-in server per test, and steps a user takes on the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected ShopServer server;
    /**
     * Screens are kept newest first, so they are destroyed in the reverse of the order they were
     * opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /** The app's requests (BasePresenter runs them on Schedulers.io()) not yet handed to the main thread. */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * A cached pool gives each request its own thread when needed, so concurrent requests do not
     * queue behind each other.
     */
    private final ExecutorService io = Executors.newCachedThreadPool();

    @Before
    public void startServer() throws Exception {
        // Every task scheduled on Schedulers.io() is counted before it is queued and uncounted in
        // finally, so a task that throws still brings the count back down.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> {
            // The count goes up on the scheduling thread, before execute, so waitUntil cannot see
            // zero between a task being scheduled and the task starting.
            requests.incrementAndGet();
            io.execute(() -> {
                try {
                    task.run();
                } finally {
                    requests.decrementAndGet();
                }
            });
        }));
        // another build's tests may hold the port for the length of one test: wait for it
        for (long end = System.currentTimeMillis() + 120000; server == null; Thread.sleep(100)) {
            try {
                server = new ShopServer(ShopServer.PORT);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        // let answers still on their way arrive, so none reaches the next test; then close the screens
        try {
            // With a condition that is always true, waitUntil waits only for pending requests and
            // an idle looper. If it times out and fails, the finally block still cleans up.
            waitUntil(() -> true);
        } finally {
            for (ActivityController<?> screen : screens) {
                // Screens that are already destroyed are skipped.
                if (!screen.get().isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            }
            server.stop();
            io.shutdown();
            // Null restores RxJava's default io scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
            // Activities of a finished test stay registered with the app's static bus and user info:
            // start the next test with a new bus and no user, as a fresh process would.
            reset(RxBus.class, "instance", null);
            reset(ToastUtil.class, "toast", null);
            reset(MQManager.class, "instance", null);
            // a click the test ended on leaves ButterKnife's click guard closed until a posted task runs
            reset(DebouncingOnClickListener.class, "enabled", true);
            UserComm.userInfo = null;
        }
    }

    /**
     * Sets a static field by reflection, private or not. The value must fit the field's type, for
     * example true for a boolean.
     */
    private static void reset(Class<?> owner, String staticField, Object value) throws Exception {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the main looper until every request of the app is answered and shown, and the condition
     * holds then (the server answers on another thread, and a later answer may undo an earlier one).
     * A list being reloaded may lack the row the condition reads for a moment: that counts as not yet.
     */
    protected void waitUntil(BooleanSupplier done) {
        // Each call has a ten-second limit.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // This runs the tasks posted to the main thread, including results that the io threads
            // have just handed over.
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException notYet = null;
            try {
                // The order matters: first the request count, then looper idleness, then the
                // condition. Because of short-circuiting, the condition is read only when the app
                // has settled.
                if (requests.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && done.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                // A condition that throws, such as a row missing while a list reloads, counts as
                // not yet. Only the last such failure is rethrown when time runs out.
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                if (notYet != null) {
                    throw notYet;
                }
                // When no exception is pending, the failure message includes the latest toast
                // text, to show what the app last reported.
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                // A short pause lets the io threads make progress before the next idle pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return track(Robolectric.buildActivity(screen));
    }

    private <T extends Activity> T track(ActivityController<T> screen) {
        screens.add(0, screen);
        // setup drives the screen through create, start, postCreate, resume and visible, so it is
        // ready for clicks.
        return screen.setup().get();
    }

    /** Opens the screen that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        // This takes the next started intent off the shadow's queue, so successive calls follow
        // the app's startActivity calls in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        // Building the screen from the intent gives it the same extras the app passed.
        return track(Robolectric.buildActivity(screen, intent));
    }

    protected void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // This runs only what the click posted to the main looper, not io work; server answers
        // need waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text is set directly, with no focus or key events, though text watchers still fire.
     */
    protected void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Waits for a toast with this text. */
    protected void waitToast(String text) {
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Asks for an SMS code with the screen's button: the code the stand-in sent, once the button counts down. */
    protected String smsCode(Activity screen, int sendButton, String mobile) {
        click(screen, sendButton);
        // The disabled button shows the countdown has started, so the code request has been
        // answered; only then is the code read.
        waitUntil(() -> !screen.findViewById(sendButton).isEnabled());
        return server.sms.get(mobile);
    }

    /** Logs the user in as LoginActivity does: a token the stand-in knows, kept where the app reads it. */
    protected void loginAs(String userId) {
        // For example, user 7 gets the token token7, which is added to the server's tokens object
        // and saved under the preference key token.
        String token = "token" + userId;
        server.db.getAsJsonObject("tokens").addProperty(token, userId);
        SpUtils.setParam("token", token);
    }
}
