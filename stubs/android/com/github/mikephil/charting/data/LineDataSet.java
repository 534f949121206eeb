// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** A list of entries drawn as one line, with how it is drawn (sizes in dp). */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private float lineWidth = dp(2.5f);
    private DashPathEffect dashPathEffect;
    private boolean drawFilled = false;
    private boolean drawCircles = true;
    private float circleRadius = dp(4f);
    private int circleColor = 0xFF8CEAFF;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private float valueTextSize = dp(17f);
    private boolean drawIcons = true;
    private DashPathEffect highlightDashPathEffect;
    private float formLineWidth = Float.NaN;
    private float formSize = Float.NaN;
    private DashPathEffect formLineDashEffect;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    private static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    /** Width in dp, kept between 0.2 and 10. */
    public void setLineWidth(float width) {
        lineWidth = dp(Math.max(0.2f, Math.min(10f, width)));
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /** Radius in dp, at least 1. */
    public void setCircleRadius(float radius) {
        // A radius under 1 dp becomes 1 dp in this stub, while MPAndroidChart ignores such a
        // value, logs an error and keeps the radius it had.
        circleRadius = dp(Math.max(1f, radius));
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = dp(size);
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    /** Whether entry icons are drawn; entries here carry no icons, so nothing more is drawn either way. */
    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    @Override
    public int getHighLightColor() {
        // This stub always gives this colour, which is MPAndroidChart's default highlight colour;
        // the library lets setHighLightColor change it, but this stub has no setter.
        return 0xFFFFBB73;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override
    public DashPathEffect getDashPathEffectHighlight() {
        return highlightDashPathEffect;
    }

    /** Width in dp of this set's sample line in the legend. */
    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    @Override
    public float getFormLineWidth() {
        return formLineWidth;
    }

    /** Size in dp of this set's sample in the legend. */
    public void setFormSize(float size) {
        formSize = size;
    }

    @Override
    public float getFormSize() {
        return formSize;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        formLineDashEffect = effect;
    }

    @Override
    public DashPathEffect getFormLineDashEffect() {
        return formLineDashEffect;
    }
}
