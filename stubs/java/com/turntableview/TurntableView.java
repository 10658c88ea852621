// Stand-in for the TurntableView library module (com.turntableview), which no registry serves; it draws plain coloured sectors with their names.
package com.turntableview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of prize sectors; sector 0 starts under the pointer at the top and the others follow
 * clockwise. startRotate turns the wheel a few rounds until the given sector is under the pointer.
 */
public class TurntableView extends View {

    private int mCount;
    private List<String> mNames = new ArrayList<>();
    private List<Integer> mColors = new ArrayList<>();
    private float mAngle;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public TurntableView(Context context) {
        super(context);
    }

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sector colours, used in turn. */
    public void setBackColor(List<Integer> colors) {
        mColors = colors;
        invalidate();
    }

    /** count sectors named by names; the icons are not drawn. */
    public void setDatas(int count, List<String> names, List<Bitmap> icons) {
        mCount = count;
        mNames = names;
        invalidate();
    }

    public void startRotate(final int position, final ITurntableListener listener) {
        float sweep = 360f / mCount;
        float from = mAngle % 360;
        float to = 360 * 5 - (position + 0.5f) * sweep;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            mAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onEnd(position, mNames.get(position));
            }
        });
        listener.onStart();
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount == 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        float sweep = 360f / mCount;
        mPaint.setTextSize(size / 16);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.rotate(mAngle, cx, cy);
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(mColors.isEmpty() ? 0xFFF4CB9A : mColors.get(i % mColors.size()));
            canvas.drawArc(mRect, -90 + i * sweep, sweep, true, mPaint);
        }
        mPaint.setColor(0xFF333333);
        for (int i = 0; i < mCount && i < mNames.size(); i++) {
            canvas.save();
            canvas.rotate((i + 0.5f) * sweep, cx, cy);
            canvas.drawText(mNames.get(i), cx, cy - size / 3, mPaint);
            canvas.restore();
        }
        canvas.restore();
    }
}
