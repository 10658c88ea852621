/*
 * Shows an icon beside a title. The constructor reads a drawable and a string from XML attributes,
 * inflates the layout into this LinearLayout, finds the two views, and init copies the values into
 * them.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.anjigou.R;

public class PersonForm extends LinearLayout {
    ImageView ivIcon;
    TextView tvTitle;

    Drawable icon;
    String title;

    public PersonForm(Context context) {
        this(context, null);
    }

    public PersonForm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 按 R.styleable.PersonForm 中的下标读取图标和标题
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonForm);
        icon = typedArray.getDrawable(0);
        title = typedArray.getString(1);

        // Inflating with this as the root attaches the views directly, so findViewById on this
        // works right after.
        LayoutInflater.from(context).inflate(R.layout.layout_person_form, this);
        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
        // init has to run after both findViewById calls, because it dereferences ivIcon and
        // tvTitle.
        init();
        typedArray.recycle();
    }

    private void init() {
        ivIcon.setImageDrawable(icon);
        tvTitle.setText(title);
    }
}
