/*
 * Binds WelcomeActivity's ad image and skip label and routes clicks on both to onViewClicked. It
 * uses ButterKnife's DebouncingOnClickListener, which drops a tap that arrives right after
 * another. unbind reverses all of this. The clicked views are kept in their own fields, so their
 * listeners can still be detached after the activity's fields are nulled.
 */
package com.renrevik.app.esports.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity boundActivity;

    private View ivAdClickView;
    private View tvJumpClickView;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.boundActivity = target;
        // findRequiredView throws if the id is absent, and castView then checks the type; both
        // errors name the field and method involved.
        View view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mIvAd' and method 'onViewClicked'");
        target.mIvAd = Utils.castView(view, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
        this.ivAdClickView = view;
        // The anonymous listener captures target, so the view keeps a reference to the activity
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'mTvJump' and method 'onViewClicked'");
        target.mTvJump = Utils.castView(view, R.id.tv_jump, "field 'mTvJump'", TextView.class);
        this.tvJumpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.boundActivity;
        // The first unbind clears boundActivity, so a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundActivity = null;
            target.mIvAd = null;
            target.mTvJump = null;
            // Removing the listeners drops the views' references to the activity before the fields
            // are cleared.
            this.ivAdClickView.setOnClickListener(null);
            this.ivAdClickView = null;
            this.tvJumpClickView.setOnClickListener(null);
            this.tvJumpClickView = null;
        }
    }
}
