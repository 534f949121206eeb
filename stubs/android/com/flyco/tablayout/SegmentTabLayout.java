// Stand-in for FlycoTabLayout (not served by any registry): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A row of equal segments inside a rounded border; the current segment is filled with the
 * indicator colour and its text turns the selected colour. Tapping a segment makes it current
 * and tells the listener.
 */
public class SegmentTabLayout extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    /**
     * Both colours are fixed, and the constructor reads none of the tab layout's own XML
     * attributes, unlike FlycoTabLayout, which can take its colours, corner radius and padding
     * from XML attributes.
     */
    private final int indicatorColor = 0xFF222831;
    private final int textSelectColor = 0xFFFFFFFF;
    private int textUnselectColor = 0xFF222831;
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** Replaces the segments with one per title; the first becomes current. */
    public void setTabData(String[] titles) {
        // An empty title array leaves no segments here, whereas FlycoTabLayout throws
        // IllegalStateException for a null or empty title array.
        removeAllViews();
        currentTab = 0;
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int pad = (int) (6 * density);
            tab.setPadding(pad * 2, pad, pad * 2, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != currentTab) {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabColors();
    }

    /** Makes a segment current without calling the listener. */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabColors();
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabColors();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabColors() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = density, radius = 4 * density;
        if (currentTab < getChildCount()) {
            View tab = getChildAt(currentTab);
            rect.set(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(indicatorColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(indicatorColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
