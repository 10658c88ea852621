/*
 * Drives the shop's goods flows end to end under Robolectric against the fake server. The flows
 * covered are goods detail, spec popup, cart, buy now, reviews, store pages, group buy, bargain
 * and points redemption. Each test opens screens the way a user would through small helpers, then
 * checks both what the screens show and the rows the server holds. The helpers share one pattern:
 * find a view by id or visible text, lay it out at a fixed 480-pixel width so list rows exist,
 * click it, then idle the main looper so posted work runs. Screens opened by a click are checked
 * through the intent they started.
 */
package com.quavifen.anjigou.ui.homeModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsCommentActivity;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.IntegralOrderActivity;
import com.quavifen.anjigou.ui.homeModel.activity.PayResultActivity;
import com.quavifen.anjigou.ui.homeModel.activity.StoreActivity;
import com.quavifen.anjigou.ui.homeModel.activity.WriteOrderActivity;
import com.quavifen.anjigou.ui.homeModel.fragment.StoreGoodsFragment;
import com.quavifen.anjigou.ui.homeModel.fragment.StoreHomeFragment;
import com.quavifen.anjigou.ui.mineModel.MineFragment;
import com.quavifen.anjigou.ui.mineModel.activity.AddressActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderDetailActivity;
import com.quavifen.anjigou.ui.mineModel.activity.PintuanShareActivity;
import com.quavifen.anjigou.ui.mineModel.activity.ShareActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SubPriceActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SubPriceListActivity;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Goods detail, specs → cart / buy now, reviews, store, group buy, bargain, points goods. */
public class GoodsJobsTest extends ShopTest {

    /** ButterKnife ignores clicks until a posted task runs; a test that ended first leaves it off. */
    /** The app started as a phone starts it, logged in as this user (or a guest when null). */
    private MainActivity start(String userId) {
        // Clears any user left from an earlier test, so the wait below really waits for this
        // login. With a null id the condition is true at once, and the app runs as a guest.
        UserComm.userInfo = null;
        if (userId != null) {
            loginAs(userId);
        }
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> userId == null || UserComm.userInfo != null);
        return main;
    }

    /** A goods detail opened the way a goods row (a list, the store, the cart's spec button) opens it. */
    private GoodsDetailActivity detail(Activity from, String gid, int cartId) {
        Intent intent = new Intent(from, GoodsDetailActivity.class).putExtra("gid", gid);
        // A cartId of 0 means no cart line, so the "cartid" extra is left out entirely rather than
        // sent as 0.
        if (cartId != 0) {
            intent.putExtra("cartid", cartId);
        }
        return shown(Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get());
    }

    private GoodsDetailActivity shown(GoodsDetailActivity detail) {
        // The detail counts as shown only once its list adapter has at least one row, which means
        // the goods data has arrived.
        waitUntil(() -> count(detail.findViewById(R.id.mRecycler)) > 0);
        return detail;
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // A list with no adapter yet counts as empty instead of throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The view of a list row, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then laying out makes the list bind a holder for that position. Without
        // the layout, findViewHolderForAdapterPosition returns null and the itemView access
        // throws.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        // Fixes the width at 480 and lets the height grow up to 800, then lays the view out at
        // that measured height so children get real bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /** The first shown view with this text under root. */
    private static TextView withText(View root, String text) {
        // Any view that is not VISIBLE, whether GONE or INVISIBLE, hides its whole subtree from
        // the search.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Searches depth first in child order, so the first visible match wins when the same text
        // appears twice.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(View view) {
        assertNotNull(view);
        view.performClick();
        // Idling the main looper runs what the click posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows this text. */
    private void tapRow(View root, String text) {
        View view = withText(root, text);
        // The text is the assert message, so a failure names the missing label.
        assertNotNull(text, view);
        // Climbs from the matched text to the row view that is a direct child of the RecyclerView,
        // then clicks that row. The text must therefore sit inside some list row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static PopupWindow specPopup() {
        // Robolectric keeps the most recently created popup, so this is whichever popup opened
        // last, even if it is not showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The spec popup once it shows, laid out. */
    private View spec() {
        waitUntil(() -> specPopup() != null && specPopup().isShowing());
        layout(specPopup().getContentView());
        return specPopup().getContentView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so a second call checks the
        // next screen started, not the same one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Submits the order page and types the trade password on the popup's keys. */
    private void pay(IntegralOrderActivity order, String password) {
        click(order, R.id.tv_submit);
        View keys = order.getWindow().getDecorView().findViewById(R.id.virtual_keyboard_view);
        // Java's split("") breaks the password into single characters, so "123456" becomes six
        // taps on the keys labelled 1 to 6.
        for (String key : password.split("")) {
            tap(withText(keys, key));
        }
    }

    private void tapMineGrid(MainActivity main, String title) {
        // Clicks the child at index 4 of the tab view's first child to reach the fragment holding
        // the grid, then taps the grid entry with the given title.
        tap(((ViewGroup) main.<ViewGroup>findViewById(R.id.tab).getChildAt(0)).getChildAt(4));
        // Only the first MineFragment found is used; if none is attached, the method silently does
        // nothing.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                layout(f.getView());
                tapRow(f.getView(), title);
                return;
            }
        }
    }

    /** Home's recommended goods → detail (price, reviews, store card); collect, uncollect, price-drop notice. */
    @Test
    public void goodsDetailCollectAndPriceDropNotice() {
        MainActivity main = start("1");
        HomeFragment home = null;
        // The loop keeps the last HomeFragment it meets. The copy into shownHome gives the lambda
        // below an effectively final variable.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof HomeFragment ? (HomeFragment) f : home;
        }
        HomeFragment shownHome = home;
        waitUntil(() -> shownHome.mAdapter.getData().size() == 5);
        // Row 3 of the home list holds the recommended goods; tapRow then finds the goods cell
        // inside it by its title.
        tapRow(row(shownHome.mRecycler, 3), "人体工学电脑椅 护腰办公椅");
        GoodsDetailActivity detail = shown(next(main, GoodsDetailActivity.class));
        RecyclerView list = detail.findViewById(R.id.mRecycler);
        View top = row(list, 0);
        assertEquals("人体工学电脑椅 护腰办公椅", text(top, R.id.tv_title));
        assertEquals("599.00", text(top, R.id.tv_money));
        assertEquals("材质：钢架+网布 产地：浙江安吉 ", text(row(list, 1), R.id.tv_parameter));
        assertEquals("用户评价(2)", text(row(list, 2), R.id.tv_all_comment_num));
        assertEquals("安吉购自营旗舰店", text(row(list, 3), R.id.tv_store_name));

        click(detail, R.id.ll_collect);
        waitUntil(() -> "已收藏".equals(text(detail, R.id.tv_collect)));
        // Collection rows with type 1 and target_id 1 are this goods' collection records, so
        // exactly one should exist after collecting.
        assertEquals(1, server.rows("collections", r -> r.get("user_id").getAsString().equals("1")
                && r.get("type").getAsInt() == 1 && r.get("target_id").getAsInt() == 1).size());
        click(detail, R.id.ll_collect);
        waitUntil(() -> "收藏".equals(text(detail, R.id.tv_collect)));
        // This check ignores the user, so it also proves no other user's row for this goods is
        // left behind.
        assertEquals(0, server.rows("collections", r -> r.get("type").getAsInt() == 1 && r.get("target_id").getAsInt() == 1).size());

        tap(row(list, 0).findViewById(R.id.tv_sale));
        // The price-drop form is looked up from the activity's decor view, where the fields it
        // fills have been placed once the tap opens the form.
        View popup = detail.getWindow().getDecorView();
        ((TextView) popup.findViewById(R.id.et_target_price)).setText("499");
        ((TextView) popup.findViewById(R.id.et_phone)).setText("13800138000");
        tap(popup.findViewById(R.id.tv_submit));
        waitToast("设置成功，降到499.00元时短信通知您");
        JsonObject notice = server.find("price_notices", "mobile", "13800138000");
        assertEquals("499.00", notice.get("notice_price").getAsString());
        assertEquals(1, notice.get("goods_id").getAsInt());
    }

    /** Choose a style, the default colour staying (the price follows), add two to the cart; buy now opens the order page. */
    public static class Events {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void on(RefreshEvent event) {
            seen.add(event.what);
        }
    }

    @Test
    public void chooseSpecAddToCartAndBuyNow() {
        GoodsDetailActivity detail = detail(start("1"), "1", 0);
        Events events = new Events();
        // Registered only around the add-to-cart step and unregistered afterwards, so later steps
        // and tests do not feed this list.
        RxBus.getDefault().register(events);
        click(detail, R.id.ll_add_cart);
        View spec = spec();
        assertEquals("¥599.00", text(spec, R.id.tv_price));
        tapRow(spec, "带脚托");
        // Choosing this style moves the popup price from 599.00 to 619.00; the wait covers any
        // delay before the new price shows.
        waitUntil(() -> "¥619.00".equals(text(spec, R.id.tv_price)));
        // One tap on the plus control, and the cart line below ends with goods_num 2.
        tap(spec.findViewById(R.id.tv_add));
        tap(spec.findViewById(R.id.ll_add_cart));
        waitToast("加入购物车成功");
        JsonObject line = server.rows("cart", r -> r.get("user_id").getAsString().equals("1") && r.get("goods_id").getAsInt() == 1).get(0);
        // 1002 is the item for the chosen style together with the unchanged default colour.
        assertEquals(1002, line.get("item_id").getAsInt());
        assertEquals(2, line.get("goods_num").getAsInt());
        assertTrue(events.seen.contains(10));
        RxBus.getDefault().unregister(events);

        // Buy now reuses the spec already chosen, so the order page receives item 1002 and
        // quantity 2 without any new selection.
        click(detail, R.id.ll_pay);
        tap(spec().findViewById(R.id.ll_pay));
        Intent order = started(detail, WriteOrderActivity.class);
        assertEquals("1", order.getStringExtra("goods_id"));
        assertEquals("1002", order.getStringExtra("item_id"));
        assertEquals("2", order.getStringExtra("goods_num"));
        assertEquals("buy_now", order.getStringExtra("action"));
    }

    /** The cart's spec button → detail with the cart line → another colour changes that line. */
    @Test
    public void changeTheSpecOfACartLine() {
        // 购物车第 1 条：会议室培训椅 黑色 ×2
        GoodsDetailActivity detail = detail(start("1"), "3", 1);
        // With a cart id the popup's button reads 确认 instead of an add label, and confirming edits
        // that cart line instead of adding one.
        click(detail, R.id.ll_add_cart);
        View spec = spec();
        assertEquals("确认", text(spec, R.id.tv_btn_type2));
        tapRow(spec, "红色");
        waitUntil(() -> "¥179.00".equals(text(spec, R.id.tv_price)));
        tap(spec.findViewById(R.id.ll_add_cart));
        waitUntil(detail::isFinishing);
        JsonObject line = server.find("cart", "id", "1");
        // The line keeps its quantity of 2 while its item moves to 3002, the red variant. The
        // detail screen finishes once the change is saved.
        assertEquals(3002, line.get("item_id").getAsInt());
        assertEquals(2, line.get("goods_num").getAsInt());
    }

    /** The detail's "all reviews" → the reviews list, 15 a page, the next page on load-more. */
    @Test
    public void allReviewsPaged() {
        // Adds 15 comments, ids 100 to 114, all with rank 3, no images and distinct add times.
        // With the goods' two existing reviews that makes 17, so one page of 15 fills first.
        for (int i = 0; i < 15; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", 100 + i);
            c.addProperty("goods_id", 1);
            c.addProperty("order_sn", "");
            c.addProperty("rec_id", 0);
            c.addProperty("user_id", "2");
            c.addProperty("rank", 3);
            c.addProperty("content", "第" + i + "条");
            c.add("img", new JsonArray());
            c.addProperty("reply", "");
            c.addProperty("add_time", 1765600000 + i);
            server.table("comments").add(c);
        }
        GoodsDetailActivity detail = detail(start(null), "1", 0);
        tap(row(detail.findViewById(R.id.mRecycler), 2).findViewById(R.id.ll_comment_more));
        GoodsCommentActivity comments = next(detail, GoodsCommentActivity.class);
        waitUntil(() -> count(comments.findViewById(R.id.mRecycler)) == 15);
        assertEquals("共17条评价", text(comments, R.id.tv_comment_num));
        ((SmartRefreshLayout) comments.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> count(comments.findViewById(R.id.mRecycler)) == 17);
        RecyclerView list = comments.findViewById(R.id.mRecycler);
        // Rows 15 and 16 are the two reviews that existed before, which checks that page two
        // follows page one in order.
        assertEquals("安装简单，物流快", text(row(list, 15), R.id.tv_content));
        assertEquals("感谢支持", text(row(list, 16), R.id.tv_reply_content));
    }

    /** The detail's store card → store home, all goods, new goods, categories; collect it, chat, buy. */
    @Test
    public void storePages() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsDetailActivity detail = detail(start("1"), "2", 0);
        tap(row(detail.findViewById(R.id.mRecycler), 3).findViewById(R.id.ll_go_store));
        StoreActivity store = next(detail, StoreActivity.class);
        waitUntil(() -> "竹乡椅业专卖店".equals(text(store, R.id.tv_store_name)));
        // The store starts collected, shown by 取消; clicking toggles it off, so its collection
        // count drops to 0 and no type-2 collection row remains.
        assertEquals("取消", text(store, R.id.tv_collect));
        // The store's three fragments are taken by index: 0 is the home tab, 1 all goods and 2 new
        // goods. Reordering the tabs breaks these casts.
        StoreHomeFragment home = (StoreHomeFragment) store.getSupportFragmentManager().getFragments().get(0);
        StoreGoodsFragment all = (StoreGoodsFragment) store.getSupportFragmentManager().getFragments().get(1);
        StoreGoodsFragment fresh = (StoreGoodsFragment) store.getSupportFragmentManager().getFragments().get(2);
        waitUntil(() -> count(home.getView().findViewById(R.id.mRecycler)) > 0
                && count(all.getView().findViewById(R.id.mRecycler)) == 5 && count(fresh.getView().findViewById(R.id.mRecycler)) == 1);

        click(store, R.id.ll_collect_store);
        waitUntil(() -> text(store, R.id.tv_store_content).endsWith("收藏数 0"));
        assertEquals("收藏", text(store, R.id.tv_collect));
        assertTrue(server.rows("collections", r -> r.get("type").getAsInt() == 2).isEmpty());

        // Opening the category list and picking 摇椅 narrows the all-goods list from 5 rows to 1.
        click(store, R.id.btn_class);
        RecyclerView classes = all.getView().findViewById(R.id.mRecycler_class);
        waitUntil(() -> withText(classes, "摇椅") != null);
        layout(classes);
        tap(withText(classes, "摇椅"));
        waitUntil(() -> count(all.getView().findViewById(R.id.mRecycler)) == 1);
        assertNotNull(withText(all.getView(), "藤编摇椅 阳台休闲"));

        click(store, R.id.btn_kefu);
        started(store, MQConversationActivity.class);

        View homeList = home.getView().findViewById(R.id.mRecycler);
        layout(homeList);
        tap(withText(homeList, "立即购买"));
        GoodsDetailActivity goods = shown(next(store, GoodsDetailActivity.class));
        click(goods, R.id.ll_pay);
        tap(spec().findViewById(R.id.ll_pay));
        assertEquals("buy_now", started(goods, WriteOrderActivity.class).getStringExtra("action"));
    }

    /** Join one of the goods' open groups (order page, placed order, its detail) or open a new one; the invite poster. */
    @Test
    public void groupBuy() {
        MainActivity main = start("1");
        GoodsDetailActivity detail = detail(main, "4", 0);
        assertEquals("我要拼团", text(detail, R.id.tv_btn_type2));
        RecyclerView list = detail.findViewById(R.id.mRecycler);
        // Row 1 of the detail list holds the group section; the wait lasts until its inner list
        // shows three groups.
        waitUntil(() -> count(row(list, 1).findViewById(R.id.rv_pintuan)) == 3);
        View groups = row(list, 1);
        layout(groups);
        assertEquals("2人正在拼团，可直接参与", text(groups, R.id.tv_pt_num));
        RecyclerView rv = groups.findViewById(R.id.rv_pintuan);
        // Joins the group at position 1, which the order intent below shows as kt_id 1 led by uid
        // 3.
        tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_go_add));
        View spec = spec();
        assertEquals("1099.00", text(spec, R.id.tv_price));
        tap(spec.findViewById(R.id.ll_add_cart));
        WriteOrderActivity write = next(detail, WriteOrderActivity.class);
        assertEquals("pintuan", write.getIntent().getStringExtra("action"));
        assertEquals("1", write.getIntent().getStringExtra("kt_id"));
        assertEquals("3", write.getIntent().getStringExtra("uid"));
        assertEquals("4001", write.getIntent().getStringExtra("item_id"));
        // 团长和自己的头像
        waitUntil(() -> count(write.findViewById(R.id.rvPtHead)) == 2);
        assertNotNull(row(write.findViewById(R.id.rvPtHead), 1));
        assertEquals("还差1人，即可开团成功", text(write, R.id.tv_pt_title));
        click(write, R.id.tv_submit);
        waitUntil(write::isFinishing);
        JsonArray all = server.table("orders");
        // Takes the newest order row as the one just placed; prom_type 6 is what the order shows
        // for this group purchase.
        JsonObject placed = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("6", placed.get("prom_type").getAsString());
        // Placing the order adds user "1" to group 1's members on the server.
        assertTrue(server.find("pintuan", "id", "1").getAsJsonArray("members").contains(new JsonPrimitive("1")));

        // Tapping the parent of the group count opens the group popup, whose 我要开团 starts a new
        // group, so kt_id is empty.
        tap((View) groups.findViewById(R.id.tv_pt_num).getParent());
        tap(withText(detail.getWindow().getDecorView(), "我要开团"));
        tap(spec().findViewById(R.id.ll_add_cart));
        Intent open = started(detail, WriteOrderActivity.class);
        assertEquals("pintuan", open.getStringExtra("action"));
        assertEquals("", open.getStringExtra("kt_id"));

        // The order is marked paid straight on the server so that it shows up in the user's group
        // orders without going through payment.
        placed.addProperty("status", "paid"); // 已付款(付款见 CheckoutJobsTest)
        tapMineGrid(main, "拼团");
        OrderActivity mine = next(main, OrderActivity.class);
        assertEquals("6", mine.getIntent().getStringExtra("prom_type"));
        RecyclerView orders = mine.findViewById(R.id.mRecycler);
        waitUntil(() -> count(orders) == 2);
        tap(row(orders, 0));
        OrderDetailActivity order = next(mine, OrderDetailActivity.class);
        waitUntil(() -> "还差1人，即可开团成功".equals(text(order, R.id.tv_pt_title)));
        assertNotNull(row(order.findViewById(R.id.rvPtHead), 2));
        // the order's own button (the goods row has one too)
        View invite = ((View) order.findViewById(R.id.pay_btn).getParent()).findViewById(R.id.invite_btn);
        assertEquals(View.VISIBLE, invite.getVisibility());
        tap(invite);
        PintuanShareActivity poster = next(order, PintuanShareActivity.class);
        assertTrue(poster.getIntent().getStringExtra("qr_code").endsWith(placed.get("order_sn").getAsString() + ".png"));
        assertEquals("小安", text(poster, R.id.tv_userName));
        // DCIM does not exist yet, so the first save cannot open its file, shows "保存失败" and shows
        // no saved dialog.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // with no photo folder the save fails and says so
        click(poster, R.id.tv_submit);
        waitToast("保存失败");
        assertFalse(savedDialogShown());
        dcim.mkdirs();
        click(poster, R.id.tv_submit);
        // After mkdirs the second save writes exactly one non-empty file into DCIM, named with the
        // .JPEG ending.
        waitUntil(() -> dcim.list().length == 1 && dcim.listFiles()[0].length() > 0);
        assertTrue(dcim.list()[0].endsWith(".JPEG"));
        waitUntil(GoodsJobsTest::savedDialogShown);
    }

    private static boolean savedDialogShown() {
        // True when any CommonDialog is both among the shown dialogs and still showing, which is
        // how a successful poster save is detected.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CommonDialog && d.isShowing());
    }

    /** Start a bargain on the detail → its progress and helpers; share it; buy at the bargained price; my bargains. */
    @Test
    public void bargain() {
        MainActivity main = start("1");
        GoodsDetailActivity detail = detail(main, "9", 0);
        assertEquals("立即砍价", text(detail, R.id.tv_btn_type2));
        click(detail, R.id.ll_add_cart);
        View spec = spec();
        // For a bargain goods the popup price reads as the target, 可砍至¥299.00, instead of a
        // selling price.
        assertEquals("可砍至¥299.00", text(spec, R.id.tv_price));
        tap(spec.findViewById(R.id.ll_add_cart));
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        SubPriceActivity progress = next(detail, SubPriceActivity.class);
        // Starting the bargain opens its progress page; the wait covers the first helper row and
        // the target price arriving.
        waitUntil(() -> count(progress.findViewById(R.id.rv_sub_price)) == 1 && "299.00".equals(text(progress, R.id.tv_bar_price)));
        JsonObject bar = server.find("bargains", "id", "3");
        // The server's bargain 3 now stands at 443.00, while the progress page shows the goods
        // price of 459.00.
        assertEquals("443.00", bar.get("bar_price").getAsString());
        assertEquals("459.00", text(progress, R.id.tv_goods_price));

        click(progress, R.id.btn_share);
        ShareActivity share = next(progress, ShareActivity.class);
        assertEquals("¥299.00", text(share, R.id.tv_price));
        assertEquals("小安", text(share, R.id.tv_userName));
        // DCIM is never created in this test, so the save fails the same way as the first group
        // poster save.
        click(share, R.id.tv_submit);
        waitToast("保存失败");
        assertFalse(savedDialogShown());

        click(progress, R.id.btn_buy);
        Intent order = started(progress, WriteOrderActivity.class);
        assertEquals("kanjia", order.getStringExtra("action"));
        assertEquals("3", order.getStringExtra("bar_id"));
        assertEquals("9", order.getStringExtra("goods_id"));
        assertEquals("1", order.getStringExtra("goods_num"));

        tapMineGrid(main, "砍价");
        SubPriceListActivity mine = next(main, SubPriceListActivity.class);
        waitUntil(() -> count(mine.findViewById(R.id.mRecycler)) == 3);
        View first = row(mine.findViewById(R.id.mRecycler), 0);
        assertEquals("当前价：¥443.00", text(first, R.id.tv_bar_price));
        tap(first.findViewById(R.id.invite_btn));
        // From the list the poster gets a url extra, not data, so ShareActivity takes its branch
        // that loads url as the main image.
        assertTrue(started(mine, ShareActivity.class).getStringExtra("url").endsWith("bargain_3.png"));
        // 早先发起的那次：自己和两位好友各砍了一刀
        tap(row(mine.findViewById(R.id.mRecycler), 1));
        SubPriceActivity earlier = next(mine, SubPriceActivity.class);
        waitUntil(() -> count(earlier.findViewById(R.id.rv_sub_price)) == 3);
        assertEquals("砍掉¥50.00", text(row(earlier.findViewById(R.id.rv_sub_price), 1), R.id.tv_price));
    }

    /** A points goods → redeem → the order page with the default address, another one, a delivery time → trade password → paid in points. */
    @Test
    public void redeemPointsGoods() {
        GoodsDetailActivity detail = detail(start("1"), "12", 0);
        assertEquals("立即兑换", text(detail, R.id.tv_btn_type2));
        click(detail, R.id.ll_add_cart);
        tap(spec().findViewById(R.id.ll_add_cart));
        IntegralOrderActivity order = next(detail, IntegralOrderActivity.class);
        // The wait lasts until the order page shows the price in points, meaning the order data
        // has loaded.
        waitUntil(() -> "300积分".equals(text(order, R.id.tv_price_bottom)));
        assertEquals("浙江省 湖州市 安吉县 递铺街道昌硕东路1号", text(order, R.id.tv_address));
        assertTrue(order.findViewById(R.id.tv_address).isShown());
        click(order, R.id.ll_choose_address);
        AddressActivity addresses = next(order, AddressActivity.class);
        waitUntil(() -> count(addresses.findViewById(R.id.mRecycler)) == 2);
        tap(row(addresses.findViewById(R.id.mRecycler), 1));
        assertEquals("上海市 上海市 浦东新区 世纪大道100号", text(order, R.id.tv_address));
        click(order, R.id.miv_send_time);
        ViewGroup decor = (ViewGroup) order.getWindow().getDecorView();
        // The delivery-time picker is taken as the last child added to the decor view, which is
        // where it appears after the click.
        View times = decor.getChildAt(decor.getChildCount() - 1);
        // Checking row 1 and submitting sets the hint to 工作日送货, which the placed order later keeps
        // as give_time.
        tap(row(times.findViewById(R.id.mRecycler), 1).findViewById(R.id.ll_check));
        tap(times.findViewById(R.id.tv_submit));
        assertEquals("工作日送货", ((MineItemView) order.findViewById(R.id.miv_send_time)).getHintText().getText().toString());

        pay(order, "123456");
        waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        PayResultActivity result = next(order, PayResultActivity.class);
        assertEquals("实付：300积分", text(result, R.id.tv_content));
        // Paying takes 300 points from user 1, leaving 200, and logs a change of -300 under the
        // order's number.
        assertEquals("200", server.find("users", "id", "1").get("pay_points").getAsString());
        // Points orders carry is_integral_order "2", which is how this one is found among all
        // orders.
        JsonObject placed = server.rows("orders", o -> "2".equals(o.get("is_integral_order").getAsString())).get(0);
        assertEquals("-300", server.find("account_log", "order_sn", placed.get("order_sn").getAsString()).get("change").getAsString());
        assertEquals("paid", placed.get("status").getAsString());
        assertEquals(12, placed.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_id").getAsInt());
        assertEquals("上海市 上海市 浦东新区 世纪大道100号", placed.get("address").getAsString());
        assertEquals("工作日送货", placed.get("give_time").getAsString());
    }

    /** What the shop refuses: collecting or buying as a guest, more than the stock. */
    @Test
    public void goodsRefusals() {
        GoodsDetailActivity guest = detail(start(null), "1", 0);
        click(guest, R.id.ll_collect);
        // As a guest, both collect and buy open the login screen instead of acting.
        started(guest, LoginActivity.class);
        click(guest, R.id.ll_pay);
        started(guest, LoginActivity.class);

        loginAs("1");
        // Gives user 1 a cart line of 50 on item 1001 beforehand. Adding one more is refused with
        // 库存不足, and the line stays at 50.
        JsonObject line = new JsonObject();
        line.addProperty("id", 9);
        line.addProperty("user_id", "1");
        line.addProperty("goods_id", 1);
        line.addProperty("item_id", 1001);
        line.addProperty("goods_num", 50);
        line.addProperty("selected", 1);
        server.table("cart").add(line);
        // The detail is opened from the guest's screen only as an intent source; the logged-in
        // state comes from loginAs above.
        GoodsDetailActivity detail = detail(guest, "1", 0);
        click(detail, R.id.ll_add_cart);
        tap(spec().findViewById(R.id.ll_add_cart));
        waitToast("库存不足");
        assertEquals(50, server.find("cart", "id", "9").get("goods_num").getAsInt());
    }

    /** A user with no address sees the prompt, is asked for one, and chooses it through the prompt. */
    @Test
    public void redeemNeedsAnAddress() {
        // Deletes address 2 and moves address 1 to user 2, so user 1 has no address when the order
        // page opens.
        server.table("addresses").remove(server.find("addresses", "id", "2"));
        server.find("addresses", "id", "1").addProperty("user_id", "2");
        GoodsDetailActivity detail = detail(start("1"), "12", 0);
        click(detail, R.id.ll_add_cart);
        tap(spec().findViewById(R.id.ll_add_cart));
        IntegralOrderActivity order = next(detail, IntegralOrderActivity.class);
        waitUntil(() -> "300积分".equals(text(order, R.id.tv_price_bottom)));
        assertNotNull(withText(order.getWindow().getDecorView(), "请选择收货地址"));
        click(order, R.id.tv_submit);
        waitToast("请选择收货地址！");
        // Address 1 goes back to user 1 before the prompt is tapped, so the address list then
        // shows exactly one entry.
        server.find("addresses", "id", "1").addProperty("user_id", "1");
        click(order, R.id.rl_choose_address);
        AddressActivity addresses = next(order, AddressActivity.class);
        waitUntil(() -> count(addresses.findViewById(R.id.mRecycler)) == 1);
        tap(row(addresses.findViewById(R.id.mRecycler), 0));
        assertTrue(order.findViewById(R.id.tv_address).isShown());
    }
}
