/*
 * Copies SplashActivity's three view fields out of the inflated layout when ButterKnife.bind runs,
 * and nulls them again on unbind. No click listeners are set here.
 */
package com.renrevik.app.esports.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity boundActivity;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.boundActivity = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field.
        target.mllBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mllBottom'", LinearLayout.class);
        target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
        target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // boundActivity is cleared on the first unbind, so a second call throws
        // IllegalStateException.
        SplashActivity target = this.boundActivity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundActivity = null;
            target.mllBottom = null;
            target.mIvAd = null;
            target.mTvJump = null;
        }
    }
}
