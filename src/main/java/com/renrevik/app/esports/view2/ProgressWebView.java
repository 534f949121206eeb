/*
 * A WebView with a thin horizontal progress bar added as a child and driven by its own
 * WebChromeClient. Page progress is capped at endProgress, the bar hides when progress reaches
 * 100, and scrolling moves the bar so it stays at the top of the visible area. Show and hide
 * events for fullscreen custom views are forwarded to an optional ClickCallback.
 */
package com.renrevik.app.esports.view2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.ClickCallback;
import com.renrevik.app.esports.util.CommonUtils;

public class ProgressWebView extends WebView {
    private ProgressBar progressBar;
    private ClickCallback listener;
    private int endProgress = 100;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = CommonUtils.dipToPx(2.5f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        progressBar.setLayoutParams(layoutParams);

        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        // addView turns the LinearLayout params into the WebView's own x/y layout params, and the
        // cast in onScrollChanged relies on that.
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());
    }

    public void setWebViewListener(ClickCallback webViewListener) {
        listener = webViewListener;
    }

    /**
     * A cap below 100 keeps the bar visible at the capped value, because only 100 hides it;
     * resetProgress restores the cap.
     */
    public void setEndProgress(int endProgress) {
        this.endProgress = endProgress;
    }

    public void resetProgress() {
        endProgress = 100;
        progressBar.setProgress(endProgress);
        progressBar.setVisibility(GONE);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // keep the progress bar pinned to the visible top edge
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        // The scroll offsets become the bar's position in content coordinates; for example, after
        // scrolling down 400 pixels the bar sits at y 400, the top of the visible area.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Example: with endProgress 80, a reported 95 is shown as 80 and the bar stays
            // visible.
            if (newProgress > endProgress) {
                newProgress = endProgress;
            }
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");
            if (listener != null) {
                listener.onViewClicked(view);
            }
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            if (listener != null) {
                listener.onAction();
            }
            super.onHideCustomView();
        }
    }
}
