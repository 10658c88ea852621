/*
 * A marker interface that adds nothing to ViewPager.PageTransformer, so project page transformers
 * can share one type.
 */
package com.quavifen.anjigou.widget;

import android.support.v4.view.ViewPager;

public interface IViewPagerTransformer extends ViewPager.PageTransformer {

}
