/*
 * A title bar that inflates a layout of left, center and right slots into itself, styles it from
 * XML attributes, and lets callers put text, images or whole custom views into each slot. The
 * constructor reads the attributes, inflates the layout, caches the child views by id, then
 * applies the colors, title, drawables and optional status-bar padding. Every later setter works
 * on those cached views. When the status-bar option is on, the constructor's top padding and
 * onMeasure's fixed height work together, so the bar's own content keeps its height below the
 * status bar.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.util.statusBar.StatusBarUtils;

public class TitleBar extends RelativeLayout {

    /**
     * Holds the title from the XML attribute or the last setTitle call, and getTitle returns it.
     */
    private String mTitle;
    private ImageView mLeftReturnImageView;
    private ImageView mRightImageView;
    private TextView mCenterTitleTextView;
    private TextView mRightTextView;
    private TextView mLeftTextView;
    int titleBgColor;
    int titleTextColor;
    Drawable leftDrawable;
    Drawable rightDrawable;
    boolean isShowBack;
    boolean isAdd;//是否需要增加状态栏高度
    private RelativeLayout mRightViewContainer;
    private RelativeLayout mLeftViewContainer;
    private RelativeLayout mCenterViewContainer;
    private RelativeLayout title;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by their position in the TitleHeaderBar styleable array. Missing
        // ones fall back to the white color for the background, color_333333 for the text, and
        // true for both booleans.
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.TitleHeaderBar);
        mTitle = attrArray.getString(5);
        titleBgColor = attrArray.getColor(4, ContextCompat.getColor(context, R.color.white));
        titleTextColor = attrArray.getColor(6, ContextCompat.getColor(context, R.color.color_333333));
        leftDrawable = attrArray.getDrawable(0);
        rightDrawable = attrArray.getDrawable(1);
        isShowBack = attrArray.getBoolean(2, true);
        isAdd = attrArray.getBoolean(3, true);
        attrArray.recycle();
        // Inflates into this view itself. A subclass that overrides getHeaderViewLayoutId must
        // supply views with every id looked up below, because the title TextView and the left
        // ImageView are used right away. The override runs inside this constructor, before any
        // subclass fields are set.
        LayoutInflater.from(context).inflate(getHeaderViewLayoutId(), this);

        mLeftViewContainer = findViewById(R.id.rl_title_bar_left);
        title = findViewById(R.id.title);
        mCenterViewContainer = findViewById(R.id.rl_title_bar_center);
        mRightViewContainer = findViewById(R.id.rl_title_bar_right);
        mLeftReturnImageView = findViewById(R.id.iv_title_bar_left);
        mRightImageView = findViewById(R.id.iv_title_bar_right);
        mCenterTitleTextView = findViewById(R.id.tv_title_bar_title);
        mRightTextView = findViewById(R.id.tv_title_bar_right);
        mLeftTextView = findViewById(R.id.tv_title_bar_left);
        setBackgroundColor(titleBgColor);
        mCenterTitleTextView.setTextColor(titleTextColor);
        mCenterTitleTextView.setText(mTitle);
        // Uses INVISIBLE rather than GONE, so the left image keeps its layout space.
        if (isShowBack == false) {
            mLeftReturnImageView.setVisibility(View.INVISIBLE);
        }
        if (leftDrawable != null) {
            mLeftReturnImageView.setImageDrawable(leftDrawable);
        }
        if (rightDrawable != null) {
            mRightImageView.setImageDrawable(rightDrawable);
        }
        // Pushes the content down by the status bar height. onMeasure adds the same amount to the
        // measured height.
        if(isAdd) setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's height spec and forces the height to dp_45 plus the status bar
        // height, so the constructor's padding does not squeeze the content. For example, 120 px
        // plus a 60 px status bar measures 180 px. The width is the spec's size whatever its mode,
        // and without isAdd the normal measurement stands.
        if(isAdd)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getContext().getResources().getDimensionPixelSize(R.dimen.dp_45) + StatusBarUtils.getStatusBarHeight(getContext()));
    }

    public ImageView getLeftImageView() {
        return mLeftReturnImageView;
    }

    public TextView getTitleTextView() {
        return mCenterTitleTextView;
    }

    /**
     * Updates mTitle together with the shown text, so getTitle stays in step.
     */
    public void setTitle(String title) {
        mTitle = title;
        mCenterTitleTextView.setText(title);
    }

    /**
     * Changes only the view; the titleTextColor field keeps the attribute value.
     */
    public void setTitleTextColor(@ColorInt int color) {
        mCenterTitleTextView.setTextColor(color);
    }

    /**
     * Resolves the dimension resource to whole pixels and applies it in pixel units, so the sp
     * factor does not scale it a second time.
     */
    public void setTitleTextSize(@DimenRes int dimResId) {
        mCenterTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(dimResId));
    }

    public String getTitle() {
        return mTitle;
    }

    protected int getHeaderViewLayoutId() {
        return R.layout.title_bar_layout;
    }

    /**
     * Keeps the width and height the view already carries. A view with no params, such as one the
     * int overloads below inflate with a null parent, gets wrap_content width and match_parent
     * height.
     */
    private RelativeLayout.LayoutParams makeLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        return new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
    }

    /**
     * 自定义左边按钮视图
     *
     * @param view
     */
    public void setCustomizedLeftView(View view) {
        // Hides the built-in return image with GONE so only the custom view shows;
        // removeCustomizedLeftView shows it again. Passing a view that already has a parent makes
        // addView throw.
        mLeftReturnImageView.setVisibility(View.GONE);
        getLeftViewContainer().setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = makeLayoutParams(view);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        getLeftViewContainer().addView(view, lp);
    }

    public void removeCustomizedLeftView(View view) {
        // Ignores null and the built-in return image itself, so that image is never detached. The
        // return image is shown again even if isShowBack had hidden it.
        if (view != null && mLeftReturnImageView != view) {
            getLeftViewContainer().removeView(view);
            mLeftReturnImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 自定义左边按钮视图
     *
     * @param viewId
     */
    public void setCustomizedLeftView(int viewId) {
        // The view is inflated with no parent, so its root's XML size is dropped and
        // makeLayoutParams uses its defaults.
        setCustomizedLeftView(LayoutInflater.from(getContext()).inflate(viewId, null));
    }

    /**
     * 自定义中间视图
     *
     * @param view
     */
    public void setCustomizedCenterView(View view) {
        // Hides the title text and centers the custom view in the center container; nothing in
        // this class shows the title again.
        mCenterTitleTextView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = makeLayoutParams(view);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        getCenterViewContainer().addView(view, lp);
    }

    /**
     * 自定义中间视图
     *
     * @param viewId
     */
    public void setCustomizedCenterView(int viewId) {
        setCustomizedCenterView(LayoutInflater.from(getContext()).inflate(viewId, null));
    }

    /**
     * 自定义右侧视图
     *
     * @param view
     */
    public void setCustomizedRightView(View view) {
        // Unlike the left and center setters, this neither hides a built-in view nor changes the
        // container's visibility.
        RelativeLayout.LayoutParams lp = makeLayoutParams(view);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        getRightViewContainer().addView(view, lp);
    }

    public void setCustomizedRightString(String text) {
        mRightViewContainer.setVisibility(View.VISIBLE);
        mRightTextView.setVisibility(View.VISIBLE);
        mRightTextView.setText(text);
    }

    public void setCustomizedRightStringColor(int color) {
        mRightTextView.setTextColor(color);
    }

    /**
     * Unlike the right variant, only the text view is made visible; the left container keeps its
     * current visibility.
     */
    public void setCustomizedLeftString(String text) {
        mLeftTextView.setVisibility(View.VISIBLE);
        mLeftTextView.setText(text);
    }

    public void setCustomizedleftStringColor(int color) {
        mLeftTextView.setTextColor(color);
    }

    /**
     * 设置自定义右边视图
     *
     * @param imageRes
     */
    public void setCustomizedRightView(int imageRes) {
        // Uses INVISIBLE rather than GONE, so the text view keeps its layout space while the image
        // shows.
        mRightTextView.setVisibility(View.INVISIBLE);
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(imageRes);
    }


    public void setRightViewAndStr(int imageid, String str) {
        // A null or empty string leaves the text view exactly as it was, visible or not, with its
        // old text. The image is shown either way.
        if (!TextUtils.isEmpty(str)) {
            mRightTextView.setVisibility(View.VISIBLE);
            mRightTextView.setText(str);
        }
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(imageid);
    }

    public void setleftViewAndStr(int imageid, String str) {
        // Both views are always shown here, and the text is set even when it is null or empty,
        // unlike setRightViewAndStr.
        mLeftTextView.setVisibility(View.VISIBLE);
        mLeftReturnImageView.setVisibility(View.VISIBLE);
        mLeftReturnImageView.setImageResource(imageid);
        mLeftTextView.setText(str);
    }

    public RelativeLayout getLeftViewContainer() {
        return mLeftViewContainer;
    }

    public RelativeLayout getCenterViewContainer() {
        return mCenterViewContainer;
    }

    public RelativeLayout getRightViewContainer() {
        return mRightViewContainer;
    }

    /**
     * The listeners go on the containers, so a tap anywhere in the slot triggers them unless a
     * clickable child handles it first.
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        mLeftViewContainer.setOnClickListener(listener);
    }

    public void setCenterOnClickListener(OnClickListener listener) {
        mCenterViewContainer.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        mRightViewContainer.setOnClickListener(listener);
    }


    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public TextView getRightTextVeiw() {
        return mRightTextView;
    }
}
