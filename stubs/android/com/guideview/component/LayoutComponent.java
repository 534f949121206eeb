// Stand-in for GuideView (not served by any registry): only the members this app calls.
package com.guideview.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The hint shown next to a highlighted view, built from a layout resource. */
public class LayoutComponent {
    private final int layoutId;

    public LayoutComponent(int layoutId) {
        this.layoutId = layoutId;
    }

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }
}
