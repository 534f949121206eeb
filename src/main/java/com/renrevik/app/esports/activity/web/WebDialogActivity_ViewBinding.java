/*
 * Fills four WebDialogActivity fields from the source view: webview, mEmptyLoading, the title
 * TextView and the back ImageView, each looked up as a required view by id and cast to its
 * declared type. unbind sets all four back to null and drops the target, so any later unbind
 * throws IllegalStateException.
 */
package com.renrevik.app.esports.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;

public class WebDialogActivity_ViewBinding implements Unbinder {

    private WebDialogActivity target;

    @UiThread
    public WebDialogActivity_ViewBinding(WebDialogActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", LoadingEmptyView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mIvBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebDialogActivity target = this.target;
        // Because the target was cleared by the first unbind, a repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.webview = null;
        target.mEmptyLoading = null;
        target.mTvTitle = null;
        target.mIvBack = null;
    }

}
