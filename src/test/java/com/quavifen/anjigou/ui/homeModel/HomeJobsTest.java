/*
 * Drives the app's main shell and home-model screens under Robolectric against a local ShopServer,
 * acting as a user would: finding views by type, tapping list rows and banner pages, and moving
 * the main looper's clock. The private helpers at the top walk the view tree, scroll RecyclerViews
 * to a position, read BaseQuickAdapter data and check the next started Intent. The tests combine
 * them with ShopTest's open, next, click, waitUntil and loginAs. Several tests edit server.db or
 * server tables before opening a screen, so that screen loads the edited data. Scanner and
 * photo-picker results are fed back to MainActivity through receiveResult.
 */
package com.quavifen.anjigou.ui.homeModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.RightClassEntity;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.classModel.ClassFragment;
import com.quavifen.anjigou.ui.classModel.activity.ClassActivity;
import com.quavifen.anjigou.ui.homeModel.activity.ActivityClass;
import com.quavifen.anjigou.ui.homeModel.activity.AskBuyActivity;
import com.quavifen.anjigou.ui.homeModel.activity.ForumActivity;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.InformationActivity;
import com.quavifen.anjigou.ui.homeModel.activity.QrLoginActivity;
import com.quavifen.anjigou.ui.homeModel.activity.SearchActivity;
import com.quavifen.anjigou.ui.homeModel.activity.SearchResultActivity;
import com.quavifen.anjigou.ui.homeModel.activity.StoreActivity;
import com.quavifen.anjigou.ui.mineModel.activity.LogisticsActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OpenShopActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderActivity;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.ui.user.RegisterActivity;
import com.quavifen.anjigou.ui.webview.WebActivity;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.widget.SpecialTab;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.popupwindow.ScreenPopupView;
import com.quavifen.anjigou.widget.popupwindow.SimplePopUpView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The shell, home, search, categories, goods lists, promotions. */
public class HomeJobsTest extends ShopTest {
    private static final String STAND_IN = "http://127.0.0.1:" + ShopServer.PORT + "/";

    // ---- the screens as the user sees them ----

    private static <T extends View> List<T> find(View root, Class<T> type) {
        // Pre-order depth-first walk: the root is added before its descendants, so get(0) is the
        // outermost match in layout order, e.g. a LinearLayout holding a TextView and a
        // FrameLayout with another TextView yields [first, second].
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        // Only ViewGroups have children, so any other view ends the recursion here.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(root, TextView.class)) {
            // Hidden views and empty texts are dropped, because isShown also needs every ancestor
            // visible; assertions then compare only what a user could read.
            if (t.isShown() && t.getText().length() > 0) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first attached fragment of the type; the AssertionError below makes a test
        // fail here instead of on a null later.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static SpecialTab tab(MainActivity main, String title) {
        // Tabs are matched by exact title among the SpecialTab views under R.id.tab.
        for (SpecialTab t : find(main.findViewById(R.id.tab), SpecialTab.class)) {
            if (t.getTitle().equals(title)) {
                return t;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static void idle(long millis) {
        // The main looper is paused in these tests, so posted tasks and delayed callbacks run only
        // when this moves its clock forward by the given span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The row at an adapter position, after scrolling the list there. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled first and the 100 ms idle lets the layout pass run; if the row is
        // still unbound, itemView throws NullPointerException.
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        // The 10 ms idle lets work the click handler posts, such as startActivity, run before the
        // test reads the next started intent.
        row(list, position).performClick();
        idle(10);
    }

    /** The page of a banner as the pager shows it when swiped there. */
    private static void tapBanner(Banner banner, int position) {
        // Asks the pager's adapter for the page at that position directly, so no swipe is needed;
        // the first ViewPager found inside the banner is used.
        ViewPager pager = find(banner, ViewPager.class).get(0);
        ((View) pager.getAdapter().instantiateItem(pager, position)).performClick();
        idle(10);
    }

    /**
     * The cast is unchecked: a list whose adapter is not a BaseQuickAdapter throws
     * ClassCastException, and a wrong element type only fails where the elements are used.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The goods a list screen (ClassActivity, SearchResultActivity) shows, by a field. */
    private static List<String> goods(Activity screen, Function<GoodsBean.GoodsList, String> field) {
        RecyclerView list = screen.findViewById(R.id.mRecycler);
        List<String> out = new ArrayList<>();
        // Before the first load the list can have no adapter; an empty result then lets waitRows
        // keep polling instead of throwing.
        if (list.getAdapter() != null) {
            for (Object g : data(list)) {
                // Each element must be a GoodsBean.GoodsList; the field can be null, as the shop
                // rows in searchByKeyword have no gid.
                out.add(field.apply((GoodsBean.GoodsList) g));
            }
        }
        return out;
    }

    private static List<String> gids(Activity screen) {
        return goods(screen, GoodsBean.GoodsList::getGid);
    }

    private Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls check starts
        // in order; with no start the expected name is compared with null and the assertion fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private HomeFragment homeLoaded(MainActivity main) {
        HomeFragment home = fragment(main, HomeFragment.class);
        // Home counts as loaded once the adapter holds 5 sections and the third section carries
        // its dynamics, so rows 0 to 4 and the chart data are present before tests use them.
        waitUntil(() -> home.mAdapter.getData().size() == 5 && home.mData.get(2).getDynamics() != null);
        return home;
    }

    private void waitRows(Activity screen, int count) {
        // Waits for the exact count, so a list still showing earlier results of another size keeps
        // the wait going.
        waitUntil(() -> gids(screen).size() == count);
    }

    /** The stand-in's text for a scanned code, answered to MainActivity as the scanner does. */
    private void scan(MainActivity main, String text) {
        click(main, R.id.iv_scanning);
        // The for-result start is also recorded as a plain start; the extra getNextStartedActivity
        // drops that record so later started() calls do not see the scanner intent.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        // The scanner is built from the very intent MainActivity sent, and its result code and
        // intent are delivered back as onActivityResult would receive them.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        scanner.onScanned(text);
        shadowOf(main).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle(10);
    }

    private ActivityClass promotions() {
        MainActivity main = open(MainActivity.class);
        // Banner page 1 opens ActivityClass, as homePage checks; the page counts as ready once its
        // list has 6 section items.
        tapBanner(homeLoaded(main).banner, 1);
        ActivityClass page = next(main, ActivityClass.class);
        RecyclerView sections = page.findViewById(R.id.mRecycler);
        waitUntil(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 6);
        return page;
    }

    // ---- the jobs ----

    /** A newer version code brings the required update prompt; the same one brings nothing. */
    @Test
    public void checkVersion() {
        homeLoaded(open(MainActivity.class));
        // With the version table unchanged, no AlertDialog may appear even after 300 ms of posted
        // work.
        idle(300);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.support.v7.app.AlertDialog));

        // Raising version_code to 2 and setting is_require to 1 makes the next MainActivity show
        // the prompt in its required form.
        server.db.getAsJsonObject("version").addProperty("version_code", 2);
        server.db.getAsJsonObject("version").addProperty("is_require", 1);
        open(MainActivity.class);
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.support.v7.app.AlertDialog));
        Dialog prompt = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.support.v7.app.AlertDialog).findFirst().get();
        List<String> shown = texts(prompt.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("发现新版本", "当前版本已停用，请更新后使用", "立即更新")));
        // The required prompt has no "later" button, and back press leaves it showing, so the user
        // cannot skip the update.
        assertFalse(shown.contains("以后再说"));
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
    }

    /** A web-login code is confirmed and recorded; group-buy, bargain and invite codes open their screens, the first two only from the shop's host. */
    @Test
    public void scanCodes() {
        MainActivity main = open(MainActivity.class);
        scan(main, STAND_IN + "Mobile/User/sign_in/tcode/A8C3F2.html");
        // A sign-in code works for a guest: the tcode segment of the path, here A8C3F2, goes to
        // RegisterActivity as the "tcode" extra.
        assertEquals("A8C3F2", started(main, RegisterActivity.class).getStringExtra("tcode"));

        loginAs("1");
        scan(main, STAND_IN + "Mobile/User/flashsaleinfo/id/4.html");
        Intent web = started(main, WebActivity.class);
        // After login the scanned URL is opened unchanged plus "?token=token1", with a title
        // chosen by path: flashsaleinfo gives group-buy, bargaininfo gives bargain.
        assertEquals(STAND_IN + "Mobile/User/flashsaleinfo/id/4.html?token=token1", web.getStringExtra("url"));
        assertEquals("拼团", web.getStringExtra("title"));
        scan(main, STAND_IN + "Mobile/User/bargaininfo/id/1.html");
        assertEquals("砍价", started(main, WebActivity.class).getStringExtra("title"));
        // the same path on another host is not opened with the token
        scan(main, "http://example.com/Mobile/User/flashsaleinfo/id/4.html");
        assertNull(shadowOf(main).getNextStartedActivity());

        String code = STAND_IN + "Api/check_qr_login.html?key=pc7f3a9c2e";
        scan(main, code);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        QrLoginActivity confirm = next(main, QrLoginActivity.class);
        JsonObject login = server.find("qr_logins", "key", "pc7f3a9c2e");
        // Scanning alone moves the login record to status 1; confirming moves it to 2 and stores
        // the user id.
        assertEquals(1, login.get("status").getAsInt());
        click(confirm, R.id.tv_confirm);
        waitToast("电脑端登录成功");
        assertTrue(confirm.isFinishing());
        assertEquals(2, login.get("status").getAsInt());
        assertEquals("1", login.get("user_id").getAsString());

        // 用过的码再扫：服务器拒绝，不再打开确认页
        scan(main, code);
        waitToast("解析失败");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A picked photo finds the goods whose names hold its words; an unknown photo finds none. */
    @Test
    public void searchByPhoto() throws IOException {
        MainActivity main = open(MainActivity.class);
        // Storage permission is granted before picking so the photo search is not stopped at a
        // permission request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickPhoto(main, "IMG_20261214_dining_chair.jpg");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ClassActivity found = next(main, ClassActivity.class);
        // A match opens ClassActivity with types 4 and the matched gids joined by commas, which
        // that screen then loads as rows.
        assertEquals(4, found.getIntent().getIntExtra("types", 0));
        assertEquals("6,7", found.getIntent().getStringExtra("gids"));
        waitRows(found, 2);
        assertEquals(Arrays.asList("塑料餐椅 加厚可叠放", "北欧实木餐椅 靠背椅"), goods(found, GoodsBean.GoodsList::getGoods_name));
        assertEquals("以图搜图", ((ToolbarControl) found.findViewById(R.id.toolbar)).titleTextView.getText().toString());

        pickPhoto(main, "IMG_20261214_0001.jpg");
        // No match shows a toast and starts no screen.
        waitToast("没有找到相似的商品");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private void pickPhoto(MainActivity main, String name) throws IOException {
        click(main, R.id.iv_photo_search);
        // Same pattern as scan: take the for-result intent, drop its duplicate plain start, check
        // it targets PictureSelectorActivity.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Both calls in searchByPhoto write the same four bytes and differ only in file name, so
        // the file name alone decides which goods are found.
        File photo = new File(main.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, asked.intent).setup().get();
        picker.pick(Collections.singletonList(photo.getPath()));
        // Returns the picker's result to MainActivity as onActivityResult would.
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The service tab opens the chat for the logged-in user, or the login; unread messages show on it. */
    @Test
    public void customerService() {
        MainActivity guest = open(MainActivity.class);
        tab(guest, "客服").performClick();
        idle(10);
        started(guest, LoginActivity.class);
        // For a guest the service tab opens the login screen and the pager stays on page 0.
        assertEquals(0, ((ViewPager) guest.findViewById(R.id.viewPager)).getCurrentItem());

        loginAs("1");
        // Built through a controller so the test can pause and resume this same activity later.
        ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = run.get();
        // The chat client info is read from UserComm.userInfo, so the test waits for it before
        // tapping.
        waitUntil(() -> UserComm.userInfo != null);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab(main, "客服").performClick();
        idle(10);
        Intent chat = started(main, MQConversationActivity.class);
        @SuppressWarnings("unchecked")
        HashMap<String, String> info = (HashMap<String, String>) chat.getSerializableExtra(MQConversationActivity.CLIENT_INFO);
        assertEquals("小安", info.get("name"));
        assertEquals(server.find("users", "id", "1").get("photo").getAsString(), info.get("avatar"));

        MQManager.getInstance(main).addUnreadMessage(new MQMessage("您的订单已发货"));
        // The pause/resume cycle makes the activity go through its resume path again after the
        // unread message was added; the badge is then expected to read 1.
        run.pause().resume();
        idle(1500);
        assertTrue(texts(tab(main, "客服")).contains("1"));
    }

    /** The home page shows its sections from the stand-in; banners, channels and rows open their screens. */
    @Test
    public void homePage() {
        // 全部 holds one full page of 20 goods
        for (int id = 15; id <= 23; id++) {
            // deepCopy gives each new row its own object; adding the same copy would make every
            // addProperty change all of them.
            JsonObject copy = server.find("goods", "id", "11").deepCopy();
            copy.addProperty("id", id);
            server.table("goods").add(copy);
        }
        MainActivity guest = open(MainActivity.class);
        HomeFragment home = homeLoaded(guest);
        RecyclerView channels = row(home.mRecycler, 1).findViewById(R.id.rv_channel);
        // As a guest both the first channel and banner page 7 lead to the login screen.
        tap(channels, 0);
        started(guest, LoginActivity.class);
        tapBanner(home.banner, 7);
        started(guest, LoginActivity.class);

        loginAs("1");
        MainActivity main = open(MainActivity.class);
        HomeFragment page = homeLoaded(main);
        waitUntil(() -> UserComm.userInfo != null);
        // 热门搜索：搜得最多的词在前
        assertEquals(Arrays.asList("办公椅", "餐椅", "升降桌", "懒人沙发", "椅轮", "摇椅"), texts(row(page.mRecycler, 0)));
        // Position 1 of the hot-search list is the second word, 餐椅, which SearchResultActivity
        // receives as its keyword.
        tap(row(page.mRecycler, 0).findViewById(R.id.rv_hot_search), 1);
        assertEquals("餐椅", started(main, SearchResultActivity.class).getStringExtra("keyword"));

        // 顶部轮播：每种类型打开它的页面
        Banner banner = page.banner;
        tapBanner(banner, 0);
        assertEquals("1", started(main, GoodsDetailActivity.class).getStringExtra("gid"));
        tapBanner(banner, 1);
        started(main, ActivityClass.class);
        tapBanner(banner, 2);
        Intent recommended = started(main, ClassActivity.class);
        // Banner page 2 opens the goods list for recommended goods, with types 1 and isRecommend
        // 1.
        assertEquals(1, recommended.getIntExtra("types", 0));
        assertEquals(1, recommended.getIntExtra("isRecommend", 0));
        tapBanner(banner, 3);
        assertEquals(3, started(main, ClassActivity.class).getIntExtra("types", 0));
        tapBanner(banner, 4);
        assertEquals(5, started(main, InformationActivity.class).getIntExtra("type", 0));
        tapBanner(banner, 5);
        started(main, ForumActivity.class);
        tapBanner(banner, 6);
        started(main, AskBuyActivity.class);
        tapBanner(banner, 7);
        started(main, OpenShopActivity.class);

        // 频道宫格（两页）与活动横幅
        View channelRow = row(page.mRecycler, 1);
        RecyclerView grid = channelRow.findViewById(R.id.rv_channel);
        // Seven channels across two pages; the first four are tapped on page one.
        assertEquals(7, grid.getAdapter().getItemCount());
        tap(grid, 0);
        assertEquals(0, started(main, OrderActivity.class).getIntExtra("type", -1));
        tap(grid, 1);
        assertEquals(5, started(main, InformationActivity.class).getIntExtra("type", 0));
        tap(grid, 2);
        assertEquals(3, started(main, ClassActivity.class).getIntExtra("types", 0));
        tap(grid, 3);
        started(main, AskBuyActivity.class);
        // Clicking the second tab of stl_layout moves the grid to its second page; the 1000 ms
        // idle lets that scroll finish before channels 4 to 6 are tapped.
        find(channelRow.findViewById(R.id.stl_layout), TextView.class).get(1).performClick();
        idle(1000);
        tap(grid, 4);
        started(main, LogisticsActivity.class);
        tap(grid, 5);
        started(main, ForumActivity.class);
        tap(grid, 6);
        assertEquals(1, started(main, InformationActivity.class).getIntExtra("type", 0));
        tapBanner(channelRow.findViewById(R.id.banner_activity), 0);
        assertEquals("盛夏焕新", started(main, WebActivity.class).getStringExtra("title"));

        // 行情图：三个一级分类各一条线，点分类显示它的线
        View chartRow = row(page.mRecycler, 2);
        LineChart chart = find(chartRow, LineChart.class).get(0);
        // One line per first-level category; dataset 1 starts hidden and tapping category 1 makes
        // it visible.
        assertEquals(3, chart.getLineData().getDataSets().size());
        assertEquals(Arrays.asList("办公家具", "家用椅", "配件"), texts(chartRow.findViewById(R.id.rv_dynamic)));
        assertFalse(chart.getLineData().getDataSets().get(1).isVisible());
        tap(chartRow.findViewById(R.id.rv_dynamic), 1);
        assertTrue(chart.getLineData().getDataSets().get(1).isVisible());

        // 推荐商品：按销量，点开详情；更多
        View recRow = row(page.mRecycler, 3);
        RecyclerView rec = recRow.findViewById(R.id.rv_hot_recommended);
        // Four recommended goods, ordered by sales, the first being gid 6.
        assertEquals(4, rec.getAdapter().getItemCount());
        tap(rec, 0);
        assertEquals("6", started(main, GoodsDetailActivity.class).getStringExtra("gid"));

        // 分类商品：全部，再切到一个分类
        View allRow = row(page.mRecycler, 4);
        RecyclerView products = allRow.findViewById(R.id.rv_all_product);
        // 20 goods fill the first page, which is why the loop above adds nine rows.
        waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 20);
        // loading more brings an empty page, which adds nothing
        row(page.mRecycler, 5);
        idle(1000);
        waitUntil(() -> "没有更多数据".equals(((TextView) row(page.mRecycler, 5)).getText().toString()));
        assertEquals(20, products.getAdapter().getItemCount());
        tap(allRow.findViewById(R.id.rv_product_title), 2);
        // Category tab 2 replaces the 20 goods with 4, newest id first.
        waitUntil(() -> products.getAdapter().getItemCount() == 4);
        List<String> shown = new ArrayList<>();
        for (Object g : data(products)) {
            shown.add(((GoodsBean.GoodsList) g).getGid());
        }
        assertEquals(Arrays.asList("9", "8", "7", "6"), shown);
        tap(products, 0);
        assertEquals("9", started(main, GoodsDetailActivity.class).getStringExtra("gid"));
        allRow.findViewById(R.id.ll_all_more).performClick();
        // The "more" link opens the full list as types 0.
        assertEquals(0, started(main, ClassActivity.class).getIntExtra("types", -1));
    }

    /** A keyword search keeps the history; results sort, filter by category and price, and list shops. */
    @Test
    public void searchByKeyword() {
        MainActivity main = open(MainActivity.class);
        homeLoaded(main);
        click(main, R.id.ll_srarch);
        SearchActivity search = next(main, SearchActivity.class);
        ToolbarControl bar = search.findViewById(R.id.toolbar);
        bar.rightButton.performClick();
        // An empty search box gives a toast and starts nothing.
        waitToast("请输入搜索内容");
        bar.etSearch.setText("椅");
        bar.rightButton.performClick();
        // The keyword is put first in the SpUtils "search" list and shows first in the history
        // list.
        assertEquals("椅", SpUtils.getList("search").get(0));
        idle(100);
        assertEquals("椅", texts(search.findViewById(R.id.rv_history)).get(0));

        SearchResultActivity result = next(search, SearchResultActivity.class);
        waitRows(result, 7);
        assertEquals(Arrays.asList("10", "9", "7", "6", "3", "2", "1"), gids(result));
        // The search also raises the server's count for the word to 1.
        assertEquals(1, server.find("search_words", "word", "椅").get("count").getAsInt());

        click(result, R.id.ll_sales);
        // Each sort waits for a leading pair that differs from the previous order, so the full
        // assertion below does not compare a stale list.
        waitUntil(() -> gids(result).get(0).equals("10") && gids(result).get(1).equals("7"));
        assertEquals(Arrays.asList("10", "7", "6", "1", "2", "3", "9"), gids(result));
        click(result, R.id.ll_point);
        waitUntil(() -> gids(result).get(1).equals("7") && gids(result).get(2).equals("3"));
        assertEquals(Arrays.asList("10", "7", "3", "6", "2", "9", "1"), gids(result));
        // A second click on the same sort reverses it, putting gid 1 first.
        click(result, R.id.ll_point);
        waitUntil(() -> gids(result).get(0).equals("1"));

        // 筛选：分类“实木餐椅”，价格 100~500
        click(result, R.id.ll_screen);
        ScreenPopupView screen = find(result.getWindow().getDecorView(), ScreenPopupView.class).get(0);
        RecyclerView groups = screen.findViewById(R.id.mRecycler);
        // Picks the first category in the second group of the filter popup.
        tap(row(groups, 1).findViewById(R.id.rv_main), 0);
        ((TextView) screen.findViewById(R.id.et_minPrice)).setText("500");
        ((TextView) screen.findViewById(R.id.et_maxPrice)).setText("100");
        screen.findViewById(R.id.tv_submit).performClick();
        // A minimum of 500 with a maximum of 100 is rejected by a toast; the popup is reopened and
        // given 100 to 500.
        waitToast("最大值不得小于最小值");
        click(result, R.id.ll_screen);
        ((TextView) screen.findViewById(R.id.et_minPrice)).setText("100");
        ((TextView) screen.findViewById(R.id.et_maxPrice)).setText("500");
        screen.findViewById(R.id.tv_submit).performClick();
        waitRows(result, 1);
        assertEquals("6", gids(result).get(0));

        // 店铺：卖这些商品的店
        click(result, R.id.ll_shop);
        // Shop results reuse the goods adapter, with rows holding a store name and a null gid.
        waitUntil(() -> gids(result).size() == 1 && gids(result).get(0) == null);
        assertEquals("竹乡椅业专卖店", goods(result, GoodsBean.GoodsList::getStore_name).get(0));
        RecyclerView list = result.findViewById(R.id.mRecycler);
        row(list, 0).findViewById(R.id.tv_go_store).performClick();
        assertEquals("2", started(result, StoreActivity.class).getStringExtra("sid"));
    }

    /** The category tab lists the first level, its groups and their categories; one opens its goods. */
    @Test
    public void categoryTab() {
        MainActivity main = open(MainActivity.class);
        tab(main, "分类").performClick();
        View view = fragment(main, ClassFragment.class).getView();
        RecyclerView left = view.findViewById(R.id.rv_left);
        RecyclerView right = view.findViewById(R.id.rv_right);
        // The right side holds 6 items: a group header followed by its categories.
        waitUntil(() -> right.getAdapter().getItemCount() == 6);
        assertEquals(Arrays.asList("办公家具", "家用椅", "配件"), texts(left));
        tap(left, 1);
        // Waits for the right side to switch to the second first-level category, whose first
        // header is 餐椅.
        waitUntil(() -> ((RightClassEntity) data(right).get(0)).header.equals("餐椅"));
        assertEquals(Arrays.asList("餐椅", "实木餐椅", "塑料餐椅", "休闲椅", "懒人沙发", "摇椅"), texts(right));
        tap(right, 1);
        Intent goods = started(main, ClassActivity.class);
        // The category at right position 1 is opened with cids 211 and types 2.
        assertEquals(211, goods.getIntExtra("cids", 0));
        assertEquals(2, goods.getIntExtra("types", 0));
        // The started intent is used to build the list screen directly, then its single row is
        // checked.
        ClassActivity list = Robolectric.buildActivity(ClassActivity.class, goods).setup().get();
        waitRows(list, 1);
        assertEquals("北欧实木餐椅 靠背椅", goods(list, GoodsBean.GoodsList::getGoods_name).get(0));
    }

    /** All goods page by 10 and filter new goods and a keyword in the list; "more" of recommended lists those. */
    @Test
    public void goodsLists() {
        MainActivity main = open(MainActivity.class);
        HomeFragment home = homeLoaded(main);
        row(home.mRecycler, 4).findViewById(R.id.ll_all_more).performClick();
        ClassActivity all = next(main, ClassActivity.class);
        // The list starts with a page of 10; one more load brings it to 11.
        waitRows(all, 10);
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle(1000);
        waitRows(all, 11);

        click(all, R.id.ll_composite);
        SimplePopUpView sort = find(all.getWindow().getDecorView(), SimplePopUpView.class).get(0);
        // The second option of the sort popup narrows the list to three goods, 7, 4 and 2.
        sort.findViewById(R.id.ll_two).performClick();
        waitRows(all, 3);
        assertEquals(Arrays.asList("7", "4", "2"), gids(all));
        click(all, R.id.iv_search);
        ToolbarControl bar = all.findViewById(R.id.toolbar);
        bar.etSearch.setText("椅");
        // The keyword is applied through the keyboard search action and narrows those three goods
        // to 7 and 2.
        bar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(all, 2);
        assertEquals(Arrays.asList("7", "2"), gids(all));

        row(home.mRecycler, 3).findViewById(R.id.ll_hot_more).performClick();
        ClassActivity recommended = next(main, ClassActivity.class);
        waitRows(recommended, 4);
        // The recommended "more" link opens the same screen titled for hot recommendations with
        // four goods.
        assertEquals("热门推荐", ((ToolbarControl) recommended.findViewById(R.id.toolbar)).titleTextView.getText().toString());
        assertEquals(Arrays.asList("8", "6", "2", "1"), gids(recommended));
    }

    /** The promotions page lists its sections with tabs, loads more and opens goods; the campaign page's bridge opens goods. */
    @Test
    public void promotionsPage() {
        // 15 h 25 min 39 s ahead, that is 55539 seconds; the extra 39 s keeps the minutes at 25
        // while the test runs.
        server.find("promotions", "id", "3").addProperty("end_time", ShopServer.now() + 15 * 3600 + 25 * 60 + 39);
        ActivityClass page = promotions();
        CommonTabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals(Arrays.asList("拼团", "砍价", "降价促销", "满减", "团购", "抽奖"), texts(tabs));
        RecyclerView sections = page.findViewById(R.id.mRecycler);
        // the group-buy countdown shows two-digit hours and minutes digit by digit: 15:25
        View group = row(sections, 4);
        String shown = "";
        for (int id : new int[]{R.id.tv_time_1, R.id.tv_time_2, R.id.tv_time_3, R.id.tv_time_4}) {
            shown += ((TextView) group.findViewById(id)).getText();
        }
        assertEquals("1525", shown);
        View reduce = row(sections, 2);
        RecyclerView goods = reduce.findViewById(R.id.mRecycler);
        // The price-reduction section first shows 6 goods; its load button brings a seventh.
        assertEquals(6, data(goods).size());
        reduce.findViewById(R.id.tv_load).performClick();
        waitUntil(() -> data(row(sections, 2).findViewById(R.id.mRecycler)).size() == 7);
        goods = row(sections, 2).findViewById(R.id.mRecycler);
        // The inner adapter's positions run one ahead of its data, so position 7 is the seventh
        // goods item.
        assertEquals("静音椅轮 5只装", texts(row(goods, 7)).get(0));
        row(goods, 7).findViewById(R.id.btn_go).performClick();
        assertEquals("10", started(page, GoodsDetailActivity.class).getStringExtra("gid"));
        sections.scrollToPosition(0);
        idle(100);
        // After scrolling to the top the last section is not laid out; tab 5 scrolls the list
        // until it is shown.
        assertNull(sections.findViewHolderForAdapterPosition(5));
        tabs.getChildAt(5).performClick();
        idle(100);
        assertTrue(sections.findViewHolderForAdapterPosition(5).itemView.isShown());

        MainActivity main = open(MainActivity.class);
        View channelRow = row(homeLoaded(main).mRecycler, 1);
        tapBanner(channelRow.findViewById(R.id.banner_activity), 0);
        WebActivity web = next(main, WebActivity.class);
        BridgeWebView view = find(web.getWindow().getDecorView(), BridgeWebView.class).get(0);
        ((BridgeWebView.NativeBridge) shadowOf(view).getJavascriptInterface("WebViewJavascriptBridgeNative"))
                .send("setPageInfo", "{\"goods_id\":3}", "cb1");
        idle(10);
        assertEquals("3", started(web, GoodsDetailActivity.class).getStringExtra("gid"));
    }

    /** A coupon on the promotions page is given to the user and its count goes down. */
    @Test
    public void claimCoupon() {
        loginAs("3");
        ActivityClass page = promotions();
        RecyclerView coupons = page.findViewById(R.id.rvCoupon);
        int index = -1;
        // Keeps the last coupon whose cid is 4; if none matches, index stays -1 and row() fails.
        for (int i = 0; i < data(coupons).size(); i++) {
            if (((com.quavifen.anjigou.bean.ActivityBean.Coupon) data(coupons).get(i)).getCid().equals("4")) {
                index = i;
            }
        }
        assertEquals(Arrays.asList("20", "满200立减"), texts(row(coupons, index)));
        tap(coupons, index);
        waitToast("领取成功");
        // Exactly one user_coupons row links user 3 to coupon 4, and the coupon's count reads 99.
        assertEquals(1, server.rows("user_coupons", u -> u.get("user_id").getAsString().equals("3")
                && u.get("coupon_id").getAsInt() == 4).size());
        assertEquals(99, server.find("coupons", "id", "4").get("count").getAsInt());
    }

    /** The turntable draws a prize, records it with the points, and the wheel stops on it. */
    @Test
    public void turntable() {
        loginAs("1");
        ActivityClass page = promotions();
        View wheel = row(page.findViewById(R.id.mRecycler), 5);
        wheel.findViewById(R.id.iv_node).performClick();
        // the wheel turns for 3 s once the answer is in: move the clock until it stops and names the prize
        waitUntil(() -> {
            idle(100);
            return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("恭喜你获得");
        });
        // The first turntable_log row of user 1 is the drawn prize; the toast names it.
        JsonObject drawn = server.rows("turntable_log", l -> l.get("user_id").getAsString().equals("1")).get(0);
        assertEquals("恭喜你获得" + drawn.get("name").getAsString(), ShadowToast.getTextOfLatestToast());
        int points = server.find("turntable_prizes", "id", drawn.get("prize_id").getAsString()).get("points").getAsInt();
        // The expected balance is 500 plus the prize's points, with one account_log entry of
        // "+points" for the draw.
        assertEquals(String.valueOf(500 + points), server.find("users", "id", "1").get("pay_points").getAsString());
        assertEquals(1, server.rows("account_log", l -> l.get("user_id").getAsString().equals("1")
                && l.get("desc").getAsString().equals("转盘抽奖") && l.get("change").getAsString().equals("+" + points)).size());
    }

    /** The points shop lists the points goods in points, sorts by points and filters a points range. */
    @Test
    public void pointsShop() {
        MainActivity main = open(MainActivity.class);
        // Banner page 3 opens the points shop, whose rows show prices in points and redeemed
        // counts.
        tapBanner(homeLoaded(main).banner, 3);
        ClassActivity shop = next(main, ClassActivity.class);
        waitRows(shop, 3);
        assertEquals("积分商城", ((ToolbarControl) shop.findViewById(R.id.toolbar)).titleTextView.getText().toString());
        idle(100);
        assertTrue(texts(shop.findViewById(R.id.mRecycler)).containsAll(Arrays.asList("100积分", "已兑76件", "500积分")));
        click(shop, R.id.ll_point_shop);
        // The points sort gives 14, 12, 13.
        waitUntil(() -> gids(shop).equals(Arrays.asList("14", "12", "13")));
        TextView min = shop.findViewById(R.id.et_minPrice);
        min.setText("200");
        // The minimum is applied through the keyboard done action; a 200 minimum drops gid 14 and
        // keeps 12 and 13.
        min.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitRows(shop, 2);
        assertEquals(Arrays.asList("12", "13"), gids(shop));
    }
}
