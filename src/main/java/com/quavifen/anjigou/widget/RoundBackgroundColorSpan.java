/*
 * Draws text inside a rounded, outlined box. getSize measures the text, adds the radius as padding
 * on each side, keeps that box width in mSize, and reports it plus 10 pixels. draw then strokes
 * the box with mSize as its width and draws the text inset by the radius, so it depends on mSize
 * set by getSize.
 */
package com.quavifen.anjigou.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import io.reactivex.annotations.NonNull;

/**
 * 带背景颜色文本样式（带圆角）
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;// 背景颜色
    private int textColor;
    private int mSize;
    private int mRadius;// 圆角半径

    public RoundBackgroundColorSpan(int bgColor, int textColor, int radius) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, text 40 pixels wide with radius 6 gives an mSize of 52 and a reported width
        // of 62.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        return mSize + 10;//右侧多留10个像素点
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y_start, int bottom, @NonNull Paint paint) {
        // The paint's colour and stroke width are saved so they can be put back around the outline
        // drawing.
        int color = paint.getColor();
        float width = paint.getStrokeWidth();

        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(2);// 设置描边宽度
        paint.setAntiAlias(true);// 开启抗锯齿

        /*
        绘制圆角矩形
        left:左坐标
        top:上坐标
        right:右坐标
        bottom:下坐标
        */
        canvas.drawRoundRect(new RectF(x, y_start + paint.ascent(), mSize + x, y_start + paint.descent()), mRadius, mRadius, paint);

        // The box above runs from ascent to descent around the baseline. The text is drawn with
        // fill style and the saved stroke width.
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(width);
        canvas.drawText(text, start, end, mRadius + x, y_start, paint);
        paint.setColor(color);
    }
}
