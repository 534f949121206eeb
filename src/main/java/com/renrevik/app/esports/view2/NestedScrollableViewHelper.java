/*
 * Reports to the sliding panel how far a BetterRefreshLayout or NestedScrollView has scrolled, for
 * both panel directions; any other view is measured by the base helper.
 */
package com.renrevik.app.esports.view2;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.scwang.smartrefresh.layout.BetterRefreshLayout;
import com.sothree.slidinguppanel.ScrollableViewHelper;

/**
 * Reports the scroll position of a BetterRefreshLayout or NestedScrollView to the sliding panel;
 * other views are handled by the base helper.
 */
public class NestedScrollableViewHelper extends ScrollableViewHelper {
  @Override
  public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
    if (scrollableView instanceof BetterRefreshLayout) {
      if (isSlidingUp) {
        return scrollableView.getScrollY();
      } else {
        BetterRefreshLayout nsv = (BetterRefreshLayout) scrollableView;
        View child = nsv.getChildAt(0);
        // Distance still left to scroll to the bottom: with the child's bottom at 2000, a height
        // of 800 and scrollY 900, this returns 300, and 0 means the content is at its end.
        return child.getBottom() - (nsv.getHeight() + nsv.getScrollY());
      }
    } else if (scrollableView instanceof NestedScrollView) {
      if (isSlidingUp) {
        return scrollableView.getScrollY();
      } else {
        NestedScrollView nsv = (NestedScrollView) scrollableView;
        View child = nsv.getChildAt(0);
        return (child.getBottom() - (nsv.getHeight() + nsv.getScrollY()));
      }
    } else {
      return super.getScrollableViewScrollPosition(scrollableView, isSlidingUp);
    }
  }
}
