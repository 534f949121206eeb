// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its labels (count, formatter), its line, its grid and its range. */
public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private DashPathEffect gridDashPathEffect;
    private int gridColor = 0xFF808080;
    private float gridLineWidth = dp(1f);
    private boolean drawGridLines = true;
    private int axisLineColor = 0xFF808080;
    private float axisLineWidth = dp(1f);
    private int labelCount = 6;
    private boolean customMinimum, customMaximum;
    private float axisMinimum, axisMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label text for a value: the formatter's, or the value with at most one decimal. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value);
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = dp(width);
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /** Number of labels (and grid lines), kept between 2 and 25. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    /** The axis range: the values set, else the data's. */
    public float getAxisMinimum(float dataMin) {
        return customMinimum ? axisMinimum : dataMin;
    }

    public float getAxisMaximum(float dataMax) {
        return customMaximum ? axisMaximum : dataMax;
    }

    /** This stand-in offers no way to add limit lines, so an axis never holds any to remove. */
    public void removeAllLimitLines() {
    }
}
