// Stand-in for MarqueeViewLibrary (com.gongwen.marqueen), which the registry does not serve.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one single-line TextView per text.
 */
public class SimpleMF {

    private final Context mContext;
    private final List<TextView> mViews = new ArrayList<>();

    public SimpleMF(Context context) {
        mContext = context;
    }

    public void setData(List<? extends CharSequence> data) {
        mViews.clear();
        for (CharSequence text : data) {
            TextView tv = new TextView(mContext);
            tv.setText(text);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            mViews.add(tv);
        }
    }

    List<TextView> getMarqueeViews() {
        return mViews;
    }
}
