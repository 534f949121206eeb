/*
 * Plays the frame animation on a worker thread. start() copies the ids and posts the drawFrame
 * runnable, which decodes one resource, draws it and reposts itself for the next frame's time.
 * stop() and destroy() clear that thread's queue and post their own step, so the playing state,
 * the frame index and the frame bitmap are changed only on the worker thread. The surface
 * callbacks on the UI thread only flip surfaceReady under surfaceLock, and drawBitmap holds that
 * lock while it draws.
 */
package com.renrevik.app.esports.view.gifview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame animation on a transparent surface: the images given to setBitmapIds are shown one after
 * another, one pass taking setDuration milliseconds, and the pass repeats until stop(). Frames are
 * decoded and drawn on a worker thread, each decode reusing the previous frame's bitmap.
 */
public class FrameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Ids as last set; start() plays a copy, so changing them later takes effect only at the next
     * start().
     */
    private final List<Integer> bitmapIds = new ArrayList<>();
    private int duration;

    private HandlerThread drawThread;
    private Handler drawHandler;

    private final Object surfaceLock = new Object();
    /**
     * Written by the surface callbacks and read by drawBitmap, always under surfaceLock.
     */
    private boolean surfaceReady;

    //以下字段只在绘制线程中使用
    private List<Integer> frames;
    private int frameIndex;
    private boolean playing;
    /**
     * The last decoded frame, handed back to decodeFrame so the next image is decoded into its
     * memory; stop() keeps it, destroy() recycles it.
     */
    private Bitmap frame;
    private final Rect dst = new Rect();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FrameSurfaceView(Context context) {
        this(context, null);
    }

    public FrameSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Puts the surface above the window and makes it translucent, so cleared pixels show what
        // lies beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    public void setBitmapIds(List<Integer> ids) {
        bitmapIds.clear();
        if (ids != null) {
            bitmapIds.addAll(ids);
        }
    }

    /**
     * Time of one pass over all frames, in milliseconds.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void start() {
        if (bitmapIds.isEmpty()) {
            return;
        }
        if (drawThread == null) {
            drawThread = new HandlerThread("FrameSurfaceView");
            drawThread.start();
            drawHandler = new Handler(drawThread.getLooper());
        }
        final List<Integer> ids = new ArrayList<>(bitmapIds);
        // Dropping queued frames first keeps a second start() from running two drawFrame loops at
        // once.
        drawHandler.removeCallbacksAndMessages(null);
        drawHandler.post(() -> {
            frames = ids;
            frameIndex = 0;
            playing = true;
            drawFrame.run();
        });
    }

    public void stop() {
        if (drawHandler == null) {
            return;
        }
        drawHandler.removeCallbacksAndMessages(null);
        drawHandler.post(() -> {
            playing = false;
            drawBitmap(null);
        });
    }

    /**
     * Stops the animation, frees the frame bitmap and ends the worker thread. start() makes a new
     * one.
     */
    public void destroy() {
        if (drawThread == null) {
            return;
        }
        drawHandler.removeCallbacksAndMessages(null);
        drawHandler.post(() -> {
            playing = false;
            if (frame != null) {
                frame.recycle();
                frame = null;
            }
        });
        // quitSafely still runs messages already due, so the recycle step posted above runs before
        // the thread ends; clearing the fields stops drawFrame from reposting and makes start()
        // build a new thread.
        drawThread.quitSafely();
        drawThread = null;
        drawHandler = null;
    }

    private final Runnable drawFrame = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long begin = SystemClock.uptimeMillis();
            // frames is not empty here, since start() returns early on an empty id list.
            frame = decodeFrame(frames.get(frameIndex), frame);
            drawBitmap(frame);
            frameIndex = (frameIndex + 1) % frames.size();
            Handler handler = drawHandler;
            if (handler != null) {
                // The next frame is timed from when this one began, so decoding counts toward the
                // interval: a duration of 1000 over 20 frames gives a frame every 50 ms, and a
                // duration smaller than the frame count still waits 1 ms.
                handler.postAtTime(this, begin + Math.max(1, duration / frames.size()));
            }
        }
    };

    private Bitmap decodeFrame(int resId, Bitmap reuse) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reuse through inBitmap needs a mutable bitmap, so each decoded frame is made mutable and
        // can serve the next decode.
        options.inMutable = true;
        if (reuse != null && !reuse.isRecycled()) {
            options.inBitmap = reuse;
            try {
                return BitmapFactory.decodeResource(getResources(), resId, options);
            } catch (IllegalArgumentException e) {
                //尺寸不同无法复用时重新分配
                options.inBitmap = null;
            }
        }
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    /**
     * Clears the surface and draws the bitmap centred and scaled to fit; null only clears.
     */
    private void drawBitmap(Bitmap bitmap) {
        // Holding the lock while drawing makes surfaceDestroyed wait until this frame is posted,
        // so the surface is not torn down mid-draw.
        synchronized (surfaceLock) {
            if (!surfaceReady) {
                return;
            }
            Canvas canvas = getHolder().lockCanvas();
            if (canvas == null) {
                return;
            }
            try {
                // Clearing to transparent removes the previous frame, so transparent areas of a
                // new frame do not show the old one.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    // Fit-inside scale: a 540x540 frame on a 1080x600 canvas gets min(2, 1.11) =
                    // 1.11, so it is drawn 600x600 at left 240, top 0.
                    float scale = Math.min(canvas.getWidth() / (float) bitmap.getWidth(),
                            canvas.getHeight() / (float) bitmap.getHeight());
                    int w = (int) (bitmap.getWidth() * scale);
                    int h = (int) (bitmap.getHeight() * scale);
                    int left = (canvas.getWidth() - w) / 2;
                    int top = (canvas.getHeight() - h) / 2;
                    dst.set(left, top, left + w, top + h);
                    canvas.drawBitmap(bitmap, null, dst, paint);
                }
            } finally {
                getHolder().unlockCanvasAndPost(canvas);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (surfaceLock) {
            surfaceReady = true;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (surfaceLock) {
            surfaceReady = false;
        }
    }
}
