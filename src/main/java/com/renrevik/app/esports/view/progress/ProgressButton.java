/*
 * Draws a filled rectangle for the progress in onDraw before the TextView draws its text, so the
 * bar sits between the background and the text; each setter invalidates to redraw.
 */
package com.renrevik.app.esports.view.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renrevik.app.esports.R;

/**
 * Download button: over its background a bar fills from the left to progress / maxProgress of
 * the width, under the text. Progress 0 draws no bar.
 */
@SuppressLint("AppCompatCustomView")
public class ProgressButton extends TextView {
    private int maxProgress = 100;
    private int progress;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.progress_button_fill));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A maximum of 0 or less draws no bar, which also avoids dividing by zero.
        if (progress > 0 && maxProgress > 0) {
            // Progress past the maximum is clamped to the full width: width 300 with progress 40
            // of 100 gives a bar to x 120, and 150 of 100 fills all 300.
            float right = getWidth() * (Math.min(progress, maxProgress) / (float) maxProgress);
            canvas.drawRect(0, 0, right, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
