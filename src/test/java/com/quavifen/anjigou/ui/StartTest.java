/*
 * Checks app launch. It opens MainActivity, waits until the first fragment's list has more than
 * one item, then collects every visible, non-empty text from that fragment and from the tab bar.
 * It prints the collected texts and asserts the five tab labels and the navigation item count.
 */
package com.quavifen.anjigou.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.ShopTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The start: App, then the launcher screen with its five tabs; prints what the first screen shows. */
public class StartTest extends ShopTest {

    /**
     * Depth-first walk that appends the text of each visible, non-empty TextView in child order. A
     * view that is not VISIBLE skips its whole subtree, so labels inside a hidden container are
     * never collected.
     */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() {
        MainActivity main = open(MainActivity.class);
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = home.findViewById(R.id.mRecycler);
        // More than one item is required, so a list still holding a single item does not yet count
        // as loaded.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        List<String> shown = new ArrayList<>();
        texts(home, shown);
        texts(main.findViewById(R.id.tab), shown);
        System.out.println("First screen shows: " + String.join(" | ", shown));
        assertTrue(shown.containsAll(Arrays.asList("首页", "分类", "客服", "购物车", "我的")));
        assertEquals(5, main.navigationController.getItemCount());
    }
}
