/*
 * A subclass of AppCompatTextView that adds no behaviour; its three constructors only forward to
 * the matching parent constructors, so it can be declared in XML like any TextView.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 商品详情顶部的备注文字，普通 TextView
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
