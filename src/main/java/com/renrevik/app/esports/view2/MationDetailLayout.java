/*
 * A LinearLayout subclass that keeps all of LinearLayout's layout, measuring and drawing
 * behaviour, adding only the three standard constructors and a setPlayVideoListener method that
 * takes a MarkerCallback.
 */
package com.renrevik.app.esports.view2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renrevik.app.esports.callback.MarkerCallback;

public class MationDetailLayout extends LinearLayout {
    public MationDetailLayout(Context context) {
        super(context);
    }

    public MationDetailLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MationDetailLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayVideoListener(MarkerCallback playVideoListener) {
    }
}
