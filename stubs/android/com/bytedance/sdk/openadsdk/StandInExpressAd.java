// Stand-in for the Pangle (ByteDance open ad) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import standin.ads.StandInAdViews;

/**
 * The stand-in's one express ad: a placeholder feed ad: a grey view with 广告 and a "×" label. render() reports success; being
 * on screen reports onAdShow; a tap reports onAdClicked; the "×" shows the app's dislike dialog
 * (with the reasons, one of them with options of its own), or else tells the dislike callback that
 * the first reason was picked.
 */
class StandInExpressAd implements TTNativeExpressAd {

    private static final String DISLIKE_REASON = "不感兴趣";

    private final FrameLayout view;
    private final float widthDp;
    private final float heightDp;
    private final List<FilterWord> filterWords = new ArrayList<>();
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;
    private boolean shown;
    private boolean destroyed;

    StandInExpressAd(Context context, AdSlot adSlot) {
        widthDp = adSlot != null ? adSlot.getExpressViewAcceptedWidth() : 0;
        heightDp = adSlot != null && adSlot.getExpressViewAcceptedHeight() > 0 ? adSlot.getExpressViewAcceptedHeight() : 120;
        filterWords.add(new FilterWord("1", DISLIKE_REASON));
        filterWords.add(new FilterWord("2", "内容重复"));
        FilterWord block = new FilterWord("3", "屏蔽");
        block.addOption(new FilterWord("3:1", "屏蔽此类广告"));
        block.addOption(new FilterWord("3:2", "屏蔽该广告主"));
        filterWords.add(block);
        view = StandInAdViews.adView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StandInAdViews.dp(context, Math.round(heightDp))));
        TextView close = StandInAdViews.corner(view, "×", Gravity.TOP | Gravity.END);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !destroyed) {
                    listener.onAdClicked(view, getInteractionType());
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                } else if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, DISLIKE_REASON);
                }
            }
        });
        StandInAdViews.whenAttached(view, new Runnable() {
            @Override
            public void run() {
                if (!shown && !destroyed && listener != null) {
                    shown = true;
                    listener.onAdShow(view, getInteractionType());
                }
            }
        }, null);
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports onRenderSuccess on the main thread with the asked size in dp. */
    @Override
    public void render() {
        StandInAdViews.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onRenderSuccess(view, widthDp, heightDp);
                }
            }
        });
    }

    /** The placeholder opens a page; it is never a download ad. */
    @Override
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    @Override
    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /** Kept; never called, as the placeholder downloads nothing. */
    @Override
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
        dislikeCallback = null;
        dislikeDialog = null;
    }
}
