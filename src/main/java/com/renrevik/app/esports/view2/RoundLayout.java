/*
 * A RelativeLayout whose background and children are drawn clipped to a rounded rectangle the size
 * of the view, using the radius from the roundlayout styleable (2dp by default); the path is
 * rebuilt after every layout.
 */
package com.renrevik.app.esports.view2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.util.CommonUtils;

public class RoundLayout extends RelativeLayout {

	private RectF rect;
	private Path path;
	private float radius;

	public RoundLayout(Context context) {
		this(context, null);
	}

	public RoundLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundlayout);
		// The dimension is cast to int, dropping any fraction: 5.25 px becomes 5.
		radius = (int) typedArray.getDimension(0, CommonUtils.dipToPx(2));
		typedArray.recycle();
		init();
	}

	private void init() {
		// Without this, a ViewGroup can skip draw() and the clip would never apply.
		setWillNotDraw(false);
		path = new Path();
		rect = new RectF();
	}

	private void updatePath() {
		path.reset();
		path.addRoundRect(rect, radius, radius, Path.Direction.CW);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
		updatePath();
	}

	@Override
	public void draw(Canvas canvas) {
		if (radius > 0) {
			// Clipping before super.draw covers the background as well as the children.
			canvas.clipPath(path);
		}
		super.draw(canvas);
	}
}
