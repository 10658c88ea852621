/*
 * Drives the cart tab of MainActivity against the test server: tick lines and stores, change
 * quantities, move a line to favourites, delete lines and settle, and check the stock and
 * empty-selection guards. cartTab switches tabs and looks up the fragment, tap lays out the list
 * so a row's view exists before it is clicked, and cartRow reads a line back from the server.
 * Totals are compared as displayed text such as "¥357.00", and quantities and selection flags as
 * server fields.
 */
package com.quavifen.anjigou.ui.shopModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.homeModel.activity.WriteOrderActivity;

import org.junit.Test;

/** The cart tab: select, change quantities, move to favourites, delete, settle. */
public class CartJobsTest extends ShopTest {

    /**
     * Index 3 of the tab bar is the cart; idling lets the fragment switch commit before the
     * search, and an AssertionError follows when no ShopCart2Fragment is attached.
     */
    private ShopCart2Fragment cartTab(MainActivity main) {
        tab(main, 3);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCart2Fragment) {
                return (ShopCart2Fragment) f;
            }
        }
        throw new AssertionError("no cart tab");
    }

    /**
     * The buttons sit inside the tab view's first child and are counted from 0 there.
     */
    private static void tab(MainActivity main, int index) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index).performClick();
    }

    /**
     * ¥357.00 is the total of user 1's selected lines, so waiting for it means the cart has
     * loaded.
     */
    private ShopCart2Fragment loggedInCart() {
        loginAs("1");
        ShopCart2Fragment cart = cartTab(open(MainActivity.class));
        waitUntil(() -> "¥357.00".equals(cart.tvPriceTotal.getText().toString()));
        return cart;
    }

    /**
     * The list is measured and laid out at 1080×4000 so the LayoutManager creates row views;
     * findViewByPosition returns null for a row that was not laid out.
     */
    private void tap(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.getLayoutManager().findViewByPosition(position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null once the line is deleted, which the asserts below rely on.
     */
    private JsonObject cartRow(int id) {
        return server.find("cart", "id", String.valueOf(id));
    }

    @Test
    public void cart() {
        MainActivity main = open(MainActivity.class);
        ShopCart2Fragment cart = cartTab(main);
        // Before any login, the cart's bottom bar stays GONE.
        assertEquals(View.GONE, cart.bottom.getVisibility());

        // logged in since: the tab shows the user's cart when opened again
        loginAs("1");
        // Switching to tab 0 and back makes the cart tab show the logged-in user's cart.
        tab(main, 0);
        cartTab(main);
        waitUntil(() -> "¥357.00".equals(cart.tvPriceTotal.getText().toString()));
        // store 1 with two lines, store 2 with one (not selected)
        assertEquals(5, cart.rvBuyCar.getAdapter().getItemCount());
        assertEquals("去结算(3)", cart.tvSettlement.getText().toString());
        assertFalse(cart.cbSelectAll.isChecked());

        tap(cart.rvBuyCar, 4, R.id.cb);
        waitUntil(() -> "¥566.00".equals(cart.tvPriceTotal.getText().toString()));
        assertTrue(cart.cbSelectAll.isChecked());
        assertEquals(1, cartRow(3).get("selected").getAsInt());
        // the store tick clears store 1; 全选 then selects every line again
        tap(cart.rvBuyCar, 0, R.id.cb_store);
        // Clearing store 1 leaves only store 2's line, so the total is 209.
        waitUntil(() -> "¥209.00".equals(cart.tvPriceTotal.getText().toString()));
        cart.cbSelectAll.performClick();
        waitUntil(() -> "¥566.00".equals(cart.tvPriceTotal.getText().toString()));

        // Position 1 is cart row 1; + raises it from 2 to 3 and the total from 566 to 725, so one
        // unit costs 159.
        tap(cart.rvBuyCar, 1, R.id.tv_add);
        waitUntil(() -> "¥725.00".equals(cart.tvPriceTotal.getText().toString()));
        assertEquals(3, cartRow(1).get("goods_num").getAsInt());
        // an emptied quantity counts as 1
        ((TextView) cart.rvBuyCar.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_num)).setText("");
        // The − tap reads the emptied field; after it the row holds 1, and + from there gives 2.
        tap(cart.rvBuyCar, 1, R.id.tv_sub);
        waitUntil(() -> cartRow(1).get("goods_num").getAsInt() == 1);
        tap(cart.rvBuyCar, 1, R.id.tv_add);
        waitUntil(() -> cartRow(1).get("goods_num").getAsInt() == 2);

        cart.tvSettlement.performClick();
        // The fragment starts the order screen through its activity, so the intent is read from
        // that activity's shadow.
        Intent settle = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(WriteOrderActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("2", settle.getStringExtra("is_cart"));
        assertEquals("submit_order", settle.getStringExtra("action"));

        // a row's swipe actions leave the checkout bar showing
        tap(cart.rvBuyCar, 2, R.id.tv_collect);
        waitUntil(() -> cart.rvBuyCar.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, cart.llItem1.getVisibility());
        assertNull(cartRow(2));
        assertFalse(server.rows("collections", c -> c.get("user_id").getAsString().equals("1")
                && c.get("type").getAsInt() == 1 && c.get("target_id").getAsInt() == 10).isEmpty());
        tap(cart.rvBuyCar, 1, R.id.tv_delete);
        // Deleting store 1's last line also drops its store header, so 4 entries become 2.
        waitUntil(() -> cart.rvBuyCar.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, cart.llItem1.getVisibility());
        assertNull(cartRow(1));

        // the edit bar: delete every selected line
        cart.toolbar.findViewById(R.id.toolbar_right_button1).performClick();
        // Every remaining line was still selected, so the cart empties and the bottom bar hides.
        cart.tvDelete.performClick();
        waitUntil(() -> cart.bottom.getVisibility() == View.GONE);
        assertTrue(server.rows("cart", r -> r.get("user_id").getAsString().equals("1")).isEmpty());
    }

    @Test
    public void cartChecksStockAndSelection() {
        ShopCart2Fragment cart = loggedInCart();
        // the stock dropped after the list was shown
        server.find("goods", "id", "3").getAsJsonArray("spec_prices").get(0).getAsJsonObject().addProperty("store_count", 2);
        // Cart row 1 already holds 2 with stock now 2, so + would need 3 and is refused, leaving
        // the row at 2.
        tap(cart.rvBuyCar, 1, R.id.tv_add);
        waitToast("库存不足");
        assertEquals(2, cartRow(1).get("goods_num").getAsInt());

        cart.toolbar.findViewById(R.id.toolbar_right_button1).performClick();
        assertEquals(View.VISIBLE, cart.llItem2.getVisibility());
        // The edit bar's own 全选 toggles: the first click selects every line and the second clears
        // them all.
        cart.cbSelectAll2.performClick();
        waitUntil(() -> cartRow(3).get("selected").getAsInt() == 1);
        cart.cbSelectAll2.performClick();
        waitUntil(() -> cartRow(1).get("selected").getAsInt() == 0 && cartRow(2).get("selected").getAsInt() == 0);
        cart.tvDelete.performClick();
        // Deleting with nothing selected is refused and all three lines remain.
        waitToast("请选择商品");
        assertEquals(3, server.rows("cart", r -> r.get("user_id").getAsString().equals("1")).size());
    }
}
