// Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** The view shown below the content while it is pulled up or loading more. */
public interface RefreshFooter {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Shows (or stops showing) the "no more data" text; returns true when the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
