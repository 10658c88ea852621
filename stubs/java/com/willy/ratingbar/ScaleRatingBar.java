// Stand-in for SimpleRatingBar (com.willy.ratingbar), which the registry does not serve; the stars are plain ★ texts.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike the library, no scale animation.
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
