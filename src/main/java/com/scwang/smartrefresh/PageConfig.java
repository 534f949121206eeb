package com.scwang.smartrefresh;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Settings of one paged list screen, given by an anonymous subclass. readSettings() copies them into
 * the fields that BaseRecyclerActivity and BaseRecyclerFragment read, so it must run before the
 * page is used.
 */
public abstract class PageConfig {

    /** Gap between rows, in px (from getRowGap()). */
    public int rowGap;

    /** String resource id of the page's request path (from getPathResId()). */
    public int pathResId;

    /** The list's adapter (from createAdapter()). */
    public RecyclerAdapter adapter;

    /** Icon of the empty page (from getEmptyIcon()). */
    public int emptyIcon;

    /** RecyclerView.setHasFixedSize (from isFixedSize()). */
    public boolean fixedSize;

    /** Whether the first row also gets the gap (from isGapBeforeFirst()). */
    public boolean gapBeforeFirst;

    /** Type the response is parsed into. */
    public abstract Type getDataType();

    public abstract RecyclerAdapter createAdapter();

    public abstract int getRowGap();

    protected abstract boolean isGapBeforeFirst();

    public abstract boolean isFixedSize();

    /** Request parameters; pageNo (and pageSize) are added to this map. */
    public abstract HashMap<String, String> getParams();

    public abstract int getEmptyIcon();

    public abstract int getPathResId();

    public void readSettings() {
        rowGap = getRowGap();
        pathResId = getPathResId();
        adapter = createAdapter();
        emptyIcon = getEmptyIcon();
        fixedSize = isFixedSize();
        gapBeforeFirst = isGapBeforeFirst();
    }
}
