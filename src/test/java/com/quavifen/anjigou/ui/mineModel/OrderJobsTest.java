/*
 * Robolectric tests drive the buyer's order, logistics, comment and after-sale screens, then check
 * both the views and the rows kept by the base test's shop server. Each test starts from mine(),
 * which logs buyer "1" in and opens the Mine tab, and then follows clicks from screen to screen.
 * orders(), row(), text() and data() find a tab's list, force its rows into being, and read their
 * views or the adapter's items. Screens started for a result are built by hand from the recorded
 * intent, and their result is passed back with receiveResult. Server tables are edited before a
 * screen opens to set up states the seed data lacks.
 */
package com.quavifen.anjigou.ui.mineModel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;
import com.quavifen.anjigou.bean.BuyerItem;
import com.quavifen.anjigou.bean.SubmitOrder;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.homeModel.activity.PayActivity;
import com.quavifen.anjigou.ui.mineModel.activity.AfterSaleActivity;
import com.quavifen.anjigou.ui.mineModel.activity.AfterSaleDetailActivity;
import com.quavifen.anjigou.ui.mineModel.activity.ApplyReturnActivity;
import com.quavifen.anjigou.ui.mineModel.activity.CommentActivity;
import com.quavifen.anjigou.ui.mineModel.activity.LogisticsActivity;
import com.quavifen.anjigou.ui.mineModel.activity.LogisticsDetailActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderDetailActivity;
import com.quavifen.anjigou.ui.mineModel.activity.PintuanShareActivity;
import com.quavifen.anjigou.ui.mineModel.activity.SearchOrderActivity;
import com.quavifen.anjigou.ui.mineModel.activity.UpLoadInvoiceActivity;
import com.quavifen.anjigou.ui.mineModel.fragment.OrderFragment;
import com.quavifen.anjigou.widget.MineItemEditView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The buyer's orders, order detail, logistics, comments and after-sale. */
public class OrderJobsTest extends ShopTest {

    /** Buyer "1" logged in, on the Mine tab. */
    private MainActivity mine() {
        // Logging in before MainActivity opens lets the Mine tab load this buyer's data.
        loginAs("1");
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(4).performClick();
        // UserComm.userInfo is static, so a non-null value only shows that some user info has been
        // loaded; later steps wait on it.
        waitUntil(() -> UserComm.userInfo != null);
        return main;
    }

    /** The order list of one tab (0 全部 ... 4 待评价), once loaded. */
    private RecyclerView orders(OrderActivity screen, int tab) {
        // A tab is matched by the fragment's "type" argument, not by its place in the fragment
        // list.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("type") == tab) {
                // The fragment's view must already exist; a tab whose fragment has not been
                // created is skipped and ends in the AssertionError below.
                RecyclerView list = f.getView().findViewById(R.id.mRecycler);
                // An attached adapter does not mean rows have arrived, so callers also wait on
                // data() sizes.
                waitUntil(() -> list.getAdapter() != null);
                return list;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static List<?> data(RecyclerView list) {
        // With no adapter yet this returns an empty list, so polling predicates such as
        // data(x).size() == 1 stay false instead of throwing; any other adapter class fails the
        // cast.
        return list.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring exactly 1080×8000 and laying out makes the layout manager create views for the
        // rows that fit; a row beyond that height comes back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // This is a layout position, which counts a header row when the adapter has one, while
        // data() indexes items only.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void tap(View view, int id) {
        view.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirmDialog() {
        // This is the most recently shown dialog, so call it right after the action that opens the
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The looper is not idled here, so callers follow with waitUntil.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
    }

    /** The popup layer last added to the screen. */
    private static ViewGroup popup(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // A popup added to the decor view is its last child, so this must run right after the
        // popup is shown.
        return (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
    }

    private JsonObject order(String sn) {
        // The returned JsonObject is the server's row, which tests read status and other fields
        // from.
        return server.find("orders", "order_sn", sn);
    }

    /** Mine › 待收货 › the shipped order's detail. */
    private OrderDetailActivity shippedOrderDetail() {
        MainActivity main = mine();
        click(main, R.id.ll_buyer_dsh);
        OrderActivity screen = next(main, OrderActivity.class);
        RecyclerView list = orders(screen, 3);
        row(list, 0).performClick();
        OrderDetailActivity detail = next(screen, OrderDetailActivity.class);
        // Waiting for the 待收货 label makes sure the detail has loaded before its other fields are
        // read.
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_type).equals("待收货"));
        return detail;
    }

    @Test
    public void ordersByStateWithActions() {
        MainActivity main = mine();
        click(main, R.id.ll_buyer_dzf);
        OrderActivity screen = next(main, OrderActivity.class);
        // The 待付款 entry opens OrderActivity on pager page 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.mViewPager)).getCurrentItem());
        RecyclerView unpaid = orders(screen, 1);
        waitUntil(() -> data(unpaid).size() == 1);
        View card = row(unpaid, 0);
        assertEquals("待付款", text(card, R.id.tv_type));
        assertEquals("¥685.00", text(card, R.id.tv_total_amount));
        // An unpaid card hides the receive button.
        assertEquals(View.GONE, card.findViewById(R.id.receive_btn).getVisibility());

        tap(card, R.id.pay_btn);
        // getNextStartedActivity consumes the intent, so each started screen is read only once.
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("202512110001", ((SubmitOrder) pay.getSerializableExtra("submitOrder")).getOrdersn());
        // The pay intent carries the order as a SubmitOrder and marks it with is_master_order "2".
        assertEquals("2", pay.getStringExtra("is_master_order"));

        tap(card, R.id.cancel_btn);
        confirmDialog();
        // The card leaves the 待付款 list, and the server row becomes cancelled.
        waitUntil(() -> data(unpaid).isEmpty());
        assertEquals("cancelled", order("202512110001").get("status").getAsString());

        // 全部: the cancelled seed order is deleted; the finished one is bought again
        RecyclerView all = orders(screen, 0);
        // 全部 still lists seven orders after the cancel, so row 6 is the last one.
        waitUntil(() -> data(all).size() == 7);
        tap(row(all, 6), R.id.del_btn);
        assertEquals("您确定要删除订单么?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_title));
        confirmDialog();
        // Deleting marks the row with user_deleted rather than removing it from the table.
        waitUntil(() -> order("202512120006").has("user_deleted"));
        waitUntil(() -> data(all).size() == 6);
        // After the delete, row 5 is the last one.
        tap(row(all, 5), R.id.again_btn);
        waitUntil(screen::isFinishing);
        // Exactly one cart row for goods 8 with quantity 1 shows that buying again put the goods
        // in the cart once.
        assertEquals(1, server.rows("cart", c -> c.get("user_id").getAsString().equals("1")
                && c.get("goods_id").getAsInt() == 8 && c.get("goods_num").getAsInt() == 1).size());
        // After buying again, OrderActivity finishes and the main pager shows page 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void groupOrdersAndSearch() {
        // 买家 1 的拼团单所在的团(商品 4,3 人成团)还在拼
        server.table("pintuan").add(ShopServer.GSON.fromJson("{\"id\": 3, \"goods_id\": 4, \"kt_user_id\": \"1\", \"members\": [\"1\"], \"end_time\": "
                + (System.currentTimeMillis() / 1000 + 3600) + "}", JsonObject.class));
        MainActivity main = mine();
        RecyclerView grid = main.findViewById(R.id.rv_buyer);
        int group = 0;
        // The loop has no bound, so a grid without a 拼团 entry ends in IndexOutOfBoundsException.
        while (!((BuyerItem) data(grid).get(group)).getTitle().equals("拼团")) {
            group++;
        }
        row(grid, group).performClick();
        OrderActivity groups = next(main, OrderActivity.class);
        RecyclerView list = orders(groups, 0);
        waitUntil(() -> data(list).size() == 1);
        // 订单卡片底部的按钮(商品行里也有 invite_btn)
        ((ViewGroup) row(list, 0).findViewById(R.id.pay_btn).getParent()).findViewById(R.id.invite_btn).performClick();
        Intent invite = shadowOf(groups).getNextStartedActivity();
        assertEquals(PintuanShareActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("电动升降桌 站立办公", invite.getStringExtra("goods_name"));
        // The share intent's qr_code embeds the group order's number.
        assertTrue(invite.getStringExtra("qr_code").contains("202512110007"));

        click(main, R.id.ll_buyer_order_more);
        OrderActivity screen = next(main, OrderActivity.class);
        RecyclerView all = orders(screen, 0);
        waitUntil(() -> data(all).size() == 7);
        click(screen, R.id.iv_search);
        // Robolectric records a for-result start without launching it, so the search screen is
        // built from the same intent.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class, asked.intent).setup().get();
        ((MineItemEditView) search.findViewById(R.id.mie_search_key)).et.setText("餐椅");
        click(search, R.id.tv_submit);
        // Forwarding the search screen's own result code and intent runs OrderActivity's result
        // handling.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Searching for 餐椅 narrows 全部 from seven orders to two.
        waitUntil(() -> data(all).size() == 2);
        assertEquals("待收货", text(row(all, 0), R.id.tv_type));
        assertEquals("待评价", text(row(all, 1), R.id.tv_type));
    }

    @Test
    public void orderDetailAndConfirmReceipt() {
        OrderDetailActivity detail = shippedOrderDetail();
        // The label uses a full-width colon.
        assertEquals("订单编号：202512120003", ((TextView) detail.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("¥386.00", ((TextView) detail.findViewById(R.id.tv_order_amount)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.shipping_btn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.pay_btn).getVisibility());
        // Each goods row in a shipped order offers 退款.
        assertEquals("退款", text(row(detail.findViewById(R.id.rv_item), 0), R.id.tv_btn));

        click(detail, R.id.receive_btn);
        confirmDialog();
        // Confirming receipt closes the detail screen.
        waitUntil(detail::isFinishing);
        assertEquals("received", order("202512120003").get("status").getAsString());
    }

    /** Answers the photo picker that the screen started with this file. */
    private static void pickPhoto(Activity screen, File photo) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is built from the intent the screen started, pick() takes file paths, and its
        // result goes back to the screen.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, asked.intent).setup().get();
        picker.pick(Collections.singletonList(photo.getPath()));
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void applyForAReturn() throws Exception {
        OrderDetailActivity detail = shippedOrderDetail();
        tap(row(detail.findViewById(R.id.rv_item), 0), R.id.tv_btn);
        // Tapping the goods row's button opens a popup of return types, and row 1 is then chosen.
        RecyclerView reasons = popup(detail).findViewById(R.id.mRecyclers);
        row(reasons, 1).performClick();
        click(detail, R.id.tv_submits);
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        // getIntExtra defaults to 0 here, so a missing rid fails the check.
        assertEquals(31, asked.intent.getIntExtra("rid", 0));
        assertEquals("退货", asked.intent.getStringExtra("ReturnType"));
        ApplyReturnActivity apply = Robolectric.buildActivity(ApplyReturnActivity.class, asked.intent).setup().get();
        waitUntil(() -> ((TextView) apply.findViewById(R.id.tv_goods_name)).getText().length() > 0);

        click(apply, R.id.miv_reason);
        ViewGroup sheet = popup(apply);
        // Reason row 2 is the one saved as 商品破损.
        tap(row(sheet.findViewById(R.id.mRecycler), 2), R.id.ll_check);
        sheet.findViewById(R.id.tv_submit).performClick();
        ((MineItemEditView) apply.findViewById(R.id.mie_num)).et.setText("1");
        ((MineItemEditView) apply.findViewById(R.id.mie_describe)).et.setText("椅腿松动");
        // Storage permission is granted before the photo button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = File.createTempFile("leg", ".jpg");
        // Three known bytes let the uploaded file be compared byte for byte.
        Files.write(photo.toPath(), new byte[]{4, 5, 6});
        click(apply, R.id.iv_images);
        pickPhoto(apply, photo);
        click(apply, R.id.tv_post);
        waitUntil(apply::isFinishing);
        // The new application gets id 3, after returns 1 and 2 that the other tests use.
        JsonObject r = server.find("returns", "id", "3");
        assertEquals("202512120003", r.get("order_sn").getAsString());
        assertEquals(1, r.get("type").getAsInt());
        assertEquals("商品破损", r.get("reason").getAsString());
        // Quantity 1 gives a refund of 189.00.
        assertEquals("189.00", r.get("refund_money").getAsString());
        assertEquals("已发货", r.get("goods_status").getAsString());
        // 照片传到了服务器,存在它给的地址上
        String kept = r.getAsJsonArray("images").get(0).getAsString();
        assertTrue(kept.endsWith("/" + photo.getName()));
        // Dropping ShopServer.BASE from the stored address gives the key under which server.files
        // holds the upload.
        assertArrayEquals(new byte[]{4, 5, 6}, server.files.get(kept.substring(ShopServer.BASE.length())));

        // Even with RESULT_CANCELED, the detail must reload and show the row waiting on the
        // seller.
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> text(row(detail.findViewById(R.id.rv_item), 0), R.id.tv_btn).equals("待商家处理"));
    }

    @Test
    public void trackAParcel() {
        MainActivity main = mine();
        click(main, R.id.ll_buyer_dsh);
        OrderActivity screen = next(main, OrderActivity.class);
        tap(row(orders(screen, 3), 0), R.id.shipping_btn);
        LogisticsActivity logistics = next(screen, LogisticsActivity.class);
        RecyclerView trace = logistics.findViewById(R.id.mRecycler);
        // Three trace entries are expected, listed newest first: row 0 is 派送 and row 2 is 已揽收.
        waitUntil(() -> data(trace).size() == 3);
        View parcel = row(logistics.findViewById(R.id.rv_shipping), 0);
        assertEquals("派送中", text(parcel, R.id.tv_statusdesc));
        // Courier name and tracking number are joined by two spaces.
        assertEquals("中通快递  753000000003", text(parcel, R.id.tv_invoice_no));
        assertTrue(text(row(trace, 0), R.id.tv_context).contains("派送"));
        assertTrue(text(row(trace, 2), R.id.tv_context).contains("已揽收"));
        assertEquals("2025-12-11 09:10:00", text(row(trace, 2), R.id.tv_ftime));
    }

    @Test
    public void commentWithStarsTextAndPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = File.createTempFile("chair", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        MainActivity main = mine();
        click(main, R.id.ll_buyer_dpl);
        OrderActivity screen = next(main, OrderActivity.class);
        tap(row(orders(screen, 4), 0), R.id.comment_btn);
        CommentActivity comment = next(screen, CommentActivity.class);
        RecyclerView goods = comment.findViewById(R.id.mRecycler);
        waitUntil(() -> goods.getAdapter() != null);
        assertEquals(2, data(goods).size());

        // stars on the first goods; text and a photo on the second only
        ((ViewGroup) row(goods, 0).findViewById(R.id.simpleRatingBar)).getChildAt(3).performClick();
        View second = row(goods, 1);
        ((TextView) second.findViewById(R.id.et_comments)).setText("很结实,颜色正");
        tap(second, R.id.iv_images);
        pickPhoto(comment, photo);
        // the photo stays on the row when the row is bound again
        goods.getAdapter().notifyItemChanged(1);
        // The photo list is kept with the item data, so it survives the row being bound again.
        assertEquals(1, data(row(goods, 1).findViewById(R.id.rv_item)).size());
        click(comment, R.id.tv_post);
        waitUntil(comment::isFinishing);

        // Comments are picked by order number; one per goods is expected, in the order the goods
        // are listed.
        List<JsonObject> mine = server.rows("comments", c -> c.get("order_sn").getAsString().equals("202512110004"));
        assertEquals(2, mine.size());
        assertEquals(4, mine.get(0).get("rank").getAsInt());
        // The first goods is saved with empty text and no images.
        assertEquals("", mine.get(0).get("content").getAsString());
        assertEquals(0, mine.get(0).getAsJsonArray("img").size());
        assertEquals(5, mine.get(1).get("rank").getAsInt());
        assertEquals("很结实,颜色正", mine.get(1).get("content").getAsString());
        assertEquals(1, mine.get(1).getAsJsonArray("img").size());
        // Commenting moves the order to finished.
        assertEquals("finished", order("202512110004").get("status").getAsString());
    }

    @Test
    public void sendTheReturnBackAndTrackIt() {
        // Status 1 is written to the server row before the screen opens, so the list loads it.
        server.find("returns", "id", "1").addProperty("status", 1); // 商家同意退货
        MainActivity main = mine();
        click(main, R.id.ll_buyer_sh);
        AfterSaleActivity list = next(main, AfterSaleActivity.class);
        RecyclerView rows = list.findViewById(R.id.mRecycler);
        waitUntil(() -> data(rows).size() == 2);
        assertEquals("退款 退款成功", text(row(rows, 0), R.id.tv_type));
        row(rows, 1).performClick();
        AfterSaleDetailActivity detail = next(list, AfterSaleDetailActivity.class);
        // The upload button shows only after the detail loads status 1.
        waitUntil(() -> detail.findViewById(R.id.upload_btn).getVisibility() == View.VISIBLE);

        click(detail, R.id.upload_btn);
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        UpLoadInvoiceActivity upload = Robolectric.buildActivity(UpLoadInvoiceActivity.class, asked.intent).setup().get();
        click(upload, R.id.tv_submit);
        // The company is checked before the number, so an empty form shows the company message
        // first.
        waitToast("请选择物流公司");
        // Each retry clicks again until the wheel popup appears.
        waitUntil(() -> {
            click(upload, R.id.miv_shipping_name);
            return popup(upload).findViewById(R.id.wheelView) != null;
        });
        // Confirming the wheel's default choice is saved as shipping code SF.
        popup(upload).findViewById(R.id.tv_submit).performClick();
        click(upload, R.id.tv_submit);
        waitToast("请输入物流单号");
        ((MineItemEditView) upload.findViewById(R.id.mie_invoice_code)).et.setText("SF1234567890");
        click(upload, R.id.tv_submit);
        waitUntil(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        JsonObject r = server.find("returns", "id", "1");
        // After the upload the return moves to status 3 and keeps the company code and number.
        assertEquals(3, r.get("status").getAsInt());
        assertEquals("SF", r.get("shipping_code").getAsString());
        assertEquals("SF1234567890", r.get("invoice_no").getAsString());

        // RESULT_OK goes back to the detail, which reloads and then shows the tracking button.
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitUntil(() -> detail.findViewById(R.id.shipping_btn).getVisibility() == View.VISIBLE);
        click(detail, R.id.shipping_btn);
        LogisticsDetailActivity track = next(detail, LogisticsDetailActivity.class);
        RecyclerView trace = track.findViewById(R.id.mRecycler);
        // The only trace entry is built from the company and number just uploaded.
        waitUntil(() -> data(trace).size() == 1);
        assertTrue(text(row(trace, 0), R.id.tv_context).contains("顺丰速运 已揽收,运单号:SF1234567890"));
    }

    @Test
    public void cancelAnApplicationAndReceiveAnExchange() {
        // 退款单 2 改作换货:商家已收到退货并寄出新商品
        JsonObject exchange = server.find("returns", "id", "2");
        exchange.addProperty("type", 2);
        // Status 4 with the seller_* fields marks the new goods as sent; seller_ship_time is in
        // Unix seconds.
        exchange.addProperty("status", 4);
        exchange.addProperty("seller_shipping_code", "YTO");
        exchange.addProperty("seller_shipping_name", "圆通速递");
        exchange.addProperty("seller_invoice_no", "YT100");
        exchange.addProperty("seller_ship_time", 1765600000L);
        MainActivity main = mine();
        click(main, R.id.ll_buyer_sh);
        AfterSaleActivity list = next(main, AfterSaleActivity.class);
        RecyclerView rows = list.findViewById(R.id.mRecycler);
        waitUntil(() -> data(rows).size() == 2);

        // Row 1 is return 1, since the cancel below is checked on id 1.
        tap(row(rows, 1), R.id.tv_cancel_btn);
        confirmDialog();
        // Status -1 is what the cancelled row shows as 已取消.
        waitUntil(() -> server.find("returns", "id", "1").get("status").getAsInt() == -1);
        waitUntil(() -> text(row(rows, 1), R.id.tv_type).equals("退货退款 已取消"));
        // A cancelled application hides its cancel button.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tv_cancel_btn).getVisibility());

        assertEquals("换货 商家已发出新商品", text(row(rows, 0), R.id.tv_type));
        tap(row(rows, 0), R.id.tv_receive_btn);
        confirmDialog();
        // Confirming receipt adds buyer_received to the server row, which the exchange object here
        // reads.
        waitUntil(() -> exchange.has("buyer_received"));
        waitUntil(() -> text(row(rows, 0), R.id.tv_type).equals("换货 换货完成"));
        // assertFalse on VISIBLE accepts either GONE or INVISIBLE.
        assertFalse(row(rows, 0).findViewById(R.id.tv_receive_btn).getVisibility() == View.VISIBLE);
    }
}
