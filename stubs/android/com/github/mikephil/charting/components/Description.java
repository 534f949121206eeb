// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** The text drawn in the chart's lower right corner while enabled. */
public class Description extends ComponentBase {
    private final String text = "Description Label";

    public String getText() {
        return text;
    }
}
