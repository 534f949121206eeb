package com.renrevik.app.esports.view2;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Panel that stops taking drags when the finger moves down while the parallax offset is zero, and
 * takes them again once the finger lifts.
 */
public class QddSlidingUpPanelLayout extends SlidingUpPanelLayout {
    private float lastTouchY;

    public QddSlidingUpPanelLayout(Context context) {
        super(context);
    }

    public QddSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QddSlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        ev.getX();
        final float y = ev.getY();
        // A downward drag while the parallax offset is zero disables panel touch until the finger is lifted
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                break;
            // dy is measured from the previous event, not from the down point, so one downward
            // step is enough to switch touch off.
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastTouchY;
                lastTouchY = y;
                if (dy > 0 && getCurrentParallaxOffset() == 0) {
                    setTouchEnabled(false);
                }
                break;
            // Only ACTION_UP and ACTION_CANCEL turn touch back on; other actions leave the flag as it is.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTouchEnabled(true);
                break;
            default:
        }
        // Every event still goes to the base layout, whatever the flag.
        return super.dispatchTouchEvent(ev);
    }
}
