/*
 * Fills WebImageActivity's ivContent and mEmptyLoading fields by finding required views by id in
 * the source view and casting them to ImageView and LoadingEmptyView. unbind sets both fields back
 * to null, and a second call throws IllegalStateException because the target is already cleared.
 */
package com.renrevik.app.esports.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;

public class WebImageActivity_ViewBinding implements Unbinder {

    private WebImageActivity target;

    @UiThread
    public WebImageActivity_ViewBinding(WebImageActivity target, View source) {
        this.target = target;

        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
        target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", LoadingEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebImageActivity target = this.target;
        // Since unbind sets the target to null, this check makes a repeated unbind throw instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivContent = null;
        target.mEmptyLoading = null;
    }

}
