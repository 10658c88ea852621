/*
 * Robolectric tests that drive the seller-side screens against the `server` fixture inherited from
 * `ShopTest`, then check both the views and the server's records. Each test logs in and reaches a
 * screen, either through Mine in the seller version (`fromMine`) or by building the activity
 * directly. It then waits for list rows, toasts or dialogs and acts through the private helpers.
 * Those helpers walk the view tree, set picker wheels, force rows to bind and pass a finished
 * screen's result back to its caller. Some tests write into server records beforehand, so that a
 * return or exchange starts in a chosen state.
 */
package com.quavifen.anjigou.ui.mineModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;
import com.quavifen.anjigou.bean.StoreOrderlist;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.mineModel.activity.AfterSaleSellActivity;
import com.quavifen.anjigou.ui.mineModel.activity.EvaluationManageActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderSellActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderDetailActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderSellDetailActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SalesAnalysisActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SalesRankActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SearchOrderActivity;
import com.quavifen.anjigou.ui.mineModel.activity.UpLoadInvoiceActivity;
import com.quavifen.anjigou.ui.mineModel.activity.UpLoadStoreOrderActivity;
import com.zyyoona7.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The seller's side (Mine in the seller version) of the owners of stores 1 ("2") and 2 ("3"). */
public class SellerJobsTest extends ShopTest {

    // ---- steps ----

    /** Logged in as a store owner: Mine, switch to the seller version, tap a row; the screen it opens. */
    private <T extends Activity> T fromMine(String userId, int id, Class<T> screen) {
        // `UserComm.userInfo` is static and survives between tests. Clearing it makes the wait
        // below succeed only once Mine has loaded this user's profile, not one left by an earlier
        // login.
        UserComm.userInfo = null;
        loginAs(userId);
        MainActivity main = open(MainActivity.class);
        clickText(main.findViewById(R.id.tab), "我的");
        // The version switch is tapped only after a profile with supplier data has arrived. The
        // assertion then checks that the seller layout actually became visible.
        waitUntil(() -> UserComm.userInfo != null && UserComm.userInfo.getSupplier() != null);
        click(main, R.id.ll_change_version);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_seller_layout).getVisibility());
        // `id` is the seller row to tap; the started activity must be of class `screen`.
        click(main, id);
        return next(main, screen);
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted clicks, dialog shows and adapter
        // updates take effect before views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view with this text (or its clickable parent). */
    private static void clickText(View root, String text) {
        // The matching label is often a plain `TextView` inside a clickable container, such as a
        // tab label. So the loop climbs parents until it finds one that accepts clicks.
        View v = withText(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    private static TextView withText(View root, String text) {
        // Skipping non-visible subtrees keeps hidden copies of the same text from matching.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Depth-first in child order, so the first shown match wins when the text appears more
        // than once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Pre-order walk: a parent is added before its children, and siblings in child order. The same
     * `out` list is filled and returned, so callers index the results by tree order.
     */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    /** Sets the wheels of a picker (from the first one) and confirms with 确定. */
    private static void pick(View picker, int... positions) {
        // `positions[i]` goes to the i-th wheel in tree order and is a `NumberPicker` value, not
        // an index. Wheels past the given positions keep their current values.
        List<NumberPicker> wheels = all(picker, NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setValue(positions[i]);
        }
        clickText(picker, "确定");
    }

    /** The picker or popup layer last put on top of a screen. */
    private static View top(Activity screen) {
        // Popups added straight to the decor view land as its last child, so the newest layer is
        // read from there.
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    private static View dialogView() {
        // The decor view of the most recently shown dialog, used to reach its custom buttons and
        // fields.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The list of the tab page whose fragment was made with this "type". */
    private static RecyclerView page(FragmentActivity screen, int type) {
        // Fragments are told apart by their "type" argument. A missing page fails the test with an
        // `AssertionError` naming the type, instead of with a null pointer later.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.mRecycler);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static List<?> rows(RecyclerView list) {
        // Before the first load the adapter may be unset, and an empty list lets `waitUntil` polls
        // run safely until data arrives.
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then forcing measure and layout at 480x4000 binds the target row. Without
        // the layout pass, `findViewHolderForAdapterPosition` finds no holder for a row that has
        // not been laid out yet.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnTo(Activity from, Activity screen) {
        // Delivers the started screen's request intent, result code and data to `from`. This is
        // the path that makes lists reload after a search or upload; `idle` then runs that reload.
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Chooses the courier at this position and types the waybill, then submits. */
    private void ship(Activity upload, int numberField, int courier, String number) {
        // Clicking is repeated until the wheel picker appears on top, because the courier list may
        // still be loading when the field is first tapped.
        waitUntil(() -> {
            click(upload, R.id.miv_shipping_name);
            return top(upload).findViewById(R.id.wheelView) != null;
        });
        ((WheelView<?>) top(upload).findViewById(R.id.wheelView)).setSelectedItemPosition(courier);
        // Confirms the courier in the popup first. Then the waybill is typed into the inner `et`
        // of the `numberField` container and the screen is submitted.
        top(upload).findViewById(R.id.tv_submit).performClick();
        ((EditText) upload.findViewById(numberField).findViewById(R.id.et)).setText(number);
        click(upload, R.id.tv_submit);
    }

    private JsonObject order(String sn) {
        // Looks up an order record in the fake server by its `order_sn`; null if none matches.
        return server.find("orders", "order_sn", sn);
    }

    // ---- jobs ----

    /** Mine (seller) › 待发货 lists the store's paid orders; the search by date lists that period's orders. */
    @Test
    public void ordersByStateAndSearch() {
        // Owner "2" taps the 待发货 row in the seller version.
        OrderSellActivity orders = fromMine("2", R.id.ll_seller_dfh, OrderSellActivity.class);
        // Tab type 2 is the 待发货 page; its first row is asserted to be order 202512110002.
        RecyclerView toShip = page(orders, 2);
        waitUntil(() -> rows(toShip).size() == 2);
        assertEquals("202512110002", ((StoreOrderlist) rows(toShip).get(0)).getOrder_sn());
        assertEquals("待发货", text(row(toShip, 1), R.id.tv_type));
        assertEquals(View.VISIBLE, row(toShip, 0).findViewById(R.id.send_btn).getVisibility());

        click(orders, R.id.iv_search);
        SearchOrderActivity search = next(orders, SearchOrderActivity.class);
        click(search, R.id.tv_start_time);
        // The year wheel takes 2025 - 1900 = 125. The check below pins how the values render:
        // (125, 11, 8) shows as "2025-12-09".
        pick(dialogView(), 2025 - 1900, 11, 8);
        click(search, R.id.tv_end_time);
        pick(dialogView(), 2025 - 1900, 11, 11);
        assertEquals("2025-12-09", text(search, R.id.tv_start_time));
        click(search, R.id.tv_submit);
        // The search screen finishes with a result. Handing it back makes the order list refilter
        // on the same 待发货 page.
        returnTo(orders, search);
        // 2025-12-09..12: the paid 0002 and 0007 and the received 0004, not the unpaid 0001 (12-13) nor 0008 (12-14)
        waitUntil(() -> rows(toShip).size() == 3);
        // The received order now also appears, because the date search covers every state.
        assertEquals("已收货", text(row(toShip, 2), R.id.tv_type));
    }

    /** A seller order's detail and its parcel; the edit of a parcel: the new waybill shows. */
    @Test
    public void orderDetailAndEditAParcel() {
        // Owner "3" opens the shipped orders; tab type 3 holds the single shipped order.
        OrderSellActivity orders = fromMine("3", R.id.ll_seller_dqr, OrderSellActivity.class);
        RecyclerView shipped = page(orders, 3);
        waitUntil(() -> rows(shipped).size() == 1);
        row(shipped, 0).performClick();
        OrderSellDetailActivity detail = next(orders, OrderSellDetailActivity.class);
        // Parcels and the order's header load separately, so the wait covers both the parcel list
        // and the state text.
        waitUntil(() -> rows(detail.findViewById(R.id.mRecycler)).size() == 1 && !text(detail, R.id.tv_order_type).isEmpty());
        assertEquals("待确认收货", text(detail, R.id.tv_order_type));
        assertEquals("¥386.00", text(detail, R.id.tv_order_amount));
        assertEquals(1, rows(detail.findViewById(R.id.rv_item)).size());
        View parcel = row(detail.findViewById(R.id.mRecycler), 0);
        assertEquals("物流单号：753000000003", text(parcel, R.id.tv_invoice_no));

        parcel.findViewById(R.id.tv_change).performClick();
        UpLoadStoreOrderActivity upload = next(detail, UpLoadStoreOrderActivity.class);
        // Courier position 0. The server assertions below show it is stored with shipping name
        // 顺丰速运.
        ship(upload, R.id.mie_shipping_number, 0, "SF5550001");
        // The upload screen finishing marks the submit as done before the server record is read.
        waitUntil(upload::isFinishing);
        JsonObject delivery = order("202512120003").getAsJsonArray("deliveries").get(0).getAsJsonObject();
        assertEquals("SF5550001", delivery.get("invoice_no").getAsString());
        assertEquals("顺丰速运", delivery.get("shipping_name").getAsString());
        // Passing the result back makes the detail screen reload, so the parcel row shows the new
        // waybill.
        returnTo(detail, upload);
        waitUntil(() -> text(row(detail.findViewById(R.id.mRecycler), 0), R.id.tv_invoice_no).equals("物流单号：SF5550001"));
    }

    /** 发货 on a paid order: it becomes shipped with a parcel and leaves the 待发货 list. */
    @Test
    public void shipAnOrder() {
        OrderSellActivity orders = fromMine("2", R.id.ll_seller_dfh, OrderSellActivity.class);
        RecyclerView toShip = page(orders, 2);
        waitUntil(() -> rows(toShip).size() == 2);
        // Row 0 is 202512110002, the order asserted shipped below.
        row(toShip, 0).findViewById(R.id.send_btn).performClick();
        UpLoadStoreOrderActivity upload = next(orders, UpLoadStoreOrderActivity.class);
        // Courier position 1; the server stores it with shipping code "ZTO".
        ship(upload, R.id.mie_shipping_number, 1, "ZT7770002");
        waitUntil(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        JsonObject o = order("202512110002");
        assertEquals("shipped", o.get("status").getAsString());
        JsonObject parcel = o.getAsJsonArray("deliveries").get(0).getAsJsonObject();
        assertEquals("ZT7770002", parcel.get("invoice_no").getAsString());
        assertEquals("ZTO", parcel.get("shipping_code").getAsString());
        returnTo(orders, upload);
        // After the reload the shipped order has left 待发货, and only 202512110007 remains.
        waitUntil(() -> rows(toShip).size() == 1);
        assertEquals("202512110007", ((StoreOrderlist) rows(toShip).get(0)).getOrder_sn());

        // the buyer's order detail shows it shipped, with its logistics
        loginAs("1");
        // The buyer's detail screen is built directly with the "ordersn" extra, not reached
        // through any list.
        OrderDetailActivity buyer = Robolectric.buildActivity(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("ordersn", "202512110002")).setup().get();
        waitUntil(() -> text(buyer, R.id.tv_order_type).equals("待收货"));
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.shipping_btn).getVisibility());
    }

    /** Agree to a return, then (the buyer sent it back) find it by search and confirm it arrived: the buyer is refunded. */
    @Test
    public void handleAReturn() {
        AfterSaleSellActivity afterSale = fromMine("3", R.id.ll_seller_sh, AfterSaleSellActivity.class);
        // Tab type -1 is the page listing every after-sale application.
        RecyclerView all = page(afterSale, -1);
        waitUntil(() -> rows(all).size() == 1);
        row(all, 0).performClick();
        // Tapping a row shows an `AlertDialog` whose message holds the type and state lines.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView detail = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(detail.getText().toString().contains("类型：退货退款\n状态：待处理"));
        // The detail dialog is dismissed so that the next `getLatestDialog` call returns the agree
        // confirmation.
        ShadowDialog.getLatestDialog().dismiss();

        row(all, 0).findViewById(R.id.agree_btn).performClick();
        idle();
        dialogView().findViewById(R.id.tv_dialog_confirm).performClick();
        waitToast("已同意该申请");
        JsonObject ret = server.find("returns", "id", "1");
        // Agreeing sets the application's status to 1.
        assertEquals(1, ret.get("status").getAsInt());

        // the buyer sends the sofa back
        ret.addProperty("status", 3);
        // Status 3 and these courier fields are written into the record directly, as the buyer's
        // returned parcel. The search reload must then offer the receive button.
        ret.addProperty("shipping_code", "SF");
        ret.addProperty("shipping_name", "顺丰速运");
        ret.addProperty("invoice_no", "SF0001");
        click(afterSale, R.id.iv_search);
        SearchOrderActivity search = next(afterSale, SearchOrderActivity.class);
        ((EditText) search.findViewById(R.id.mie_search_key).findViewById(R.id.et)).setText("懒人沙发");
        click(search, R.id.tv_submit);
        returnTo(afterSale, search);
        // Waits for both the refreshed single row and its receive button.
        waitUntil(() -> rows(all).size() == 1 && row(all, 0).findViewById(R.id.receive_btn).getVisibility() == View.VISIBLE);
        row(all, 0).findViewById(R.id.receive_btn).performClick();
        idle();
        dialogView().findViewById(R.id.tv_dialog_confirm).performClick();
        waitToast("已确认收到退货");
        // Confirming receipt sets status 4 and refunds the buyer. Balance reads "1399.00", with
        // exactly one account_log entry described 售后退款.
        assertEquals(4, ret.get("status").getAsInt());
        assertEquals("1399.00", server.find("users", "id", "1").get("user_money").getAsString());
        assertEquals(1, server.rows("account_log", l -> l.get("desc").getAsString().equals("售后退款")).size());
    }

    /** Refusing needs a reason; with one the application is refused and the reason kept. */
    @Test
    public void refuseAReturnNeedsAReason() {
        // This screen is opened directly, without going through Mine.
        loginAs("3");
        AfterSaleSellActivity afterSale = open(AfterSaleSellActivity.class);
        RecyclerView all = page(afterSale, -1);
        waitUntil(() -> rows(all).size() == 1);
        row(all, 0).findViewById(R.id.refuse_btn).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button with an empty reason only shows a prompt. The dialog must
        // stay open for the reason to be typed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("请输入拒绝理由");
        assertTrue(dialog.isShowing());
        // The reason goes into the first `EditText` found in the dialog.
        all(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText("商品已使用,不影响二次销售");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("已拒绝该申请");
        JsonObject ret = server.find("returns", "id", "1");
        // Status 2 means refused; the typed reason is kept as seller_note, and the refuse button
        // then disappears.
        assertEquals(2, ret.get("status").getAsInt());
        assertEquals("商品已使用,不影响二次销售", ret.get("seller_note").getAsString());
        waitUntil(() -> row(all, 0).findViewById(R.id.refuse_btn).getVisibility() == View.GONE);
    }

    /** An exchange whose return has arrived: the seller sends the new goods (上传物流单号), then may change it. */
    @Test
    public void shipAnExchange() {
        JsonObject ret = server.find("returns", "id", "1");
        // Type 2 with status 4 puts the application on the exchange tab (type 2) with its upload
        // button shown.
        ret.addProperty("type", 2);
        ret.addProperty("status", 4);
        loginAs("3");
        AfterSaleSellActivity afterSale = open(AfterSaleSellActivity.class);
        RecyclerView exchanges = page(afterSale, 2);
        waitUntil(() -> rows(exchanges).size() == 1);
        row(exchanges, 0).findViewById(R.id.upload_btn).performClick();
        UpLoadInvoiceActivity upload = next(afterSale, UpLoadInvoiceActivity.class);
        // `UpLoadInvoiceActivity` uses `mie_invoice_code` as the waybill field. The number is
        // saved as seller_invoice_no.
        ship(upload, R.id.mie_invoice_code, 0, "SF8880003");
        waitUntil(upload::isFinishing);
        assertEquals("SF8880003", ret.get("seller_invoice_no").getAsString());
        returnTo(afterSale, upload);
        // After the result, the row offers update instead of upload.
        waitUntil(() -> row(exchanges, 0).findViewById(R.id.update_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(exchanges, 0).findViewById(R.id.upload_btn).getVisibility());
    }

    /** Mine (seller) › 评价管理: reply to a review, delete another. */
    @Test
    public void replyToAndDeleteReviews() {
        EvaluationManageActivity reviews = fromMine("2", R.id.miv_evaluate, EvaluationManageActivity.class);
        RecyclerView list = reviews.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(list).size() == 2);
        // newest first: 2 (no reply yet), then 1 (replied)
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_reply).getVisibility());
        // Row 0 is review 2, which has no reply yet.
        row(list, 0).findViewById(R.id.btn_reply).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        all(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText("感谢您的好评");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("回复成功");
        // The reply is stored on comment 2 and then shown in the row.
        assertEquals("感谢您的好评", server.find("comments", "id", "2").get("reply").getAsString());
        waitUntil(() -> text(row(list, 0), R.id.tv_reply_content).equals("感谢您的好评"));

        row(list, 1).findViewById(R.id.btn_delete).performClick();
        idle();
        dialogView().findViewById(R.id.tv_dialog_confirm).performClick();
        waitToast("删除成功");
        // A deleted comment is absent from the server, so the lookup returns null.
        assertNull(server.find("comments", "id", "1"));
        waitUntil(() -> rows(list).size() == 1);
    }

    /** Mine (seller) › 营销分析 for 2025-12, all of China then 浙江省; a day group opens its orders. */
    @Test
    public void salesAnalysis() {
        SalesAnalysisActivity sales = fromMine("2", R.id.miv_market, SalesAnalysisActivity.class);
        // Before a month is chosen, the label shows the default 近7天 range.
        waitUntil(() -> text(sales, R.id.tv_year_month).equals("近7天"));

        click(sales, R.id.tv_month);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = all(dialog.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        // Year position 125 (2025 - 1900) and month position 11 render as "2025-12".
        wheels.get(0).setSelectedItemPosition(2025 - 1900);
        wheels.get(1).setSelectedItemPosition(11);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView days = sales.findViewById(R.id.mRecycler);
        // December has four day groups, four orders and a total of ¥3842.00.
        waitUntil(() -> text(sales, R.id.tv_year_month).equals("2025-12") && rows(days).size() == 4);
        assertEquals("4", text(sales, R.id.tv_order_count));
        assertEquals("¥3842.00", text(sales, R.id.tv_order_total_money));

        click(sales, R.id.tv_province);
        // Province position 1 gives 浙江省, narrowing the result to three orders, ¥2632.00 and three
        // day groups.
        pick(top(sales), 1);
        waitUntil(() -> text(sales, R.id.tv_order_count).equals("3") && rows(days).size() == 3);
        assertEquals("浙江省", text(sales, R.id.tv_province));
        assertEquals("¥2632.00", text(sales, R.id.tv_order_total_money));
        assertEquals("2025-12-12", text(row(days, 0), R.id.group_item_name));
        // Tapping a day group fills that row's nested list with its orders.
        row(days, 0).performClick();
        waitUntil(() -> rows(row(days, 0).findViewById(R.id.mRecycler)).size() == 1);
        assertEquals("订单号：202512110002", text(row(row(days, 0).findViewById(R.id.mRecycler), 0), R.id.child_item_name));
    }

    /** Mine (seller) › 销售榜单: the store's goods by sales up to today, then in 上海市 only. */
    @Test
    public void salesRank() {
        SalesRankActivity rank = fromMine("2", R.id.miv_market_ranking_list, SalesRankActivity.class);
        // The header date comes from the clock, formatted yyyy-MM-dd when the test runs.
        assertEquals("截至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(rank, R.id.tv_time));
        RecyclerView list = rank.findViewById(R.id.mRecycler);
        waitUntil(() -> rows(list).size() == 5);
        assertEquals("塑料餐椅 加厚可叠放", text(row(list, 0), R.id.tv_title));

        click(rank, R.id.ll_date);
        // Position 2 in the region picker is 上海市, which leaves one item.
        pick(top(rank), 2);
        waitUntil(() -> rows(list).size() == 1);
        assertEquals("上海市", text(rank, R.id.tv_date));
        assertEquals("人体工学电脑椅 护腰办公椅", text(row(list, 0), R.id.tv_title));
    }

    /** Shipping rules: the screen's prompts, an unpaid order can't be shipped, a buyer has no seller's side. */
    @Test
    public void shippingRules() {
        loginAs("2");
        // The screen is built for order 202512110001, which is unpaid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpLoadStoreOrderActivity.class).putExtra("ordersn", "202512110001");
        UpLoadStoreOrderActivity upload = Robolectric.buildActivity(UpLoadStoreOrderActivity.class, intent).setup().get();
        // Submitting with nothing chosen prompts for a courier first.
        click(upload, R.id.tv_submit);
        waitToast("请选择物流公司");
        // An empty waybill, after a courier is chosen, triggers the second prompt.
        ship(upload, R.id.mie_shipping_number, 0, "");
        waitToast("请输入物流单号");
        ((EditText) upload.findViewById(R.id.mie_shipping_number).findViewById(R.id.et)).setText("SF1");
        click(upload, R.id.tv_submit);
        // The server refuses to ship an unpaid order. The screen stays open and the order's status
        // is unchanged.
        waitToast("该订单不能发货");
        assertFalse(upload.isFinishing());
        assertEquals("unpaid", order("202512110001").get("status").getAsString());

        loginAs("1");
        // Buyer "1" is not a store owner: the seller orders screen shows a notice, and page 0
        // stays empty.
        OrderSellActivity orders = open(OrderSellActivity.class);
        waitToast("您还不是入驻商家");
        assertTrue(rows(page(orders, 0)).isEmpty());
    }
}
