// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the registry does not serve; it hands on to the served refresh-layout-kernel 2.0.5 (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The 2.x layout under its 1.x name. The 1.x listeners are 2.x listeners too, so the 2.x setters
 * take them, and the 2.x layout calls them back with this layout (a 1.x RefreshLayout).
 * The 2.x kernel only moves (and so only refreshes or loads more) with a header and a footer, and
 * the classics ones are not served: every layout gets the plain text ones below, as 1.x gave its
 * default ones (a footer also turns load-more on unless the layout turned it off).
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new TextHeader(context));
        setDefaultRefreshFooterCreator((context, layout) -> new TextFooter(context));
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A 60dp row with one centred text.
     */
    private static class TextComponent extends SimpleComponent {
        final TextView text;

        TextComponent(Context context, String value) {
            super(context, null, 0);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(value);
            int height = (int) (60 * context.getResources().getDisplayMetrics().density);
            addView(text, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    private static class TextHeader extends TextComponent implements RefreshHeader {
        TextHeader(Context context) {
            super(context, "正在刷新...");
        }
    }

    private static class TextFooter extends TextComponent implements RefreshFooter {
        TextFooter(Context context) {
            super(context, "正在加载...");
        }

        // 返回 true：没有更多数据时不再加载
        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            text.setText(noMoreData ? "没有更多数据" : "正在加载...");
            return true;
        }
    }
}
