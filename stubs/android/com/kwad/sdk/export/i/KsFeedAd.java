// Stand-in for the Kuaishou ad SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.kwad.sdk.export.i;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.ads.StandInAdViews;

/**
 * A placeholder feed ad: a grey view with 广告 and a "×" label. Being on screen reports onAdShow,
 * a tap onAdClicked, "×" onDislikeClicked. The package is the one the app imports.
 */
public class KsFeedAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    private AdInteractionListener listener;
    private FrameLayout view;
    private boolean shown;

    KsFeedAd() {
    }

    /** The same view on every call once made. */
    public View getFeedView(Context context) {
        if (view == null && context != null) {
            view = StandInAdViews.adView(context);
            TextView close = StandInAdViews.corner(view, "×", Gravity.TOP | Gravity.END);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDislikeClicked();
                    }
                }
            });
            StandInAdViews.whenAttached(view, new Runnable() {
                @Override
                public void run() {
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onAdShow();
                    }
                }
            }, null);
        }
        return view;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
