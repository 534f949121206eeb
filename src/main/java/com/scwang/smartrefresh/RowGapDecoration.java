package com.scwang.smartrefresh;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given size before each row (to its left in a horizontal list). The first
 * row gets it only when first is true.
 */
public class RowGapDecoration extends RecyclerView.ItemDecoration {

    private final int divider;
    private final boolean first;

    public RowGapDecoration(int divider, boolean first) {
        this.divider = divider;
        this.first = first;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || (position == 0 && !first)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left = divider;
        } else {
            outRect.top = divider;
        }
    }
}
