/*
 * Drives the money side of the Mine tab through real screens and checks what they show against
 * rows in the inherited `server` tables, which tests also change directly to set up a case.
 * `openMine` must run first in every test but `mineTab`: it fills `main` and `mine`, which the
 * other helpers and tests read. Each sub-screen is reached by tapping a view on the Mine page. Its
 * tab pages are then located by fragment type and index, and their lists are read through the
 * `BaseQuickAdapter` data. Every tap idles the main looper so that posted work runs before the
 * next step looks at the views.
 */
package com.quavifen.anjigou.ui.mineModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.homeModel.activity.ForumDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.HomepageActivity;
import com.quavifen.anjigou.ui.homeModel.activity.StoreActivity;
import com.quavifen.anjigou.ui.mineModel.activity.CollectionActivity;
import com.quavifen.anjigou.ui.mineModel.activity.CouponActivity;
import com.quavifen.anjigou.ui.mineModel.activity.IntegralActivity;
import com.quavifen.anjigou.ui.mineModel.activity.MoneyRecordActivity;
import com.quavifen.anjigou.ui.mineModel.activity.MsgActivity;
import com.quavifen.anjigou.ui.mineModel.activity.MyTeamActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OpenShopActivity;
import com.quavifen.anjigou.ui.mineModel.activity.RechargeActivity;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.bean.BuyerItem;
import com.quavifen.anjigou.ui.mineModel.adapter.RedPacketsAdapter;
import com.quavifen.anjigou.ui.mineModel.fragment.CollectionFragment;
import com.quavifen.anjigou.ui.mineModel.fragment.CouponFragment;
import com.quavifen.anjigou.ui.mineModel.fragment.IntegerFragment;
import com.quavifen.anjigou.ui.mineModel.fragment.MoneyRecordFragment;
import com.quavifen.anjigou.ui.mineModel.fragment.MsgFragment;
import com.quavifen.anjigou.ui.mineModel.fragment.MyTeamFragment;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.widget.popupwindow.ChooseWithdrawPopupView;
import com.quavifen.anjigou.widget.popupwindow.PayPwdPoppupView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Mine, money side: the Mine tab, coupons, collections, balance, recharge, withdraw, points, messages, team. */
public class MineJobsTest extends ShopTest {
    private MainActivity main;
    private MineFragment mine;

    /** Logs the user in, starts the app and waits until the Mine tab shows the user's info. */
    private void openMine(String userId) {
        // `userInfo` is a static field and can still hold a value from an earlier test; clearing
        // it makes the wait below wait for this login's own load.
        UserComm.userInfo = null;
        loginAs(userId);
        main = open(MainActivity.class);
        waitUntil(() -> UserComm.userInfo != null);
        tab(4);
        mine = (MineFragment) find(main, MineFragment.class, 0);
        // The user name is filled only when the Mine page has its answer, so the text assertions
        // in the tests start after this wait.
        waitUntil(() -> mine.tvUserName.getText().length() > 0);
    }

    private void tab(int index) {
        // The tab bar's first child holds one view per tab, so `index` counts tabs from the left;
        // 4 is the Mine tab used throughout.
        tap(((ViewGroup) main.<ViewGroup>findViewById(R.id.tab).getChildAt(0)).getChildAt(index));
    }

    /** The screen the Mine tab started when the view was tapped. */
    private <T extends Activity> T fromMine(int id, Class<T> screen) {
        // `mine` must be set by `openMine`, or this throws a NullPointerException.
        tap(mine.getView().findViewById(id));
        return next(main, screen);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks that way). */
    private static void tap(View view) {
        view.performClick();
        // `performClick` only posts the follow-up work, and `idle` runs everything now due on the
        // main looper before the test looks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife ignores clicks until a posted task runs; a test that ended first leaves it off. */
    private static Fragment find(FragmentActivity screen, Class<?> type, int index) {
        // Only fragments of the requested type are counted, in the fragment manager's order, so
        // index 1 means the second page of that type and not the second fragment overall.
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                list.add(f);
            }
        }
        // Throws IndexOutOfBoundsException when fewer than index + 1 fragments of the type exist,
        // for example when the page has not been attached yet.
        return list.get(index);
    }

    /** The list of a tab page once its first answer is shown. */
    private RecyclerView list(FragmentActivity screen, Class<?> page, int index) {
        RecyclerView rv = find(screen, page, index).getView().findViewById(R.id.mRecycler);
        // The page sets its adapter only after its first answer arrives, so a non-null
        // `BaseQuickAdapter` here means rows can be read.
        waitUntil(() -> rv.getAdapter() instanceof BaseQuickAdapter);
        return rv;
    }

    private static List<?> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static View row(RecyclerView rv, int position) {
        // Runs pending layout so that the holder exists; `findViewHolderForAdapterPosition`
        // returns null for a position not laid out, and that null would end in a
        // NullPointerException here.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String badge(View roundMessageView) {
        TextView number = (TextView) ((ViewGroup) roundMessageView).getChildAt(0);
        // A hidden count view reads as an empty string, so an assertion of "" means no badge and
        // not zero.
        return number.getVisibility() == View.VISIBLE ? number.getText().toString() : "";
    }

    private static <T extends View> T popup(Activity screen, Class<T> type) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // Searches from the last child back so that the newest matching popup wins, and returns
        // null when none is attached; `withdrawChecks` relies on that null.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(decor.getChildAt(i))) {
                return type.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    private List<JsonObject> withdrawals() {
        // Only user "1"'s rows count, because every withdraw test logs in as "1".
        return server.rows("withdrawals", r -> r.get("user_id").getAsString().equals("1"));
    }

    private JsonObject user(String id) {
        return server.find("users", "id", id);
    }

    @Test
    public void mineTab() {
        main = open(MainActivity.class);
        tab(4);
        // Without a login, the Mine tab opens the login screen instead of showing the page.
        next(main, LoginActivity.class);
        // Drains the started intents one by one until the queue is empty, so that no leftover
        // login intent answers a later `next` call.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the tab and its page both open the login screen
        }

        openMine("1");
        assertEquals("小安", mine.tvUserName.getText().toString());
        assertEquals("3", mine.tvBuyerCollectCount.getText().toString());
        assertEquals("1000.00", mine.tvBuyerUserMoney.getText().toString());
        assertEquals("500", mine.tvBuyerPayPoints.getText().toString());
        assertEquals("1", mine.tvBuyerCouponCount.getText().toString());
        assertEquals("4", badge(mine.messagesNum));
        assertEquals("1", badge(mine.rmvBuyerDzfNum));
        assertEquals("2", badge(mine.rmvBuyerDfhNum));
        assertEquals("1", badge(mine.rmvBuyerDshNum));
        assertEquals("1", badge(mine.rmvBuyerDplNum));
        assertEquals("2", badge(mine.rmvBuyerShNum));
        // The buyer grid has one more entry when the user owns no shop; `sellerSwitch` expects 8
        // for a shop owner.
        assertEquals(9, mine.buyerAdapter.getData().size()); // 无店铺：有"我要开店"

        // 下拉刷新：发 5，收到 6 后显示服务器上的新计数
        server.table("collections").remove(0);
        mine.refreshLayout.autoRefresh();
        // Lets the refresh animation and its delayed posts run, so that the reload request is
        // actually sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> "2".equals(mine.tvBuyerCollectCount.getText().toString()));

        // 没有店铺：切换卖家版去开店
        tap(mine.getView().findViewById(R.id.ll_change_version));
        next(main, OpenShopActivity.class);
        // A user without a shop is sent to open one, and the page stays on the buyer layout.
        assertEquals(View.VISIBLE, mine.llBuyerLayout.getVisibility());
    }

    @Test
    public void sellerSwitch() {
        openMine("2");
        assertEquals(8, mine.buyerAdapter.getData().size()); // 已开店：没有"我要开店"
        tap(mine.getView().findViewById(R.id.ll_change_version));
        assertEquals(View.VISIBLE, mine.llSellerLayout.getVisibility());
        assertEquals(View.GONE, mine.llBuyerLayout.getVisibility());
        // The seller choice is saved under the "user_type" preference as false; the default `true`
        // would be returned only if nothing had been saved.
        assertEquals(false, SpUtils.getParam("user_type", true));
        assertEquals("切换买家版", mine.tvType.getText().toString());
        // 店铺 1 的订单：待付款 1、待发货 2（含拼团单）
        assertEquals("1", badge(mine.rmvSellerDzfNum));
        assertEquals("2", badge(mine.rmvSellerDfhNum));
        assertEquals("200.00", mine.tvSellerFrozenMoney.getText().toString());
    }

    @Test
    public void coupons() {
        openMine("1");
        CouponActivity coupons = fromMine(R.id.ll_buyer_coupon, CouponActivity.class);
        String[] titles = {"全场满300减30", "自营店满100减10", "竹乡椅业满500减50"};
        // The coupon screen has three `CouponFragment` pages, each with one coupon whose title is
        // at the same index in `titles`.
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView rv = list(coupons, CouponFragment.class, tab);
            assertEquals(1, rows(rv).size());
            assertEquals(titles[tab], text(row(rv, 0), R.id.tv_title));
        }
        assertEquals("限安吉购自营旗舰店使用", text(row(list(coupons,
                CouponFragment.class, 1), 0), R.id.tv_usetype));

        // 红包：同一个列表换成红包样式
        tap(row(mine.rvBuyer, mine.buyerItems.indexOf(findItem("红包"))));
        CouponActivity packets = next(main, CouponActivity.class);
        RecyclerView rv = list(packets, CouponFragment.class, 0);
        // The red packet entry opens the same activity and fragment, but the list uses
        // `RedPacketsAdapter` instead of the coupon adapter.
        assertTrue(rv.getAdapter() instanceof RedPacketsAdapter);
        assertEquals(1, rows(rv).size());
    }

    private Object findItem(String title) {
        // Linear search that returns the first item with exactly this title, or null when none
        // matches.
        for (BuyerItem item : mine.buyerItems) {
            if (item.getTitle().equals(title)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void collections() {
        openMine("1");
        CollectionActivity screen = fromMine(R.id.ll_buyer_collect, CollectionActivity.class);
        Class<?> page = CollectionFragment.class;
        RecyclerView goods = list(screen, page, 0);
        RecyclerView stores = list(screen, page, 1);
        assertEquals(2, rows(goods).size());
        assertEquals("北欧实木餐椅 靠背椅", text(row(goods, 0), R.id.tv_title));
        assertEquals("竹乡椅业专卖店", text(row(stores, 0), R.id.tv_title));

        // The left part of a goods row opens its goods detail with "gid", and the store row's
        // button opens the store with "sid".
        tap(row(goods, 0).findViewById(R.id.ll_left));
        assertEquals("6", next(screen, GoodsDetailActivity.class).getIntent().getStringExtra("gid"));
        tap(row(stores, 0).findViewById(R.id.tv_go_store));
        assertEquals("2", next(screen, StoreActivity.class).getIntent().getStringExtra("sid"));

        // 编辑：全选后左滑删除一条，重载的列表什么都没选，这时删除，服务器拒绝，另一条还在；
        // 点选唯一一行（全选随之勾上）后删除，店铺收藏还在
        click(screen, R.id.toolbar_right_button1);
        View bottom = find(screen, page, 0).getView().findViewById(R.id.ll_bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        tap(bottom.findViewById(R.id.btn_select_all));
        tap(row(goods, 0).findViewById(R.id.tv_delete));
        waitUntil(() -> rows(goods).size() == 1);
        assertNull(server.find("collections", "target_id", "6"));
        tap(bottom.findViewById(R.id.tv_delete));
        waitToast("请选择要删除的收藏");
        // User "1" started with 3 collections; one goods collection is gone, so 2 remain on the
        // server after the refused bulk delete.
        assertEquals(2, server.rows("collections", r -> r.get("user_id").getAsString().equals("1")).size());
        tap(row(goods, 0));
        // With one row left, choosing it marks all rows chosen, so the select-all box turns on by
        // itself.
        assertTrue(((CheckBox) bottom.findViewById(R.id.btn_select_all)).isChecked());
        tap(bottom.findViewById(R.id.tv_delete));
        waitUntil(() -> rows(goods).isEmpty());
        // The one collection left on the server is the store, and the stores page still lists it.
        assertEquals(1, server.rows("collections", r -> r.get("user_id").getAsString().equals("1")).size());
        assertEquals(1, rows(stores).size());
        // 店铺页同样点选一行删除
        tap(row(stores, 0));
        tap(find(screen, page, 1).getView().findViewById(R.id.ll_bottom).findViewById(R.id.tv_delete));
        waitUntil(() -> rows(stores).isEmpty());
    }

    @Test
    public void balanceRecord() {
        openMine("1");
        MoneyRecordActivity money = fromMine(R.id.ll_buyer_money, MoneyRecordActivity.class);
        Class<?> page = MoneyRecordFragment.class;
        assertEquals("1000.00", money.<TextView>findViewById(R.id.tv_balance).getText().toString());
        RecyclerView all = list(money, page, 0);
        assertEquals(2, rows(all).size());
        assertEquals("-190.00", text(row(all, 0), R.id.tv_user_money));
        assertEquals("订单支付", text(row(all, 0), R.id.tv_desc));
        // Page index 1 is the withdrawal list; it is empty until `withdraw` adds a row.
        assertEquals(0, rows(list(money, page, 1)).size()); // 还没有提现记录
    }

    @Test
    public void recharge() {
        openMine("1");
        MoneyRecordActivity money = fromMine(R.id.ll_buyer_money, MoneyRecordActivity.class);
        click(money, R.id.tv_recharge);
        RechargeActivity recharge = next(money, RechargeActivity.class);
        click(recharge, R.id.tv_submit);
        waitToast("请输入充值金额");
        type(recharge, R.id.etPhone, "200");
        click(recharge, R.id.tv_submit);
        waitToast("支付失败"); // 计费替身：未支付
        // The submit writes a recharge row with the typed amount and an unpaid status, even though
        // payment failed, while the balance stays at 1000.00.
        assertEquals("200.00", server.table("recharges").get(0).getAsJsonObject().get("account").getAsString());
        assertEquals(0, server.table("recharges").get(0).getAsJsonObject().get("pay_status").getAsInt());
        assertEquals("1000.00", user("1").get("user_money").getAsString());
        // A failed payment leaves the recharge screen open so the user can try again.
        assertFalse(recharge.isFinishing());
    }

    /** Mine › 余额 › 提现: choose the first way, fill the form and enter the pay password. */
    private MoneyRecordActivity withdraw(String amount, String pwd) {
        MoneyRecordActivity money = fromMine(R.id.ll_buyer_money, MoneyRecordActivity.class);
        click(money, R.id.tv_withdraw);
        waitUntil(() -> popup(money, ChooseWithdrawPopupView.class) != null);
        RecyclerView ways = popup(money, ChooseWithdrawPopupView.class).findViewById(R.id.rv_withdraw);
        // The popup offers three withdraw ways, and the first one fills the way label with 支付宝.
        assertEquals(3, rows(ways).size());
        tap(row(ways, 0));
        tap(popup(money, ChooseWithdrawPopupView.class).findViewById(R.id.tv_withdraw_submit));
        assertEquals("支付宝", money.<TextView>findViewById(R.id.tv_way).getText().toString());
        type(money, R.id.et_money, amount);
        type(money, R.id.et_bank_card, "xiaoan@example.com");
        type(money, R.id.et_real_name, "小安");
        click(money, R.id.tv_confirm);
        PayPwdPoppupView pay = popup(money, PayPwdPoppupView.class);
        // The pay password popup is missing when the form check refuses the amount, as in
        // `withdrawChecks`; then no keys are pressed and the caller checks the toast.
        if (pay != null) {
            ViewGroup keys = pay.findViewById(R.id.ll_keys);
            for (char c : pwd.toCharArray()) {
                // Keys sit in rows of three, with 1 to 9 first and 0 in the middle of the fourth
                // row; '5' gives k = 4, so row 1 and column 1, and '0' gives k = 10, so row 3 and
                // column 1.
                int k = c == '0' ? 10 : c - '1';
                tap(((ViewGroup) keys.getChildAt(k / 3)).getChildAt(k % 3));
            }
        }
        return money;
    }

    @Test
    public void withdraw() {
        openMine("1");
        MoneyRecordActivity money = withdraw("100", "123456");
        waitToast("提现申请已提交");
        JsonObject w = withdrawals().get(0);
        // `typeid` 0 matches the first way chosen in the popup.
        assertEquals(0, w.get("typeid").getAsInt());
        assertEquals("100.00", w.get("money").getAsString());
        // The 100.00 moves from available money into frozen money: 1000.00 − 100.00 = 900.00 left
        // to use.
        assertEquals("900.00", user("1").get("user_money").getAsString());
        assertEquals("100.00", user("1").get("frozen_money").getAsString());
        // 提现记录页（tid 5）多了一条，余额随 6 更新
        RecyclerView records = list(money, MoneyRecordFragment.class, 1);
        // The withdrawal page reloads after the submit, so the new row and the balance may appear
        // only after some delay.
        waitUntil(() -> rows(records).size() == 1);
        assertEquals("-100.00", text(row(records, 0), R.id.tv_user_money));
        waitUntil(() -> "900.00".equals(money.<TextView>findViewById(R.id.tv_balance).getText().toString()));

        // 提现规则是文章 2
        click(money, R.id.tv_rule);
        // The rule text is shown in a dialog, found by searching the latest dialog's views for the
        // exact title.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提现规则"));
    }

    private static boolean shows(View view, String text) {
        // Depth-first search of the view tree that is true only when some TextView's whole text
        // equals `text`.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withdrawChecks() {
        openMine("1");
        // 1000.01 is one cent more than the 1000.00 balance, so the form refuses it before any pay
        // password is asked for.
        MoneyRecordActivity money = withdraw("1000.01", "123456");
        waitToast("提现金额不能大于可用余额");
        assertNull(popup(money, PayPwdPoppupView.class));
        assertEquals(0, withdrawals().size());
        // Nothing is frozen and no withdrawal row is written when the check fails.
        assertEquals("0.00", user("1").get("frozen_money").getAsString());
    }

    @Test
    public void points() {
        openMine("1");
        IntegralActivity points = fromMine(R.id.ll_buyer_integral, IntegralActivity.class);
        Class<?> page = IntegerFragment.class;
        // Page 0 lists points earned with a "+" sign, and page 1 lists points spent with a "-"
        // sign.
        RecyclerView earned = list(points, page, 0);
        RecyclerView spent = list(points, page, 1);
        assertEquals(2, rows(earned).size());
        assertEquals("+100", text(row(earned, 0), R.id.tv_user_money));
        assertEquals(1, rows(spent).size());
        assertEquals("-100", text(row(spent, 0), R.id.tv_user_money));
        assertEquals("积分抵扣", text(row(spent, 0), R.id.tv_desc));
    }

    @Test
    public void messages() {
        openMine("1");
        MsgActivity msgs = fromMine(R.id.rl_message, MsgActivity.class);
        Class<?> page = MsgFragment.class;
        RecyclerView system = list(msgs, page, 0);
        RecyclerView social = list(msgs, page, 1);
        assertEquals(3, rows(system).size());
        assertEquals(3, rows(social).size());
        assertEquals("平台服务升级通知", text(row(system, 0), R.id.tv_title));

        // 读一条：未读数从 4 降到 3
        tap(row(system, 0));
        // The badge lives on the Mine page, still alive behind the message screen, and it updates
        // from the server's new unread count.
        waitUntil(() -> "3".equals(badge(mine.messagesNum)));
        assertEquals("1", server.find("messages", "id", "3").get("is_read").getAsString());
        // `v_logo` marks an unread message and is hidden once the message is read.
        waitUntil(() -> row(system, 0).findViewById(R.id.v_logo).getVisibility() == View.GONE);

        // 左滑删除
        tap(row(system, 1).findViewById(R.id.tv_delete));
        // Swipe delete asks for confirmation in a dialog, and the row is removed only after
        // confirm.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        waitUntil(() -> rows(system).size() == 2);
        assertNull(server.find("messages", "id", "1"));

        // 互动消息：关注 → 对方主页，回复 → 帖子
        tap(row(social, 0).findViewById(R.id.left));
        Intent home = next(msgs, HomepageActivity.class).getIntent();
        assertEquals("3", home.getStringExtra("uid"));
        // "is_me" is "0" because the profile opened belongs to user "3" and not to the logged-in
        // user.
        assertEquals("0", home.getStringExtra("is_me"));
        tap(row(social, 1).findViewById(R.id.left));
        assertEquals("1", next(msgs, ForumDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void team() {
        openMine("1");
        tap(row(mine.rvBuyer, mine.buyerItems.indexOf(findItem("我的团队"))));
        MyTeamActivity team = next(main, MyTeamActivity.class);
        Class<?> page = MyTeamFragment.class;
        RecyclerView members = list(team, page, 0);
        RecyclerView profit = list(team, page, 1);
        // Both lists load on their own, so the test waits for both counts before it reads any row.
        waitUntil(() -> rows(members).size() == 2 && rows(profit).size() == 3);
        assertEquals("椅友阿明", text(row(members, 0), R.id.tv_nickname));
        assertEquals("34.85", text(row(members, 0), R.id.tv_distribut_money));
        assertEquals("202512130103", text(row(profit, 0), R.id.tv_order_sn));
        assertEquals("28.35", text(row(profit, 0), R.id.tv_distribut_money));
    }
}
