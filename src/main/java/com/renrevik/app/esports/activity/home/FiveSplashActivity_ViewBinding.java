/*
 * Binds FiveSplashActivity's three view fields to views from its layout and later clears them. The
 * constructor looks up each view by id and stores the activity; unbind nulls the fields and drops
 * the stored activity.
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

public class FiveSplashActivity_ViewBinding implements Unbinder {
  private FiveSplashActivity target;

  @UiThread
  public FiveSplashActivity_ViewBinding(FiveSplashActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type, and names the field in the
    // message.
    target.mllBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mllBottom'", LinearLayout.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiveSplashActivity target = this.target;
    // A second unbind throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mllBottom = null;
    target.mIvAd = null;
    target.mTvJump = null;
  }
}
