/*
 * Fills CustomerWebActivity's webview and mEmptyLoading fields by finding required views by id in
 * the source view and casting them to the declared types. unbind nulls both fields, and a second
 * call throws IllegalStateException because the target has already been cleared.
 */
package com.renrevik.app.esports.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;

public class CustomerWebActivity_ViewBinding implements Unbinder {

    private CustomerWebActivity target;

    @UiThread
    public CustomerWebActivity_ViewBinding(CustomerWebActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", LoadingEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerWebActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at this check rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.webview = null;
        target.mEmptyLoading = null;
    }

}
