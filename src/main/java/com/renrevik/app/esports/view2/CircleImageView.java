/*
 * Rebuilds a circular clip path each time the size changes and applies it around the ImageView's
 * own drawing.
 */
package com.renrevik.app.esports.view2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose image is clipped to the largest circle centred in the view, for avatars and
 * team icons.
 */
@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The radius is half the shorter side: a 200x120 view gets a circle at (100, 60) with
        // radius 60, leaving the sides outside it empty.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring removes the clip, so drawing after onDraw is not cut to the circle.
        canvas.restore();
    }
}
