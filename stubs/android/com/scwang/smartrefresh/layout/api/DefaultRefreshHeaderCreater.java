// Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the header of every refresh layout that has none of its own. */
public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
