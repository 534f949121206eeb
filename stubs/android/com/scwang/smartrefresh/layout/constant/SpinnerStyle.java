// Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while the content is pulled. */
public enum SpinnerStyle {
    /** Moves together with the content. */
    Translate,
    /** Stays put at the edge while the content slides away from it. */
    FixedBehind
}
