// Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the footer of every refresh layout that has none of its own. */
public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
