package com.prironor.photopicker.head.clip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop frame of ClipPictureActivity: a square window with a white border, centred in the area
 * below the top bar, and a dark veil over everything outside it. The view fills the content area,
 * so the margins it reports are measured from the top left of the content area. The frame is
 * only known after the first layout, which is when OnLayoutReadyListener is told.
 */
public class ClipView extends View {

    /** Space left between the frame and the left and right screen edges, in dp. */
    private static final int SIDE_MARGIN_DP = 20;

    private final Paint veilPaint = new Paint();
    private final Paint borderPaint = new Paint();

    private int customTopBarHeight;
    private Activity activity;

    private int clipLeftMargin;
    private int clipTopMargin;
    private int clipWidth;
    private int clipHeight;

    private OnLayoutReadyListener onLayoutReadyListener;

    public interface OnLayoutReadyListener {
        void onLayoutReady();
    }

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        veilPaint.setColor(Color.parseColor("#99000000"));
        veilPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setAntiAlias(true);
    }

    /** Height of the bar above the picture, in px; the frame is centred below it. */
    public void setCustomTopBarHeight(int customTopBarHeight) {
        this.customTopBarHeight = customTopBarHeight;
    }

    public int getCustomTopBarHeight() {
        return customTopBarHeight;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void addOnLayoutReadyListener(OnLayoutReadyListener listener) {
        onLayoutReadyListener = listener;
    }

    public void removeOnLayoutReadyListener() {
        onLayoutReadyListener = null;
    }

    public int getClipLeftMargin() {
        return clipLeftMargin;
    }

    public int getClipTopMargin() {
        return clipTopMargin;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        int sideMargin = (int) (SIDE_MARGIN_DP * getResources().getDisplayMetrics().density);
        int available = height - customTopBarHeight;
        // A square as wide as the screen allows, but never taller than the room below the bar.
        int size = Math.min(width - 2 * sideMargin, available - 2 * sideMargin);
        if (size <= 0) {
            size = Math.min(width, Math.max(available, 1));
        }
        clipWidth = size;
        clipHeight = size;
        clipLeftMargin = (width - size) / 2;
        clipTopMargin = customTopBarHeight + (available - size) / 2;
        if (onLayoutReadyListener != null) {
            onLayoutReadyListener.onLayoutReady();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int right = clipLeftMargin + clipWidth;
        int bottom = clipTopMargin + clipHeight;
        // Four bands around the frame, so the picture inside stays clear.
        canvas.drawRect(0, customTopBarHeight, width, clipTopMargin, veilPaint);
        canvas.drawRect(0, bottom, width, height, veilPaint);
        canvas.drawRect(0, clipTopMargin, clipLeftMargin, bottom, veilPaint);
        canvas.drawRect(right, clipTopMargin, width, bottom, veilPaint);
        // The border is drawn just outside the frame, so the saved crop does not include it.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(clipLeftMargin - half, clipTopMargin - half, right + half, bottom + half, borderPaint);
    }
}
