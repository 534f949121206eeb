package com.renrevik.app.esports.view2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sothree.slidinguppanel.ScrollableViewHelper;

/**
 * Tells the sliding panel how far a RecyclerView is scrolled from its top (sliding up) or from
 * its bottom (sliding down), from the list's own scroll offset, so rows of different heights are
 * measured right. Other views are handled by the base helper.
 */
public class RecyclerScrollableViewHelper extends ScrollableViewHelper {
    @Override
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            if (isSlidingUp) {
                return recyclerView.computeVerticalScrollOffset();
            }
            return recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
                    - recyclerView.computeVerticalScrollOffset();
        }
        return super.getScrollableViewScrollPosition(scrollableView, isSlidingUp);
    }
}
