// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/** What a line chart reads from a data set to draw it. */
public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    DashPathEffect getDashPathEffect();

    boolean isDrawFilledEnabled();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    boolean isDrawIconsEnabled();

    int getHighLightColor();

    DashPathEffect getDashPathEffectHighlight();

    float getFormLineWidth();

    float getFormSize();

    DashPathEffect getFormLineDashEffect();
}
