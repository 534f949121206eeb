/*
 * A RelativeLayout the user can drag with a finger, kept inside the screen width and inside the
 * screen height minus the status bar. onMeasure caches the view's size and those bounds, and while
 * a move continues onTouchEvent places the view directly with layout().
 */
package com.renrevik.app.esports.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.renrevik.app.esports.util.CommonUtils;

public class MoveLayout extends RelativeLayout {

    private float downX;
    private float downY;
    private int screenWidth;
    private int usableHeight;
    private int viewWidth;
    private int viewHeight;
    private Context context;

    public MoveLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        screenWidth = CommonUtils.getScreenWidth();
        // The usable height leaves out the status bar, so the view's bottom edge stops at the
        // screen height minus that bar.
        usableHeight = CommonUtils.getScreenHeight() - getStatusBarHeight();
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 获取虚拟按键的高度
     */
    public int getNavigationBarHeight() {
        // A non-zero id only means the config_showNavigationBar resource exists; its boolean value
        // is not read before the bar height is returned.
        int id = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (isEnabled()) {

            // getX and getY are relative to this view, which moves with the finger, so each offset
            // from the down point is the movement since the last layout call.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:

                    float movedX = event.getX() - downX;
                    float movedY = event.getY() - downY;
                    // Moves of 3 pixels or less on both axes are ignored, so a tap does not shift
                    // the view.
                    if (Math.abs(movedX) > 3 || Math.abs(movedY) > 3) {
                        int left = (int) (getLeft() + movedX);
                        int right = left + viewWidth;
                        int top = (int) (getTop() + movedY);
                        int bottom = top + viewHeight;

                        // Example: with screenWidth 1080 and viewWidth 200, a computed left of 900
                        // gives right 1100, so right becomes 1080 and left becomes 880; a negative
                        // left snaps to 0. Top and bottom are clamped the same way against
                        // usableHeight.
                        if (left < 0) {
                            left = 0;
                            right = left + viewWidth;
                        } else if (right > screenWidth) {
                            right = screenWidth;
                            left = right - viewWidth;
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + viewHeight;
                        } else if (bottom > usableHeight) {
                            bottom = usableHeight;
                            top = bottom - viewHeight;

                        }
                        layout(left, top, right, bottom);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
                case MotionEvent.ACTION_UP:
                    setPressed(false);
                    break;
            }

            // Returning true while enabled keeps the following move and up events coming to this
            // view; a disabled view returns false and is not dragged.
            return true;
        }
        return false;


    }
}
