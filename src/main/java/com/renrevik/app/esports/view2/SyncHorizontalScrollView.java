package com.renrevik.app.esports.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that moves its partner (setScrollView) to the same position whenever it
 * scrolls, so a table header and its rows scroll together. Two views may be partners of each
 * other: the echo stops because scrolling to the current position reports no change.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private SyncHorizontalScrollView scrollView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(SyncHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollView != null) {
            scrollView.scrollTo(l, t);
        }
    }
}
