/*
 * A Toolbar whose own content is replaced by an inflated layout holding a left image button, a
 * title, a right text button and a search box, with setters that show, hide, label and wire those
 * views. init inflates the layout, binds the annotated fields through ToolbarControl_ViewBinding,
 * and sets the title from the XML attribute. Every other method depends on that binding having
 * run.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.widget.edittext.ClearEditText;

public class ToolbarControl extends Toolbar {

    @BindView(R.id.toolbar_right_button1)
    public TextView rightButton;
    @BindView(R.id.toolbar_title1)
    public TextView titleTextView;
    @BindView(R.id.toolbar_left_button1)
    public ImageView leftButton;
    @BindView(R.id.toolbar_all1)
    RelativeLayout toolbarAll1;
    @BindView(R.id.ll_srarch)
    LinearLayout llSrarch;
    @BindView(R.id.et_search)
    public ClearEditText etSearch;
    private String titleText;
    private int titleTextSize;

    public ToolbarControl(Context context) {
        super(context);
        init(context, null);
    }

    public ToolbarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true, the layout's views become children of this toolbar and root is
        // this view.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_toolbar_control, this, true);
        // Must run before titleTextView is used below. It fills each @BindView field, or throws if
        // a view is missing.
        ButterKnife.bind(this, root);
        // Clears the Toolbar's default start and end insets so the inflated layout can span the
        // full width.
        setContentInsetsRelative(0, 0);
        // With null attrs, as from the one-argument constructor, no value is found, so the title
        // is set to null and shows no text.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ToolbarControl, 0, 0);
        titleText = typedArray.getString(0);
        titleTextView.setText(titleText);
        typedArray.recycle();
    }

    public void setLeftButtonVisbility(Boolean visbility) {
        if (visbility)
            leftButton.setVisibility(VISIBLE);
        else leftButton.setVisibility(GONE);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    /**
     * A null listener is ignored rather than clearing the current one; the other listener setters
     * behave the same.
     */
    public void setRightButtonOnClickListerner(OnClickListener listener) {
        if (null != rightButton && null != listener)
            rightButton.setOnClickListener(listener);
    }

    public void setEtSearchListener(TextView.OnEditorActionListener listener) {
        if (null != etSearch && null != listener)
            etSearch.setOnEditorActionListener(listener);
    }

    /**
     * Changes only the shown text. getTitleText keeps returning the XML value unless setTitleText
     * is called.
     */
    public void setTitle(String title) {
        if (null != titleTextView)
            titleTextView.setText(title);

    }

    /**
     * TextView's single-argument setTextSize takes the size in scaled pixels.
     */
    public void setTitleSize(int size) {
        if (null != titleTextView)
            titleTextView.setTextSize(size);

    }

    public void setTitleByResourceId(int titleId) {
        if (null != titleTextView)
            titleTextView.setText(titleId);
    }

    /**
     * Places the drawable at the end of the text at its intrinsic size, and the text stays.
     */
    public void setRightButtonImage(int imageID) {
        if (null != rightButton)
            rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(imageID, null), null);
    }

    public void setLeftButtonImage(int imageID) {
        // Sets the background rather than the image source, so the drawable is stretched to the
        // button's bounds.
        if (null != leftButton)
            leftButton.setBackgroundResource(imageID);
    }

    /**
     * Shows or hides the whole right button, text included, as does hideImage.
     */
    public void showImage() {
        if (null != rightButton)
            rightButton.setVisibility(VISIBLE);
    }

    public void hideImage() {
        if (null != rightButton)
            rightButton.setVisibility(GONE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public void setBackButtonOnClickListerner(OnClickListener listener) {
        if (null != leftButton && null != listener)
            leftButton.setOnClickListener(listener);
    }

    public void setButtonOnClickListener(OnClickListener listener) {
        if (null != rightButton && null != listener)
            rightButton.setOnClickListener(listener);
    }

    public String getEtText() {
        // Trimmed, so input of only spaces comes back as an empty string.
        return etSearch.getText().toString().trim();
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Stores the value only; the shown title does not change.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSearchVisibility(boolean is) {
        if (is) {
            llSrarch.setVisibility(VISIBLE);
        } else {
            llSrarch.setVisibility(GONE);
        }
    }

    public void setTitleVisibility(boolean is) {
        if (is) {
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }
    }
}
