/*
 * Axis value truncated to whole units and rendered as a duration string by
 * CommonUtils.formatDuration.
 */
package com.renrevik.app.esports.count;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.renrevik.app.esports.util.CommonUtils;

public class TimeAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return CommonUtils.formatDuration((int) value);
    }
}
