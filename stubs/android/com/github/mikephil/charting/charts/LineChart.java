// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line (colour, width, dashes, optional circles, fill and values) over a
 * grid, with the labels its axes' formatters give and the range the left axis sets. A tap or a
 * horizontal drag highlights the nearest entry and shows the marker there. No zooming.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float density;
    private final int touchSlop;

    private LineData data;
    private MarkerView marker;
    private boolean drawGridBackground = false;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private float phaseX = 1f;
    private ValueAnimator animator;
    private Highlight highlight;
    private float xMin, xMax, yMin, yMax;
    private float downX, downY;
    private boolean dragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Kept for callers; this stand-in never zooms. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Kept for callers; this stand-in never zooms. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Removes the data (the chart shows its "no data" text) and the highlight. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float axisValue(AxisBase axis, float min, float max, int i) {
        // Labels here fall evenly from the minimum to the maximum, both ends included;
        // MPAndroidChart instead rounds the label interval to a tidy step unless labels are
        // forced, so its labels seldom land on the exact range ends.
        return min + i * (max - min) / (axis.getLabelCount() - 1);
    }

    private float maxLabelWidth(AxisBase axis) {
        textPaint.setTextSize(axis.getTextSize());
        float w = 0;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            w = Math.max(w, textPaint.measureText(axis.getFormattedLabel(axisValue(axis, yMin, yMax, i))));
        }
        return w;
    }

    private float textHeight(float size) {
        textPaint.setTextSize(size);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private void gridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(axis.getGridLineWidth());
        paint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void axisLinePaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(axis.getAxisLineWidth());
        paint.setPathEffect(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(0xFFF7BD33);
            textPaint.setTextSize(12 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float[] b = data.getBounds();
        xMin = xAxis.getAxisMinimum(b[0]);
        xMax = xAxis.getAxisMaximum(b[1]);
        if (xMax <= xMin) xMax = xMin + 1;
        // Every data set is scaled to the left axis's range, and the right axis labels that same
        // range; MPAndroidChart gives the right axis its own range, computed from the sets that
        // depend on it.
        yMin = axisLeft.getAxisMinimum(b[2]);
        yMax = axisLeft.getAxisMaximum(b[3]);
        if (yMax <= yMin) yMax = yMin + 1;

        float gap = 5 * density;
        float left = getPaddingLeft() + 2 * gap, right = getWidth() - getPaddingRight() - 2 * gap;
        float top = getPaddingTop() + 2 * gap, bottom = getHeight() - getPaddingBottom() - 2 * gap;
        if (axisLeft.isEnabled()) left += maxLabelWidth(axisLeft) + gap;
        if (axisRight.isEnabled()) right -= maxLabelWidth(axisRight) + gap;
        if (legend.isEnabled()) bottom -= textHeight(legend.getTextSize()) + gap;
        XAxis.XAxisPosition pos = xAxis.getPosition();
        boolean xBottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xTop = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        float xLabelHeight = textHeight(xAxis.getTextSize());
        if (xAxis.isEnabled() && xBottom) bottom -= xLabelHeight + gap;
        if (xAxis.isEnabled() && xTop) top += xLabelHeight + gap;
        content.set(left, top, right, bottom);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas, xLabelHeight, gap);
        drawData(canvas);
        drawHighlight(canvas);
        drawLegendAndDescription(canvas, gap);
    }

    private void drawAxes(Canvas canvas, float xLabelHeight, float gap) {
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            boolean isLeft = axis == axisLeft;
            textPaint.setTextSize(axis.getTextSize());
            textPaint.setColor(axis.getTextColor());
            textPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (int i = 0; i < axis.getLabelCount(); i++) {
                float v = axisValue(axis, yMin, yMax, i), y = py(v);
                if (axis.isDrawGridLinesEnabled()) {
                    gridPaint(axis);
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                canvas.drawText(axis.getFormattedLabel(v), isLeft ? content.left - gap : content.right + gap,
                        y + textPaint.getTextSize() / 3, textPaint);
            }
            // The zero line uses a fixed grey and a one-dp width here, rather than the axis's own
            // zero-line colour and width as in MPAndroidChart.
            if (axis.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(0xFF808080);
                paint.setStrokeWidth(density);
                paint.setPathEffect(null);
                canvas.drawLine(content.left, py(0), content.right, py(0), paint);
            }
            axisLinePaint(axis);
            float x = isLeft ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (!xAxis.isEnabled()) return;
        XAxis.XAxisPosition pos = xAxis.getPosition();
        textPaint.setTextSize(xAxis.getTextSize());
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xAxis.getLabelCount(); i++) {
            float v = axisValue(xAxis, xMin, xMax, i), x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                gridPaint(xAxis);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            String label = xAxis.getFormattedLabel(v);
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(label, x, content.bottom + gap + xLabelHeight * 0.8f, textPaint);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(label, x, content.top - gap, textPaint);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawText(label, x, content.bottom - gap, textPaint);
            }
            if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawText(label, x, content.top + gap + xLabelHeight * 0.8f, textPaint);
            }
        }
        axisLinePaint(xAxis);
        boolean atTop = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE;
        if (!atTop || pos == XAxis.XAxisPosition.BOTH_SIDED) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        if (atTop || pos == XAxis.XAxisPosition.BOTH_SIDED) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
    }

    private void drawData(Canvas canvas) {
        float limitX = xMin + phaseX * (xMax - xMin);
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            int drawn = 0;
            float firstX = 0, lastX = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() > limitX) break;
                float x = px(e.getX()), y = py(e.getY());
                if (drawn++ == 0) {
                    path.moveTo(x, y);
                    firstX = x;
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
            }
            if (drawn == 0) continue;
            int save = canvas.save();
            canvas.clipRect(content);
            // The fill takes the line's own colour at alpha 0x55 and always reaches the bottom of
            // the plot; MPAndroidChart uses the set's fill colour and fill alpha, and its fill
            // formatter picks where the area ends.
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(lastX, content.bottom);
                fill.lineTo(firstX, content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(path, paint);
            canvas.restoreToCount(save);
            paint.setPathEffect(null);
            textPaint.setTextSize(set.getValueTextSize());
            // Value text is always black here and, below, always has one decimal place;
            // MPAndroidChart takes each set's value text colour and value formatter.
            textPaint.setColor(0xFF000000);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < drawn; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX()), y = py(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(x, y, set.getCircleRadius() / 2, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(String.format("%.1f", e.getY()), x, y - set.getCircleRadius() * 1.75f, textPaint);
                }
            }
        }
    }

    private Entry highlightedEntry() {
        if (highlight == null || highlight.getDataSetIndex() >= data.getDataSets().size()) return null;
        ILineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) return e;
        }
        return null;
    }

    private void drawHighlight(Canvas canvas) {
        Entry e = highlightedEntry();
        if (e == null || e.getX() > xMin + phaseX * (xMax - xMin)) return;
        ILineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
        float x = px(e.getX()), y = py(e.getY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(density / 2);
        paint.setPathEffect(set.getDashPathEffectHighlight());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        paint.setPathEffect(null);
        if (marker != null) {
            marker.refreshContent(e, highlight);
            marker.draw(canvas, x, y);
        }
    }

    private void drawLegendAndDescription(Canvas canvas, float gap) {
        // The legend always runs left to right along the bottom, starting at the plot's left edge,
        // and ignores any legend alignment or orientation, whereas MPAndroidChart honours them.
        float baseline = getHeight() - getPaddingBottom() - gap;
        if (legend.isEnabled()) {
            textPaint.setTextSize(legend.getTextSize());
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = content.left, mid = baseline - textPaint.getTextSize() / 3;
            for (ILineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().length() == 0) continue;
                Legend.LegendForm form = legend.getForm();
                float size = (Float.isNaN(set.getFormSize()) ? 8 : set.getFormSize()) * density;
                paint.setColor(set.getColor());
                paint.setPathEffect(null);
                if (form == Legend.LegendForm.LINE) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth((Float.isNaN(set.getFormLineWidth()) ? 3 : set.getFormLineWidth()) * density);
                    paint.setPathEffect(set.getFormLineDashEffect());
                    canvas.drawLine(x, mid, x + size, mid, paint);
                } else if (form == Legend.LegendForm.CIRCLE) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x + size / 2, mid, size / 2, paint);
                } else if (form == Legend.LegendForm.SQUARE || form == Legend.LegendForm.DEFAULT) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, mid - size / 2, x + size, mid + size / 2, paint);
                }
                if (form != Legend.LegendForm.NONE) x += size + gap;
                canvas.drawText(set.getLabel(), x, baseline, textPaint);
                x += textPaint.measureText(set.getLabel()) + 2 * gap;
            }
        }
        if (description.isEnabled()) {
            textPaint.setTextSize(description.getTextSize());
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 2 * gap, baseline, textPaint);
        }
    }

    /** The highlight for the entry nearest to a touch, or null outside the data. */
    private Highlight highlightAt(float touchX, float touchY) {
        // The nearest entry is chosen however far it lies from the touch; MPAndroidChart gives no
        // highlight when the closest entry is beyond its maximum highlight distance.
        if (content.width() <= 0) return null;
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            ILineDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(px(e.getX()) - touchX), dy = Math.abs(py(e.getY()) - touchY);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
                if (!dragging && dragEnabled && dx > touchSlop && dx > dy) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    highlight = highlightAt(ev.getX(), ev.getY());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    Highlight h = highlightAt(ev.getX(), ev.getY());
                    boolean same = h != null && highlight != null && h.getX() == highlight.getX()
                            && h.getY() == highlight.getY() && h.getDataSetIndex() == highlight.getDataSetIndex();
                    highlight = same ? null : h;
                    invalidate();
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
