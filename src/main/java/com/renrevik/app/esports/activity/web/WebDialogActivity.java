/*
 * Shows a web page inside an activity styled as a dialog. Its flow matches the full-screen page:
 * configureWebView, then loadPage, which shows either a network error with a retry or the loading
 * view and the "url" extra. It is a plain Activity with its own title row, which shows the "title"
 * extra with no fallback. The back icon finishes it. There is no onBackPressed override, so system
 * back closes it instead of walking page history. Zoom is not configured.
 */
package com.renrevik.app.esports.activity.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.util.NetworkUtil;
import com.renrevik.app.esports.view2.LoadingEmptyView;

/**
 * Web page shown as a dialog (the manifest gives it a dialog theme): its own title row shows the
 * "title" extra, the back icon closes it, and the "url" extra loads below.
 */
public class WebDialogActivity extends Activity {

    LoadingEmptyView mEmptyLoading;
    WebView webview;
    TextView mTvTitle;
    ImageView mIvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_dialog_view);
        ButterKnife.bind(this);

        // A missing "title" extra leaves the title row empty.
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog at once, whatever page history the WebView holds.
                finish();
            }
        });
        configureWebView(webview);
        loadPage();
    }

    public void configureWebView(WebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // There are no zoom settings here; only the layout and encoding settings match the
        // full-screen page.
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays inside this dialog's WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading view after each finished page.
                mEmptyLoading.setVisibility(View.GONE);
            }
        });
    }

    private void loadPage() {
        // A network type of 0 is treated as offline, and the retry re-enters loadPage, which
        // checks the network again.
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
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the activity is destroyed.
        if (webview != null) webview.destroy();
    }
}
