/*
 * Configures a RecyclerView with a linear layout manager, a RowGapDecoration built from the
 * divider arguments, and the given adapter. The three setup variants differ in orientation and
 * scrolling, and only the vertical list also enlarges its recycled-view pool.
 */
package com.renrevik.app.esports.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renrevik.app.esports.view2.LinearLayoutManagerWrapper;
import com.scwang.smartrefresh.RecyclerAdapter;

public class RecyclerSetup {

    /**
     * The cap configurePool applies to view type 101.
     */
    private static int recycledViewCount = 50;

    public static void setupList(RecyclerView recycler, int verticalDivider, boolean firstDivider, boolean hasFixedSize, RecyclerAdapter adapter) {
        recycler.setLayoutManager(new LinearLayoutManagerWrapper(recycler.getContext()));
        recycler.setHasFixedSize(hasFixedSize);
        // addItemDecoration appends, so calling a setup method twice on one RecyclerView adds a
        // second RowGapDecoration and doubles the gaps.
        recycler.addItemDecoration(new com.scwang.smartrefresh.RowGapDecoration(verticalDivider, firstDivider));
        recycler.setAdapter(adapter);
        configurePool(recycler);
    }

    public static void setupHorizontal(RecyclerView recycler, int verticalDivider, boolean firstDivider, boolean hasFixedSize, RecyclerAdapter adapter) {
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(recycler.getContext());
        recycler.setLayoutManager(layoutManager);
        // The horizontal variant does not call configurePool, so its pool keeps the default cap.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setHasFixedSize(hasFixedSize);
        recycler.addItemDecoration(new com.scwang.smartrefresh.RowGapDecoration(verticalDivider, firstDivider));
        recycler.setAdapter(adapter);
    }

    public static void setupFixedHorizontal(RecyclerView recycler, int verticalDivider, boolean firstDivider, boolean hasFixedSize, RecyclerAdapter adapter) {
        // An anonymous subclass returning false from canScrollHorizontally: items lay out in a row
        // but the row cannot be scrolled. It uses plain LinearLayoutManager rather than
        // LinearLayoutManagerWrapper.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(hasFixedSize);
        recycler.addItemDecoration(new com.scwang.smartrefresh.RowGapDecoration(verticalDivider, firstDivider));
        recycler.setAdapter(adapter);
    }

    public static void configurePool(RecyclerView recycler) {
        RecyclerView.RecycledViewPool pool = recycler.getRecycledViewPool();
        // Keeps up to 50 detached views of view type 101. Other view types keep the pool's default
        // limit.
        pool.setMaxRecycledViews(101, recycledViewCount);
        // The pool is the recycler's own, so this re-assigns the same object.
        recycler.setRecycledViewPool(pool);
    }
}
