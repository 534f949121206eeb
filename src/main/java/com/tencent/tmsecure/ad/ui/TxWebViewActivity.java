/*
 * Shows a web page in an embedded WebView under a title bar with a back button, taking the title,
 * address and a splash flag from the launching Intent. onCreate reads the extras into fields and
 * then configures the WebView, loads the address and attaches clients. When the splash flag is
 * set, leaving through the back button or back key first reports a skip to the listener held in
 * TxSplashAdManage.splashAdListener. The progress bar is hidden once loading reaches 100 or an
 * error is received, and the back key otherwise walks the WebView history before closing.
 */
package com.tencent.tmsecure.ad.ui;

import com.renrevik.app.esports.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.tencent.tmsecure.ad.util.AdListener;
import com.tencent.tmsecure.ad.util.AdUtils;

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class TxWebViewActivity extends Activity {

    private TextView titleView;
    private ProgressBar progressBar;

    // These defaults are overwritten by getStringExtra, which yields null when an extra is absent.
    private String title = "";
    private String url = "";
    private WebView webView;
    // True when opened from the splash flow; decides whether leaving reports onAdSkip.
    boolean isSplash=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wb_message_layout);
        AdUtils.getDeviceId(this);
        // Extras must be read first, because initViews puts title into the title view and loads
        // url.
        loadIntentExtras();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Reads the "Title", "Url" and "isSplash" extras; an exception is only printed, leaving the
    // field defaults in place.
    private void loadIntentExtras() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                title = intent.getStringExtra("Title");
                url = intent.getStringExtra("Url");
                isSplash=intent.getBooleanExtra("isSplash",false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        ImageView button = (ImageView) findViewById(R.id.dk_btn_back);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The skip is reported only when a listener is set, but the activity finishes
                // either way.
                if(isSplash){
                    AdListener adListener = TxSplashAdManage.splashAdListener;
                    if(adListener !=null){
                        adListener.onAdSkip();
                    }
                }
                finish();
            }
        });

        webView = (WebView) findViewById(R.id.dk_discover_wv);

        WebSettings webviewSettings = webView.getSettings();
        // Returning here leaves the page unloaded and the progress bar and both clients unset.
        if (webviewSettings == null) {
            return;
        }

        // A zoom of 100 keeps page text at its own size whatever the system font scale is.
        webviewSettings.setTextZoom(100);

        webviewSettings.setBuiltInZoomControls(true);
        webviewSettings.setAllowFileAccess(false);
        webviewSettings.setDomStorageEnabled(true);

       try {
            webviewSettings.setJavaScriptEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Multiple windows are supported only on KitKat (API 19) and below.
        webviewSettings.setSupportMultipleWindows(Build.VERSION_CODES.KITKAT >= Build.VERSION.SDK_INT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webviewSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Third-party cookies are set per WebView and need API 21 or later.
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > 19) {
            webView.setVerticalScrollBarEnabled(true);
            webView.setVerticalScrollbarOverlay(true);
            webView.setLongClickable(true);
            webView.setScrollbarFadingEnabled(true);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        webviewSettings.setJavaScriptEnabled(true);
        webviewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webviewSettings.setNeedInitialFocus(false);
        webviewSettings.setAllowFileAccess(false);

        // One app-private "database" directory (mode 0) serves as the storage path for the
        // database, app cache and geolocation settings below.
        final String cacheDirPath = webView.getContext().getApplicationContext().getDir("database", 0).getPath();

        try {
            webviewSettings.setDomStorageEnabled(true);
            webviewSettings.setDatabaseEnabled(true);
            webviewSettings.setDatabasePath(cacheDirPath);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each feature group has its own try, so an exception from one group does not stop the
        // others being applied.
        try {
            webviewSettings.setAppCacheEnabled(true);
            webviewSettings.setAppCachePath(cacheDirPath);
            // 5 * 1024 * 1024 = 5,242,880 bytes, a 5 MB cache cap.
            webviewSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            webviewSettings.setGeolocationEnabled(true);
            webviewSettings.setGeolocationDatabasePath(cacheDirPath);
        }catch (Exception e){
            e.printStackTrace();
        }

        webView.setScrollContainer(false);

        webView.loadUrl(url);

        progressBar = (ProgressBar) findViewById(R.id.dk_id_progress);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every navigation itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On an error both the page and the progress bar disappear, leaving only the title
                // bar.
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate values do not change the bar; it stays visible until progress
                // reaches 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With isSplash set but no listener, control falls through to history navigation.
            if(isSplash){
                AdListener adListener = TxSplashAdManage.splashAdListener;
                if(adListener !=null){
                    adListener.onAdSkip();
                    finish();
                    return true;
                }
            }
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
