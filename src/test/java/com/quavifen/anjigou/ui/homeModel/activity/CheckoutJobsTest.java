/*
 * Drives the shop's checkout screens under Robolectric against the seeded server that ShopTest
 * provides, checking both what each screen shows and the rows the server stores. The tests cover
 * building an order from the cart, adding an invoice, paying by balance, by Alipay and by points,
 * resetting the trade password, and managing addresses. Each test first logs in as user 1, then
 * opens screens in the order a shopper would. Small helpers tap tabs, lay out list rows, find the
 * popup on top of the window and type on the password keypad. After every click, work posted to
 * the main looper runs before the next step.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;
import com.quavifen.anjigou.bean.SubmitOrder;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.mineModel.activity.AddressActivity;
import com.quavifen.anjigou.ui.mineModel.activity.OrderActivity;
import com.quavifen.anjigou.ui.mineModel.activity.TradePwdActivity;
import com.quavifen.anjigou.widget.MineItemView;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Write an order, invoice, pay, trade password, addresses. */
public class CheckoutJobsTest extends ShopTest {

    /**
     * Logs in as user 1 and waits for UserComm.userInfo to be filled, because the screens opened
     * afterwards read the logged-in user from it.
     */
    private MainActivity home() {
        loginAs("1");
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> UserComm.userInfo != null);
        return main;
    }

    /**
     * Takes the first child of R.id.tab as the row of tab buttons and clicks the button at index.
     * In these tests, 3 is the cart and 4 is the page that holds the rv_buyer grid.
     */
    private void tab(MainActivity main, int index) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index).performClick();
        // Runs the click's posted work so the tab's fragment is showing before the caller looks
        // for its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Cart tab › 去结算: the selected lines 159×2 + 39 of store 1, shipping 8. */
    private WriteOrderActivity writeOrderFromCart() {
        MainActivity main = home();
        tab(main, 3);
        // Waits for the cart total ¥357.00, which is 159×2 + 39 from the selected lines.
        waitUntil(() -> "¥357.00".equals(text(main, R.id.tv_price_total)));
        click(main, R.id.tv_settlement);
        WriteOrderActivity write = next(main, WriteOrderActivity.class);
        // Waits for 365.00 on the order form, which is the 357.00 of goods plus 8.00 shipping.
        waitUntil(() -> "365.00".equals(text(write, R.id.tv_total_amount)));
        return write;
    }

    /** The order list's pay button for the seeded unpaid order of ¥685.00. */
    private PayActivity payOrder1() {
        // Called only to log in and load userInfo; the returned MainActivity is not used.
        home();
        SubmitOrder order = new SubmitOrder();
        order.setOrdersn("202512110001");
        order.setMoney("685.00");
        order.setTime("1800");
        order.setSource("3");
        // Starts PayActivity directly with the SubmitOrder extra, the same data the order list's
        // pay button would pass, so no order has to be placed first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("submitOrder", order).putExtra("is_master_order", "2");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // Waits for three payment ways to load, because the tests tap rows 0 and 1 by position.
        waitUntil(() -> ((RecyclerView) pay.findViewById(R.id.mRecycler)).getAdapter().getItemCount() == 3);
        return pay;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at a fixed 1080×4000 px so the layout manager creates
        // child views; without a layout pass, findViewByPosition returns null. Rows that fall
        // below 4000 px still return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The XPopup on top of the screen. */
    private static View popup(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // Treats the last child of the decor view as the popup, so a popup must have been opened
        // just before this is called.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /** Types on PayPwdPoppupView's keyboard. */
    private void typePassword(Activity screen, String password) {
        // For each character, scans every key row and clicks any key whose text equals that
        // character. A character with no matching key is skipped without an error.
        ViewGroup keys = popup(screen).findViewById(R.id.ll_keys);
        for (char c : password.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                ViewGroup line = (ViewGroup) keys.getChildAt(i);
                for (int j = 0; j < line.getChildCount(); j++) {
                    if (((TextView) line.getChildAt(j)).getText().toString().equals(String.valueOf(c))) {
                        line.getChildAt(j).performClick();
                    }
                }
            }
        }
    }

    private JsonObject lastOrder() {
        JsonArray orders = server.table("orders");
        // Returns the last row of the orders table, which the tests read as the order just
        // submitted.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private String user1(String key) {
        // Reads a field of user 1's row on the server as a string.
        return server.find("users", "id", "1").get(key).getAsString();
    }

    @Test
    public void writeOrder() {
        WriteOrderActivity write = writeOrderFromCart();
        // The form opens with the default address's consignee already filled in.
        assertEquals("小安", text(write, R.id.tv_consignee));

        click(write, R.id.ll_choose_address);
        AddressActivity choose = next(write, AddressActivity.class);
        RecyclerView addresses = choose.findViewById(R.id.mRecycler);
        waitUntil(() -> addresses.getAdapter().getItemCount() == 2);
        // Picking the second address finishes AddressActivity and sends that address back to the
        // order form.
        tap(row(addresses, 1));
        assertTrue(choose.isFinishing());
        waitUntil(() -> text(write, R.id.tv_address).endsWith("世纪大道100号"));

        RecyclerView stores = write.findViewById(R.id.mRecycler);
        // Opens store 0's shipping popup and submits its default choice; the stored order later
        // shows that shipping name.
        tap(row(stores, 0).findViewById(R.id.miv_send_goods));
        tap(popup(write).findViewById(R.id.tv_submit));
        click(write, R.id.miv_send_time);
        // Selects the second delivery-time option in the popup, and the submit tap that follows
        // closes the popup.
        tap(row(popup(write).findViewById(R.id.mRecycler), 1).findViewById(R.id.ll_check));
        tap(popup(write).findViewById(R.id.tv_submit));
        assertEquals("工作日送货", ((MineItemView) write.findViewById(R.id.miv_send_time)).getHintText().getText().toString());

        click(write, R.id.miv_red_packet);
        tap(row(popup(write).findViewById(R.id.rv_coupon), 0));
        // Choosing the first coupon takes 30.00 off: 365.00 − 30.00 = 335.00.
        waitUntil(() -> "335.00".equals(text(write, R.id.tv_total_amount)));
        ((EditText) row(stores, 0).findViewById(R.id.et_remark)).setText("请周末送");

        // Submitting finishes the order form and opens PayActivity with the discounted amount.
        click(write, R.id.tv_submit);
        waitUntil(write::isFinishing);
        PayActivity pay = next(write, PayActivity.class);
        assertEquals("335.00", text(pay, R.id.tv_price));
        JsonObject order = lastOrder();
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(2, order.getAsJsonArray("goods").size());
        assertEquals("365.00", order.get("total_amount").getAsString());
        assertEquals("30.00", order.get("coupon_price").getAsString());
        assertEquals("335.00", order.get("order_amount").getAsString());
        assertEquals("顺丰速运", order.get("shipping_name").getAsString());
        assertEquals("请周末送", order.get("user_note").getAsString());
        assertEquals("工作日送货", order.get("give_time").getAsString());
        assertEquals("上海市 上海市 浦东新区 世纪大道100号", order.get("address").getAsString());
        // The two ordered cart lines are deleted on the server, and coupon 1's status becomes 1.
        assertNull(server.find("cart", "id", "1"));
        assertNull(server.find("cart", "id", "2"));
        assertEquals(1, server.find("user_coupons", "id", "1").get("status").getAsInt());
    }

    @Test
    public void invoice() {
        WriteOrderActivity write = writeOrderFromCart();
        click(write, R.id.miv_open_invoice);
        InvoiceActivity invoice = next(write, InvoiceActivity.class);
        RadioGroup titles = invoice.findViewById(R.id.rg_title_type);
        waitUntil(() -> titles.getChildCount() == 2);
        click(invoice, R.id.rb_yes);
        click(invoice, R.id.tv_invoice_type);
        tap(popup(invoice).findViewById(R.id.tv_submit));
        // Picks the second title type, which the stored invoice records as invoice_title_type "2".
        titles.getChildAt(1).performClick();
        type(invoice, R.id.et_look, "安吉购科技有限公司");
        click(invoice, R.id.tv_submit);
        assertTrue(invoice.isFinishing());

        // 3% of the goods (357.00) is added to the total
        waitUntil(() -> "375.71".equals(text(write, R.id.tv_total_amount)));
        // 357.00 × 3% = 10.71 tax, so the total becomes 365.00 + 10.71 = 375.71.
        assertEquals("（3%）  发票税额¥10.71", ((MineItemView) write.findViewById(R.id.miv_open_invoice)).getHintText().getText().toString());
        click(write, R.id.tv_submit);
        waitUntil(write::isFinishing);
        JsonObject bill = lastOrder().getAsJsonObject("invoice");
        assertEquals("安吉购科技有限公司", bill.get("invoice_title").getAsString());
        assertEquals("2", bill.get("invoice_title_type").getAsString());
        assertEquals("10.71", bill.get("invoice_money").getAsString());
        assertEquals("375.71", lastOrder().get("order_amount").getAsString());
    }

    @Test
    public void pay() {
        PayActivity pay = payOrder1();
        RecyclerView ways = pay.findViewById(R.id.mRecycler);
        // Alipay: the billing stand-in answers unpaid
        tap(row(ways, 1).findViewById(R.id.ll_check));
        // The failed Alipay result shows a toast and leaves order 1 unpaid.
        click(pay, R.id.tv_submit);
        waitToast("支付失败");
        assertEquals("unpaid", server.find("orders", "order_id", "1").get("status").getAsString());

        // Choosing row 0 and submitting opens the password keypad popup instead of an external
        // payment.
        tap(row(ways, 0).findViewById(R.id.ll_check));
        click(pay, R.id.tv_submit);
        typePassword(pay, "111111");
        // A wrong password shows a toast and leaves the order unpaid, so submit is clicked again
        // to reopen the keypad.
        waitToast("支付密码错误");
        click(pay, R.id.tv_submit);
        typePassword(pay, "123456");
        waitUntil(pay::isFinishing);
        assertEquals("paid", server.find("orders", "order_id", "1").get("status").getAsString());
        // The balance is 315.00 after paying 685.00, so user 1 is seeded with 1000.00. The account
        // log gets a matching −685.00 entry.
        assertEquals("315.00", user1("user_money"));
        JsonArray log = server.table("account_log");
        assertEquals("-685.00", log.get(log.size() - 1).getAsJsonObject().get("change").getAsString());

        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals("实付：¥685.00", text(result, R.id.tv_content));
        click(result, R.id.tv_go_order);
        // Reads the intent that the go-to-orders button started, without launching it.
        Intent orders = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // The order list is opened with type 0.
        assertEquals(0, orders.getIntExtra("type", -1));
    }

    @Test
    public void payWithPointsOnly() {
        home();
        // goods detail › 立即购买: 39.00 + shipping 8.00, paid with 470 of the user's 500 points
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteOrderActivity.class)
                .putExtra("goods_id", "10").putExtra("goods_num", "1").putExtra("item_id", "10001").putExtra("action", "buy_now");
        WriteOrderActivity write = Robolectric.buildActivity(WriteOrderActivity.class, intent).setup().get();
        // Buy-now total: 39.00 of goods plus 8.00 shipping = 47.00.
        waitUntil(() -> "47.00".equals(text(write, R.id.tv_total_amount)));
        assertEquals("使用470积分抵扣", text(write, R.id.tv_pay_points));
        ((SwitchButton) write.findViewById(R.id.sb_switch)).setChecked(true);
        waitUntil(() -> "0.00".equals(text(write, R.id.tv_total_amount)));
        click(write, R.id.tv_submit);
        // With nothing left to pay, submitting on the order form asks for the trade password
        // there, and PayActivity is never opened.
        typePassword(write, "123456");
        waitUntil(write::isFinishing);

        PayResultActivity result = next(write, PayResultActivity.class);
        assertEquals("实付：470积分", text(result, R.id.tv_content));
        JsonObject order = lastOrder();
        assertEquals("paid", order.get("status").getAsString());
        assertEquals(470, order.get("integral").getAsInt());
        assertEquals("0.00", order.get("order_amount").getAsString());
        // 500 points − 470 used = 30 left.
        assertEquals("30", user1("pay_points"));
    }

    @Test
    public void tradePassword() {
        PayActivity pay = payOrder1();
        tap(row(pay.findViewById(R.id.mRecycler), 0).findViewById(R.id.ll_check));
        click(pay, R.id.tv_submit);
        tap(popup(pay).findViewById(R.id.tv_forget_pwd));
        TradePwdActivity trade = next(pay, TradePwdActivity.class);
        // The mobile field is filled in with user 1's number.
        assertEquals("13800138000", text(trade, R.id.et_mobile));

        // The first submit uses a 4-digit password, so the form rejects it before the code is
        // checked.
        type(trade, R.id.et_code, "1");
        type(trade, R.id.et_password, "6543");
        click(trade, R.id.tv_submit);
        waitToast("请输入6位数字支付密码");
        // Requests an SMS code for the number and keeps it for the later attempts.
        String code = smsCode(trade, R.id.tv_send_code, "13800138000");
        // A wrong code with a valid 6-digit password that is typed twice shows the code-error
        // toast.
        type(trade, R.id.et_code, "x" + code);
        type(trade, R.id.et_password, "654321");
        type(trade, R.id.et_repassword, "654321");
        click(trade, R.id.tv_submit);
        waitToast("验证码错误");
        type(trade, R.id.et_code, code);
        click(trade, R.id.tv_submit);
        waitUntil(trade::isFinishing);
        // The new trade password is stored on the server for user 1.
        assertEquals("654321", user1("paypwd"));
    }

    @Test
    public void addresses() {
        MainActivity main = home();
        tab(main, 4);
        RecyclerView grid = main.findViewById(R.id.rv_buyer);
        // Lays out each grid item and taps every one whose title matches, so the test does not
        // depend on the item's position.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = row(grid, i);
            if ("收货地址".equals(((TextView) item.findViewById(R.id.tv_title)).getText().toString())) {
                tap(item);
            }
        }
        AddressActivity address = next(main, AddressActivity.class);
        RecyclerView list = address.findViewById(R.id.mRecycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // add one from a pasted text
        click(address, R.id.tv_add);
        // Saving an empty form shows a consignee-required toast and adds nothing.
        click(address, R.id.tv_save);
        waitToast("请输入收货人");
        type(address, R.id.et_paste, "王五 13900001111 上海市浦东新区世纪大道8号");
        // Auto-fill splits the pasted line into consignee, mobile, region and street.
        click(address, R.id.tv_auto);
        waitUntil(() -> "王五".equals(text(address, R.id.et_consignee)));
        assertEquals("13900001111", text(address, R.id.et_mobile));
        assertEquals("上海市 上海市 浦东新区", text(address, R.id.tv_region));
        assertEquals("世纪大道8号", text(address, R.id.et_address));
        click(address, R.id.tv_save);
        // The saved address shows up as a third list row.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        JsonObject added = server.find("addresses", "consignee", "王五");
        assertEquals(20101, added.get("district").getAsInt());

        // edit it
        tap(row(list, 2).findViewById(R.id.btn_edit));
        waitUntil(() -> address.findViewById(R.id.ll_edit).getVisibility() == View.VISIBLE);
        type(address, R.id.et_consignee, "王六");
        type(address, R.id.et_mobile, "13900002222");
        click(address, R.id.tv_save);
        waitUntil(() -> "王六".equals(((TextView) row(list, 2).findViewById(R.id.tv_consignee)).getText().toString()));
        assertEquals("王六", added.get("consignee").getAsString());

        // make it the default, then delete it
        tap(row(list, 2).findViewById(R.id.cb_address));
        waitUntil(() -> added.get("is_default").getAsInt() == 1);
        assertEquals(0, server.find("addresses", "id", "1").get("is_default").getAsInt());
        // The default address moves to the top, so it is deleted from row 0.
        waitUntil(() -> "王六".equals(((TextView) row(list, 0).findViewById(R.id.tv_consignee)).getText().toString()));
        tap(row(list, 0).findViewById(R.id.btn_delete));
        // Confirms the delete by clicking the positive button of every AlertDialog that is still
        // showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertNull(server.find("addresses", "consignee", "王六"));
        // After the default is deleted, address 1 becomes the default again.
        assertEquals(1, server.find("addresses", "id", "1").get("is_default").getAsInt());
    }
}
