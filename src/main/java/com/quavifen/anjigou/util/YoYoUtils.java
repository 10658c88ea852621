/*
 * Plays a 700 ms shake animation on a view through the YoYo library, skipping null views.
 */
package com.quavifen.anjigou.util;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class YoYoUtils {
    public static void shake(View view) {
        if (null != view) {
            YoYo.with(Techniques.Shake).duration(700).playOn(view);
        }
    }
}
