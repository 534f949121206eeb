// Stand-in for GuideView (not served by any registry): only the members this app calls.
package com.guideview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.guideview.component.LayoutComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay that dims the window except for holes around the highlighted views, with each
 * view's hint laid out below it (or above it when there is no room below). It takes every touch;
 * with dismissOnTouch a tap removes it and calls the dismiss listener.
 */
public class GuideView extends FrameLayout {
    public interface OnDismissListener {
        void dismiss();
    }

    static class Item {
        final int viewId;
        final LayoutComponent component;
        View target;
        View hint;

        Item(int viewId, LayoutComponent component) {
            this.viewId = viewId;
            this.component = component;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final LightType lightType;
    private final int padding;
    private final boolean dismissOnTouch;
    private final OnDismissListener onDismissListener;
    private final Paint dimPaint = new Paint();
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];

    GuideView(Activity activity, List<Item> items, LightType lightType, int padding, boolean dismissOnTouch,
              OnDismissListener onDismissListener) {
        super(activity);
        this.lightType = lightType;
        this.padding = padding;
        this.dismissOnTouch = dismissOnTouch;
        this.onDismissListener = onDismissListener;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dimPaint.setColor(0xB3000000);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Item item : items) {
            item.target = activity.findViewById(item.viewId);
            if (item.target == null) continue;
            item.hint = item.component.createView(inflater, this);
            addView(item.hint);
            this.items.add(item);
        }
    }

    /** The target's bounds in this view, grown by the padding. */
    private void targetRect(View target, RectF out) {
        target.getLocationInWindow(location);
        getLocationInWindow(ownLocation);
        float left = location[0] - ownLocation[0], top = location[1] - ownLocation[1];
        out.set(left - padding, top - padding, left + target.getWidth() + padding, top + target.getHeight() + padding);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Item item : items) {
            targetRect(item.target, rect);
            View hint = item.hint;
            int w = hint.getMeasuredWidth(), h = hint.getMeasuredHeight();
            float extra = lightType == LightType.Circle ? Math.max(rect.width(), rect.height()) / 2 - rect.height() / 2 : 0;
            int x = (int) Math.max(0, Math.min(rect.centerX() - w / 2f, getWidth() - w));
            int y = (int) (rect.bottom + extra);
            if (y + h > getHeight()) y = (int) Math.max(0, rect.top - extra - h);
            hint.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        for (Item item : items) {
            targetRect(item.target, rect);
            if (lightType == LightType.Circle) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, holePaint);
            } else if (lightType == LightType.Oval) {
                canvas.drawOval(rect, holePaint);
            } else {
                canvas.drawRect(rect, holePaint);
            }
        }
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouch) {
            performClick();
            dismiss();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Removes the overlay and calls the dismiss listener. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        if (onDismissListener != null) onDismissListener.dismiss();
    }
}
