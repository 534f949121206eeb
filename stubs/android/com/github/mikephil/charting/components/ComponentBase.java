// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

import android.content.res.Resources;

/** What every chart part has: whether it is drawn, and its text colour and size. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = 0xFF000000;
    protected float textSize = dp(10f);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        textSize = dp(Math.max(6f, Math.min(24f, size)));
    }

    public float getTextSize() {
        return textSize;
    }

    static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }
}
