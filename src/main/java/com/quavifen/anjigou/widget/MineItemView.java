/*
 * Builds a settings-style row with a subtitle, a hint or value text and up to three icons. It
 * inflates a layout, binds the views with ButterKnife, and styles them from XML attributes read by
 * fixed index. After creation, setHintText and setText both write the same TextView and differ
 * only in colour. getText returns that text trimmed, and getHintText exposes the view itself.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.anjigou.R;

public class MineItemView extends FrameLayout {
    @BindView(R.id.tv_subtitle)
    public TextView vTvSubtitle;
    @BindView(R.id.tv_hint)
    TextView vTvHint;
    @BindView(R.id.left_icon)
    ImageView vLeftIcon;
    @BindView(R.id.right_icon)
    ImageView vRightIcon;
    @BindView(R.id.title_right_icon)
    ImageView tRightIcon;


    public MineItemView(@NonNull Context context) {
        this(context, null);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // The view is inflated with no parent and is only attached by addView at the end of init,
        // after styling.
        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_item, null);
        ButterKnife.bind(this, view);
        if (attrs != null) {
            // 按 R.styleable.MineItemView 中的下标读取属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
            vTvSubtitle.setText(typedArray.getString(9));
            // If the attributes are absent, the subtitle defaults to color_333333 and the hint to
            // color_999999.
            vTvSubtitle.setTextColor(typedArray.getColor(7, getResources().getColor(R.color.color_333333)));
            vTvHint.setTextColor(typedArray.getColor(1, getResources().getColor(R.color.color_999999)));
            // The dimension comes back in pixels and is applied as pixels; the default is 14sp
            // converted to pixels.
            float size = typedArray.getDimension(8, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    14.0F, context.getResources().getDisplayMetrics()));
            vTvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            vTvHint.setText(typedArray.getString(0));
            // Both side icons default to visible, while the title-right icon below defaults to
            // hidden.
            boolean visibleRight = typedArray.getBoolean(6, true);
            vRightIcon.setVisibility(visibleRight ? VISIBLE : GONE);
            vRightIcon.setImageResource(typedArray.getResourceId(5, 0));
            boolean visibleLeft = typedArray.getBoolean(4, true);
            vLeftIcon.setVisibility(visibleLeft ? VISIBLE : GONE);
            vLeftIcon.setImageResource(typedArray.getResourceId(3, 0));
            //最右侧的图标设置
            boolean visibleRTIcon = typedArray.getBoolean(11,false);
            tRightIcon.setVisibility(visibleRTIcon?VISIBLE:GONE);
            tRightIcon.setImageResource(typedArray.getResourceId(10,0));
            typedArray.recycle();
        }
        addView(view);
    }

    public void setHintText(CharSequence content) {
        // A null argument becomes an empty string, so setHintText(null) clears the text and resets
        // it to the grey hint colour.
        vTvHint.setText(content == null ? "" : content);
        vTvHint.setTextColor(getResources().getColor(R.color.color_999999));
    }

    public void setText(CharSequence content) {
        // This writes the same view as setHintText, and only the darker colour marks it as a real
        // value, so getText cannot tell a hint from a value.
        vTvHint.setText(content == null ? "" : content);
        vTvHint.setTextColor(getResources().getColor(R.color.color_333333));
    }

    public String getText() {
        return vTvHint.getText().toString().trim();
    }

    public TextView getHintText() {
        return vTvHint;
    }
}
