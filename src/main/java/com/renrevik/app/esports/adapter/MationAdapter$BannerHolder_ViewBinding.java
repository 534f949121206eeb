/*
 * Connects a MationAdapter.BannerHolder to its row by storing the banner_frame FrameLayout in
 * bannerFrame, and unbind clears it again. unbind nulls target first, so a second call throws
 * instead of running twice.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class MationAdapter$BannerHolder_ViewBinding implements Unbinder {
  private MationAdapter.BannerHolder target;

  @UiThread
  public MationAdapter$BannerHolder_ViewBinding(MationAdapter.BannerHolder target, View source) {
    this.target = target;

    target.bannerFrame = Utils.findRequiredViewAsType(source, R.id.banner_frame, "field 'bannerFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MationAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerFrame = null;
  }
}
