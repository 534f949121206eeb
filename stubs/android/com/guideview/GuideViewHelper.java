// Stand-in for GuideView (not served by any registry): only the members this app calls.
package com.guideview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.guideview.component.LayoutComponent;

import java.util.ArrayList;
import java.util.List;

/** Collects the views to highlight (each with its hint) and how, then shows the guide over the activity. */
public class GuideViewHelper {
    private final Activity activity;
    private final List<GuideView.Item> items = new ArrayList<>();
    private LightType lightType = LightType.Rectangle;
    private boolean dismissOnTouch;
    private int padding;
    private GuideView.OnDismissListener onDismissListener;

    public GuideViewHelper(Activity activity) {
        this.activity = activity;
    }

    /** Highlights the activity's view with this id and shows the component's layout next to it. */
    public GuideViewHelper addView(int viewId, LayoutComponent component) {
        items.add(new GuideView.Item(viewId, component));
        return this;
    }

    public GuideViewHelper type(LightType lightType) {
        this.lightType = lightType;
        return this;
    }

    /** A tap anywhere dismisses the guide. */
    public GuideViewHelper dismissOnTouch() {
        dismissOnTouch = true;
        return this;
    }

    /** Extra room, in pixels, between a highlighted view and the edge of its hole. */
    public GuideViewHelper padding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideViewHelper onDismiss(GuideView.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /** Adds the guide over the whole window. */
    public GuideView show() {
        GuideView guideView = new GuideView(activity, items, lightType, padding, dismissOnTouch, onDismissListener);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(guideView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return guideView;
    }
}
