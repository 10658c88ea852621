/*
 * Drives the Mine tab's account screens from a logged-in start and checks each result both on
 * screen and in the test server's rows. mine() logs in and opens the tab, and security() walks on
 * from there to the security screen. views, find and tap locate and press views by their shown
 * text. pickFirst, pickPhoto and dialogText stand in for a user at wheel pickers, the photo picker
 * and dialogs. UserComm.userInfo is static and shared by all of these, and several waits poll it
 * until the app's cached user catches up with the server.
 */
package com.quavifen.anjigou.ui.mineModel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.mineModel.activity.AboutUsActivity;
import com.quavifen.anjigou.ui.mineModel.activity.ChangePhoneActivity;
import com.quavifen.anjigou.ui.mineModel.activity.ChangePwdActivity;
import com.quavifen.anjigou.ui.mineModel.activity.HelpActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OpenShopActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SecurityActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SettingActivity;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.ui.user.RegisterActivity;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.widget.MineItemEditView;
import com.quavifen.anjigou.widget.MineItemView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Mine, account side: open a shop, help, about us, settings, invite code, password, phone. */
public class SettingsJobsTest extends ShopTest {

    // ---- steps on the screens ----

    /** Logs in, starts the app and opens the Mine tab once the user info has come. */
    private MainActivity mine(String userId) {
        // UserComm.userInfo is static, so it can still hold a user from an earlier test; clearing
        // it first means the wait below passes only once this login's user info has arrived.
        UserComm.userInfo = null;
        loginAs(userId);
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> UserComm.userInfo != null);
        tap(main, "我的");
        return main;
    }

    /**
     * Goes from the Mine tab's settings icon to Settings and then to its security row; each
     * next(...) is paired with the click before it, so the steps must stay in this order.
     */
    private SecurityActivity security(String userId) {
        MainActivity main = mine(userId);
        click(main, R.id.iv_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.ll_security);
        return next(settings, SecurityActivity.class);
    }

    /** All visible views under root (depth first). */
    private static void views(View view, List<View> out) {
        // A hidden view drops its whole subtree, so a VISIBLE child inside a GONE or INVISIBLE
        // group is never collected or found.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The parent is added before its children (pre-order), so later entries in the list are
        // deeper or later siblings.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the last visible TextView in pre-order whose whole text equals text exactly, with no
     * trimming or partial match, or null when there is none; if a tab label and a title both read
     * "我的", the one collected later wins.
     */
    private static View find(View root, String text) {
        View found = null;
        List<View> all = new ArrayList<>();
        views(root, all);
        for (View v : all) {
            // getText may return a Spanned, so toString is needed for equals to compare
            // characters.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                found = v;
            }
        }
        return found;
    }

    /** Taps the view showing this text (its nearest clickable parent), once it is shown. */
    private void tap(Activity screen, String text) {
        // A lambda cannot assign a local variable, so a one-element array carries the match out of
        // the condition; the search is redone on every check until the text shows.
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(screen.getWindow().getDecorView(), text)) != null);
        View v = found[0];
        // Climbs from the TextView to its nearest ancestor with a click listener; the walk has no
        // stop at the root, so some ancestor must have one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs the main looper's queued work, so whatever the click posted has happened before the
        // caller goes on.
        shadowOf(getMainLooper()).idle();
    }

    /** Opens a picker row until its data has come, then takes the first entries. */
    private void pickFirst(Activity screen, int row) {
        // Each try opens the picker; an empty first entry on the first wheel means its data has
        // not loaded, so the picker is closed with 取消 and waitUntil tries again; once filled, 确定
        // confirms the default selection.
        waitUntil(() -> {
            click(screen, row);
            List<View> all = new ArrayList<>();
            views(screen.getWindow().getDecorView(), all);
            // get() throws NoSuchElementException when no WheelView is visible, so the row click
            // must show a picker.
            WheelView first = (WheelView) all.stream().filter(v -> v instanceof WheelView).findFirst().get();
            boolean ready = !first.getDisplayedValues()[0].isEmpty();
            tap(screen, ready ? "确定" : "取消");
            return ready;
        });
    }

    /**
     * The three bytes are not an image; the file only gives the picker a path. createTempFile adds
     * random digits to the prefix, so each call yields a distinct name, which later asserts match
     * with getName().
     */
    private static File photo(String name) throws IOException {
        File file = File.createTempFile(name, ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        file.deleteOnExit();
        return file;
    }

    /** Answers the photo picker that the screen started with this file. */
    private void pickPhoto(Activity screen, File file) {
        // Takes the intent the screen launched for a result, so this must be called right after
        // the click that opened the picker; if nothing was started, started is null and the next
        // line fails.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, started.intent).setup().get();
        picker.pick(Collections.singletonList(file.getPath()));
        // Hands the picker's result code and intent back to the screen as its activity result,
        // then idles so the screen's handling runs before the caller checks anything.
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Joins the text of every visible TextView in the latest dialog, each followed by '|' (a title
     * "提示" and a message "好" give "提示|好|"); it returns "" while no dialog has been shown, so
     * contains() checks keep failing until one appears.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return "";
        }
        List<View> all = new ArrayList<>();
        views(dialog.getWindow().getDecorView(), all);
        StringBuilder b = new StringBuilder();
        all.stream().filter(v -> v instanceof TextView).forEach(v -> b.append(((TextView) v).getText()).append('|'));
        return b.toString();
    }

    /**
     * Gson's get returns null for a missing key, so an absent user or field ends in a
     * NullPointerException rather than null.
     */
    private String user(String id, String key) {
        return server.find("users", "id", id).get(key).getAsString();
    }

    // ---- jobs ----

    @Test
    public void openShop() throws IOException {
        MainActivity main = mine("1");
        tap(main, "我要开店");
        OpenShopActivity shop = next(main, OpenShopActivity.class);
        // The first company type is stored on the server as "1"; the province picker sets the
        // district that the checks below read back.
        pickFirst(shop, R.id.miv_company_type);
        pickFirst(shop, R.id.miv_provinces);
        assertEquals("生产厂家", ((MineItemView) shop.findViewById(R.id.miv_company_type)).getText());
        ((MineItemEditView) shop.findViewById(R.id.mie_company_name)).setText("安吉椅业有限公司");
        ((MineItemEditView) shop.findViewById(R.id.mie_contact)).setText("王经理");
        ((MineItemEditView) shop.findViewById(R.id.mie_contact_number)).setText("13800138000");
        // Granted before the photo clicks, because pickPhoto expects each click to have started
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File licence = photo("licence");
        // Each click must be followed directly by its pickPhoto, which takes the next activity
        // started for a result.
        click(shop, R.id.img_business);
        pickPhoto(shop, licence);
        click(shop, R.id.img_taxpayer);
        pickPhoto(shop, photo("taxpayer"));
        click(shop, R.id.btn_add);

        // 提交后用户信息刷新为审核中，3 秒后表单换成等待审核
        waitUntil(() -> "您的信息已经提交\n请等待审核".equals(((TextView) shop.findViewById(R.id.tv)).getText().toString()));
        JsonObject apply = server.find("store_applies", "user_id", "1");
        assertEquals("安吉椅业有限公司", apply.get("company_name").getAsString());
        assertEquals("1", apply.get("company_type").getAsString());
        assertEquals("10101", apply.get("district").getAsString());
        // The stored image path ends in the temp file's unique name, which ties it to the licence
        // file rather than the taxpayer file.
        assertTrue(apply.get("business_img").getAsString().endsWith(licence.getName()));
        // Both the server row and the cached userInfo read "0", so the app refreshed its copy
        // after submitting.
        assertEquals("0", user("1", "supplier_status"));
        assertEquals("0", UserComm.userInfo.getSupplier().getSupplier_status());
    }

    @Test
    public void openShopNeedsRegionAndPhotos() {
        MainActivity main = mine("1");
        tap(main, "我要开店");
        OpenShopActivity shop = next(main, OpenShopActivity.class);
        // Even with every field empty, the region check is the one reported first.
        click(shop, R.id.btn_add);
        waitToast("公司所在地必须填写");

        // 没选照片也提交得出去,由服务器回答
        pickFirst(shop, R.id.miv_provinces);
        // These pickers run in the reverse order from openShop, so the form does not depend on
        // their order.
        pickFirst(shop, R.id.miv_company_type);
        ((MineItemEditView) shop.findViewById(R.id.mie_company_name)).setText("安吉椅业有限公司");
        ((MineItemEditView) shop.findViewById(R.id.mie_contact_number)).setText("13800138000");
        click(shop, R.id.btn_add);
        waitToast("请上传营业执照和纳税人证明");
        // The rejected application leaves no store_applies row and never adds supplier_status to
        // user 1.
        assertTrue(server.rows("store_applies", r -> true).isEmpty());
        assertFalse(server.find("users", "id", "1").has("supplier_status"));
    }

    @Test
    public void helpCentre() {
        MainActivity main = mine("1");
        tap(main, "帮助中心");
        HelpActivity help = next(main, HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.mRecycler);
        // Waits for the three help entries from the server, because tap finds its row only once
        // that row is laid out and visible.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        tap(help, "如何开店");
        // The answer shows in a dialog and is polled, since it can arrive after the tap returns.
        waitUntil(() -> dialogText().contains("在首页点申请入驻，提交资料等待审核。"));
    }

    @Test
    public void aboutUs() {
        MainActivity main = mine("1");
        tap(main, "关于我们");
        AboutUsActivity about = next(main, AboutUsActivity.class);
        RecyclerView list = about.findViewById(R.id.mRecycler);
        // Waits for both about-us entries before tapping one, because tap searches only views that
        // are shown.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        tap(about, "联系我们");
        waitUntil(() -> dialogText().contains("客服电话：400-000-0000"));
    }

    @Test
    public void settings() throws IOException {
        MainActivity main = mine("1");
        click(main, R.id.iv_setting);
        SettingActivity settings = next(main, SettingActivity.class);

        // Camera and storage are granted up front so that the head row's click leads straight to
        // the picker that pickPhoto answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File head = photo("head");
        click(settings, R.id.ll_head);
        pickPhoto(settings, head);
        // The saved avatar is matched by "/" plus the temp file's name; the slash makes the name a
        // whole path segment, so "xhead1.jpg" cannot pass for "head1.jpg".
        waitUntil(() -> UserComm.userInfo.getBasic().getPhoto().endsWith("/" + head.getName()));
        assertTrue(user("1", "photo").endsWith("/" + head.getName()));

        click(settings, R.id.ll_nickname);
        // The nickname row shows an AlertDialog; every EditText in it gets the new name before the
        // positive button submits it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        views(dialog.getWindow().getDecorView(), all);
        all.stream().filter(v -> v instanceof EditText).forEach(v -> ((EditText) v).setText("安吉小王"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the cached user first, then checks that the screen label and the server row
        // agree.
        waitUntil(() -> "安吉小王".equals(UserComm.userInfo.getBasic().getNickname()));
        assertEquals("安吉小王", ((TextView) settings.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("安吉小王", user("1", "nickname"));

        click(settings, R.id.ll_version);
        waitToast("已是最新版本");
        // With the server's version_code raised to 2, the same row shows an update dialog instead
        // of the toast.
        server.db.getAsJsonObject("version").addProperty("version_code", 2);
        click(settings, R.id.ll_version);
        waitUntil(() -> dialogText().contains("发现新版本"));

        click(settings, R.id.ll_security);
        SecurityActivity security = next(settings, SecurityActivity.class);
        // The security screen shows user 1's mobile taken from the logged-in user.
        assertEquals("13800138000", ((MineItemView) security.findViewById(R.id.miv_change_phone)).getText());
    }

    @Test
    public void inviteCodeThenLogOut() {
        MainActivity main = mine("1");
        click(main, R.id.iv_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.ll_invite);
        // Waits for the label first, then checks that the full text carries the server's own code.
        waitUntil(() -> dialogText().contains("邀请码："));
        String code = user("1", "invite_code");
        assertTrue(dialogText().contains("邀请码：" + code));

        click(settings, R.id.tv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the confirm button finish before checking that the screen
        // closed, the token was cleared and userInfo was nulled.
        shadowOf(getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertEquals("", SpUtils.getParam("token", ""));
        assertNull(UserComm.userInfo);

        // 朋友扫这个码注册，新用户记下邀请人的邀请码
        click(main, R.id.iv_scanning);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // The scanned sign-up link ends in /tcode/<code>.html, and the register screen fills
        // et_tcode with that code.
        capture.onScanned("http://127.0.0.1:8360/Mobile/User/sign_in/tcode/" + code + ".html");
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        RegisterActivity register = next(main, RegisterActivity.class);
        assertEquals(code, ((TextView) register.findViewById(R.id.et_tcode)).getText().toString());
        type(register, R.id.et_mobile, "15800158000");
        type(register, R.id.et_code, smsCode(register, R.id.tv_send_code, "15800158000"));
        type(register, R.id.et_password, "pass123");
        type(register, R.id.et_repassword, "pass123");
        click(register, R.id.tv_register);
        waitUntil(register::isFinishing);
        // The new user's tcode must equal the inviter's invite_code.
        assertEquals(code, server.find("users", "mobile", "15800158000").get("tcode").getAsString());
    }

    @Test
    public void changePassword() {
        SecurityActivity security = security("1");
        click(security, R.id.miv_change_pwd);
        ChangePwdActivity change = next(security, ChangePwdActivity.class);
        // The mobile field comes prefilled with the logged-in user's number.
        assertEquals("13800138000", ((TextView) change.findViewById(R.id.et_mobile)).getText().toString());
        type(change, R.id.et_code, smsCode(change, R.id.tv_send_code, "13800138000"));
        type(change, R.id.et_password, "newpass");
        type(change, R.id.et_repassword, "newpass");
        click(change, R.id.tv_submit);
        waitUntil(change::isFinishing);
        // The result is checked on the server's user row, not by logging in again.
        assertEquals("newpass", user("1", "password"));
    }

    @Test
    public void changePhone() {
        SecurityActivity security = security("1");
        click(security, R.id.miv_change_phone);
        ChangePhoneActivity change = next(security, ChangePhoneActivity.class);
        // Asking for a code for the new number before one is typed only gives a toast.
        click(change, R.id.tv_send_new_code);
        waitToast("请输入新手机号");
        type(change, R.id.et_old_code, smsCode(change, R.id.tv_send_old_code, "13800138000"));
        type(change, R.id.et_new_mobile, "15800158000");
        type(change, R.id.et_new_code, smsCode(change, R.id.tv_send_new_code, "15800158000"));
        click(change, R.id.tv_submit);
        waitUntil(change::isFinishing);
        assertEquals("15800158000", user("1", "mobile"));
        // The server changes first; the cached userInfo catches up later, so it is polled.
        waitUntil(() -> "15800158000".equals(UserComm.userInfo.getBasic().getMobile()));

        // Clearing the token lets a fresh login run; the new number with the unchanged password
        // 123456 must succeed.
        SpUtils.setParam("token", "");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_mobile, "15800158000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
    }
}
