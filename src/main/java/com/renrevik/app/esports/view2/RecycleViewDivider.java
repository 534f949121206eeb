/*
 * getItemOffsets reserves one pixel below each row and onDraw paints the line into that gap, so
 * both depend on the same dividerHeight.
 */
package com.renrevik.app.esports.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrevik.app.esports.R;

/**
 * A 1 px line under every row of a vertical list.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final int dividerHeight = 1;

    public RecycleViewDivider(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.recycler_divider));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets space, so the last row also has a line under it.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the list's width between its paddings.
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin: a row ending at 200 with a margin
            // of 8 gets its line from y 208 to 209.
            int top = child.getBottom() + params.bottomMargin;
            canvas.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
