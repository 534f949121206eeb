// Stand-in for com.github.ring CircleProgress (not served by any registry): only the members this app calls.
package com.github.ring;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A progress ring: a grey track with an arc for the progress, starting at the top and running
 * clockwise. setProgress(value, true) animates the arc from its current value to the new one
 * over the anim time, reporting each step to the listener.
 */
public class CircleProgress extends View {
    public interface OnCircleProgressListener {
        /** scaleProgress is the value drawn now, progress the value being animated to, max the full ring. */
        void onProgress(float scaleProgress, float progress, float max);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private final float max = 100f;
    private long animTime = 1000;
    private float progress;
    private float shownProgress;
    private ValueAnimator animator;
    private OnCircleProgressListener listener;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 3 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(ringWidth);
    }

    /** How long, in milliseconds, an animated setProgress takes. */
    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    public void setOnCircleProgressListener(OnCircleProgressListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value, boolean animate) {
        progress = Math.max(0, Math.min(max, value));
        if (animator != null) animator.cancel();
        if (!animate) {
            show(progress);
            return;
        }
        final float target = progress;
        animator = ValueAnimator.ofFloat(shownProgress, target);
        animator.setDuration(animTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                show(animation.getAnimatedFraction() >= 1f ? target : (Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void show(float value) {
        shownProgress = value;
        invalidate();
        if (listener != null) listener.onProgress(value, progress, max);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidth / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFFA200);
        canvas.drawArc(oval, -90, 360 * shownProgress / max, false, paint);
    }
}
