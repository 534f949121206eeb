/*
 * Opens the page given in the "url" intent extra inside a WebView, titled from the "title" extra
 * or, if that is empty, the app name. JavaScript is enabled and a JsBridge object is exposed to
 * the page as "android", so the page can call back into the activity. Links on the start URL's
 * host stay in the WebView, while other links go to an ACTION_VIEW intent. The loading cover is
 * hidden when a page finishes. Soft-keyboard changes are passed to the page as calls to its
 * openKeyBoard and closeKeyBoard functions.
 */
package com.renrevik.app.esports.activity.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.callback.SoftKeyBoardListener;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ShareHelper;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.R;

public class CustomerWebActivity extends AppBaseActivity {

    /**
     * Both views are assigned by ButterKnife.bind through CustomerWebActivity_ViewBinding, so they
     * are null until onCreate has bound them.
     */
    LoadingEmptyView mEmptyLoading;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding has to come before setupViews, since loadPage uses webview and mEmptyLoading
        // right away.
        ButterKnife.bind(this);

        setupViews();
    }

    public void showBlankCover() {
        mEmptyLoading.setLoading(false);

    }

    private void setupViews() {
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            setTitleText(getResources().getString(R.string.app_name));
        } else {
            setTitleText(title);
        }

        loadPage();
    }

    public void configureWebView(WebView mWebView) {

        WebSettings webSetting = mWebView.getSettings();

        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 (MODE_PRIVATE) creates, or reuses, private directories under the
        // app's data folder for the cache, the database and geolocation storage.
        webSetting.setAppCachePath(getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebView.setFocusableInTouchMode(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setSaveEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setDatabaseEnabled(true);
        webSetting.setTextZoom(100);
        // After this call, page script can call the JsBridge methods marked @JavascriptInterface
        // as android.methodName(...).
        mWebView.addJavascriptInterface(new JsBridge(), "android");

    }

    private void loadPage() {
        showBlankCover();
        configureWebView(webview);
        webview.loadUrl(getIntent().getStringExtra("url"));
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Hosts are compared without regard to case. With a start URL on host a.example, a
                // link to A.example/page loads here, while a link to b.example goes to an external
                // app. If the start URL has no host, every link goes external.
                String startHost = Uri.parse(getIntent().getStringExtra("url")).getHost();
                if (startHost != null && startHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 无可打开此链接的应用
                    }
                }
                // Returning true stops the WebView's own loading; same-host links load only
                // because of the explicit view.loadUrl above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mEmptyLoading.setVisibility(View.GONE);
            }
        });

        forwardKeyboardEvents();
    }

    private void forwardKeyboardEvents() {
        // 软键盘弹出/收起时通知网页
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                webview.loadUrl("javascript:openKeyBoard()");
            }

            @Override
            public void onKeyboardHidden(int height) {
                webview.loadUrl("javascript:closeKeyBoard()");
            }
        });
    }

    /**
     * Methods in this class are called by page script, not by the app's own code; only the
     * annotated methods can be reached from the page.
     */
    public class JsBridge {

        @JavascriptInterface
        public void connectQQ(String qqNumber) {
            boolean isInstall = ShareHelper.getTencent().isQQInstalled(CustomerWebActivity.this);
            if (!isInstall) {
                Toast.makeText(CustomerWebActivity.this,
                        "未安装QQ客户端，请先安装", Toast.LENGTH_SHORT).show();
                return;
            }
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=" + qqNumber;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        @JavascriptInterface
        public void connectTel(String mobile) {
            CommonUtils.dialPhone(mobile,CustomerWebActivity.this);
        }

        @JavascriptInterface
        public void investSuccess() {
            // 投资成功
            finish();
        }

        @JavascriptInterface
        public void turnPrizeRecord() {
            // 跳转到开奖记录
            Navigator.openPrizeRecord(CustomerWebActivity.this);
        }

    }
}
