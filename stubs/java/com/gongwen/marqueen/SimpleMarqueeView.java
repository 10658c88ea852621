// Stand-in for MarqueeViewLibrary (com.gongwen.marqueen), which the registry does not serve.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * Shows the factory's texts one after another (every 3 s once startFlipping() is called).
 */
public class SimpleMarqueeView extends ViewFlipper {

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setMarqueeFactory(SimpleMF factory) {
        removeAllViews();
        for (TextView tv : factory.getMarqueeViews()) {
            addView(tv);
        }
    }
}
