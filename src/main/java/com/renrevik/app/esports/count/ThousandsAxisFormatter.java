/*
 * Axis labels rounded with Math.rint, which rounds half to even: 1499 gives "1k", 2500 gives "2k",
 * 1500 gives "2k", and 42.6 gives "43".
 */
package com.renrevik.app.esports.count;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class ThousandsAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        if (Math.abs(value) >= 1000) {
            int myValue = (int) Math.rint(value / 1000);
            return myValue + "k";
        }
        return "" + (int) Math.rint(value);
    }
}
