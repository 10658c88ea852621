/*
 * Drives logging in, registering and resetting a forgotten password through their screens against
 * the test server, then checks the saved token, the login state and the server rows. Events is
 * registered on RxBus during logIn to record the what of each RefreshEvent posted.
 */
package com.quavifen.anjigou.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Log in, register, reset a forgotten password. */
public class AccountTest extends ShopTest {

    public static class Events {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void on(RefreshEvent event) {
            seen.add(event.what);
        }
    }

    private void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
    }

    @Test
    public void logIn() {
        // Registered before the login screen opens, so the event posted on success is not missed.
        Events events = new Events();
        RxBus.getDefault().register(events);
        LoginActivity login = open(LoginActivity.class);

        click(login, R.id.tv_login);
        // An empty form is refused first for the missing mobile number.
        waitToast("请输入手机号");

        logIn(login, "13800138000", "wrong1");
        waitToast("密码错误");
        // A wrong password leaves the app logged out.
        assertFalse(App.getInstance().isLogin());

        logIn(login, "13800138000", "123456");
        waitUntil(login::isFinishing);
        String token = (String) SpUtils.getParam("token", "");
        // The token saved on the device must be a key in the server's tokens.
        assertTrue(server.db.getAsJsonObject("tokens").has(token));
        assertTrue(events.seen.contains(0));
        assertEquals(true, SpUtils.getParam("user_type", false));
        RxBus.getDefault().unregister(events);
    }

    @Test
    public void register() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);

        type(register, R.id.et_mobile, "13900000002");
        type(register, R.id.et_code, smsCode(register, R.id.tv_send_code, "13900000002"));
        type(register, R.id.et_password, "pass123");
        type(register, R.id.et_repassword, "pass123");
        click(register, R.id.tv_register);

        waitUntil(register::isFinishing);
        assertNotNull(server.find("users", "mobile", "13900000002"));
        assertTrue(App.getInstance().isLogin());
        // A successful register logs in and also closes the login screen that led to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPassword() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);

        type(forget, R.id.et_mobile, "13800138000");
        type(forget, R.id.et_code, smsCode(forget, R.id.tv_send_code, "13800138000"));
        type(forget, R.id.et_password, "newpass");
        type(forget, R.id.et_repassword, "newpass");
        click(forget, R.id.tv_submit);
        waitUntil(forget::isFinishing);
        // Resetting the password also logs the user in.
        assertTrue(App.getInstance().isLogin());

        // Clearing the token logs out, so a fresh login shows the old password 123456 refused and
        // the new one accepted.
        SpUtils.setParam("token", "");
        LoginActivity again = open(LoginActivity.class);
        logIn(again, "13800138000", "123456");
        waitToast("密码错误");
        logIn(again, "13800138000", "newpass");
        waitUntil(again::isFinishing);
    }
}
