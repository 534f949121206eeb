/*
 * Shows a web page in a full-screen activity. onCreate sets the title from the "title" extra, or
 * from app_name when that extra is empty, then configures the WebView and calls loadPage. loadPage
 * either shows a network error whose retry calls it again, or shows the loading view and loads the
 * "url" extra. The client's onPageFinished hides the loading view. Back walks the page history
 * before the activity closes.
 */
package com.renrevik.app.esports.activity.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.util.NetworkUtil;
import com.renrevik.app.esports.view2.LoadingEmptyView;

/**
 * Plain web page: shows the "title" extra in the title bar (the app name when there is none) and
 * loads the "url" extra. Links open inside the page.
 */
public class WebActivity extends AppBaseActivity {

    /**
     * Covers the page with either the loading indicator or the network error, and is hidden
     * whenever a page finishes.
     */
    LoadingEmptyView mEmptyLoading;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            setTitleText(getResources().getString(R.string.app_name));
        } else {
            setTitleText(title);
        }
        // configureWebView runs before loadPage so that the client that hides the loading view is
        // already set for the first load.
        configureWebView(webview);
        loadPage();
    }

    public void configureWebView(WebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        // JavaScript and DOM storage are both turned on, so pages that run scripts or keep local
        // storage work here.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // A wide viewport with overview mode fits wide pages to the screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        // Pinch zoom works through the built-in controls, while the on-screen zoom buttons stay
        // hidden.
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setDefaultTextEncodingName("UTF-8");
        // A fixed text zoom of 100 keeps the system font scale from resizing page text.
        webSetting.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps each navigation inside
                // the WebView instead of handing it to a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page, including later link navigations, so the
                // loading view is hidden each time.
                mEmptyLoading.setVisibility(View.GONE);
            }
        });
    }

    private void loadPage() {
        // A network type of 0 is treated as no connection. The retry button calls loadPage again,
        // which checks the network once more.
        if (NetworkUtil.getNetworkType() == 0) {
            mEmptyLoading.setVisibility(View.VISIBLE);
            mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                @Override
                public void onClick() {
                    loadPage();
                }
            });
            return;
        }
        mEmptyLoading.showLoading(null);
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first, then leaves.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the activity is destroyed.
        if (webview != null) webview.destroy();
    }
}
