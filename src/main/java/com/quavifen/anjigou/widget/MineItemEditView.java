/*
 * Builds a settings-style row with a subtitle, an edit field and optional icons. Each constructor
 * leads to the three-argument one, which calls init. init inflates a layout, binds its views with
 * ButterKnife, applies XML attributes read by fixed index, and only then adds the inflated view as
 * a child. setText, setHintText and getText act on the edit field.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.anjigou.R;

public class MineItemEditView extends FrameLayout {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_subtitle)
    public TextView tvSubtitle;
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.title_right_icon)
    ImageView tRightIcon;

    public MineItemEditView(@NonNull Context context) {
        this(context,null);
    }

    public MineItemEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MineItemEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Inflating with no parent drops the root's layout attributes, so addView below gives the
        // view FrameLayout's default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_mine_item_edit, null);
        // Binding must come before the attribute block, because that block dereferences the bound
        // fields.
        ButterKnife.bind(this,inflate);
        if (attrs != null) {
            // 按 R.styleable.MineItemEditView 中的下标读取属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemEditView);
            tvSubtitle.setText(typedArray.getString(7));
            et.setHint(typedArray.getString(8));
            // A non-editable field, which is the default, loses focus and cursor, so it only shows
            // text.
            boolean editAble = typedArray.getBoolean(0, false);
            et.setFocusable(editAble);
            et.setCursorVisible(editAble);
            boolean visibleRIcon = typedArray.getBoolean(2,false);
            rightIcon.setVisibility(visibleRIcon?VISIBLE:GONE);
            rightIcon.setImageResource(typedArray.getResourceId(1,0));
            //最右侧的图标设置
            boolean visibleRTIcon = typedArray.getBoolean(4,false);
            tRightIcon.setVisibility(visibleRTIcon?VISIBLE:GONE);
            tRightIcon.setImageResource(typedArray.getResourceId(3,0));
            // Single-line mode also scrolls horizontally, so long input stays on one line.
            boolean singleLine = typedArray.getBoolean(6, false);
            if (singleLine) {
                et.setSingleLine();
                et.setHorizontallyScrolling(true);
            }
            // Recycling returns the TypedArray, so it must not be read after this point.
            typedArray.recycle();
        }
        addView(inflate);
    }

    public void setText(String content) {
        et.setText(content);
    }

    public void setHintText(String content) {
        et.setHint(content);
    }

    public String getText() {
        // The text is trimmed, so "  abc " gives "abc" and input of only whitespace gives an empty
        // string.
        return et.getText().toString().trim();
    }
}
