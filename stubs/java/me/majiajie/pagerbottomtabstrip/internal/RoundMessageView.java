// Stand-in for PagerBottomTabStrip 2.x (me.majiajie.pagerbottomtabstrip), which the registry does not serve; written from this app's calls.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small round badge: a number (hidden at 0, "99+" above 99).
 */
public class RoundMessageView extends FrameLayout {
    private final TextView messages;
    private final GradientDrawable messagesBackground = new GradientDrawable();

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        messagesBackground.setCornerRadius(8 * density);
        messagesBackground.setColor(0xfff44336);
        messages = new TextView(context);
        messages.setTextSize(10);
        messages.setTextColor(0xffffffff);
        messages.setGravity(Gravity.CENTER);
        messages.setMinWidth((int) (16 * density));
        messages.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        messages.setBackground(messagesBackground);
        messages.setVisibility(INVISIBLE);
        addView(messages, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.CENTER));
    }

    public void setMessageNumber(int number) {
        if (number > 0) {
            messages.setText(number > 99 ? "99+" : String.valueOf(number));
            messages.setVisibility(VISIBLE);
        } else {
            messages.setVisibility(INVISIBLE);
        }
    }

    public void setMessageNumberColor(int color) {
        messages.setTextColor(color);
    }

    public void tintMessageBackground(int color) {
        messagesBackground.setColor(color);
    }
}
