/*
 * A TextView that draws thicker glyphs by stroking the text outline as well as filling it. The
 * stroke width comes from the BoldTextView styleable, or stays at 1.5.
 */
package com.renrevik.app.esports.view2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renrevik.app.esports.R;

@SuppressLint("AppCompatCustomView")
public class MediumBoldTextView extends TextView {
    float strokeWidth = 1.5f;

    /**
     * Without attributes, the field default of 1.5 stays in effect.
     */
    public MediumBoldTextView(Context context) {
        super(context);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // Index 0 of the BoldTextView styleable supplies the width, and the TypedArray is recycled
        // once it has been read.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.BoldTextView);
        strokeWidth = arr.getFloat(0, 1.5f);
        arr.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint is changed before super.onDraw so that the text is drawn with the stroke
        // settings.
        TextPaint paint = getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
