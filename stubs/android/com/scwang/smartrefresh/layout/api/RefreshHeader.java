// Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** The view shown above the content while it is pulled down or refreshing. */
public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
