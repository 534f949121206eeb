/*
 * Binds GuidePageActivity's pager, indicator image and go button to views from its layout, then
 * clears them on unbind. Each lookup is by id and expected type; unbind nulls the three fields and
 * the stored activity.
 */
package com.renrevik.app.esports.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    // Throws if a required id is absent or the view's class differs, and names the field in the
    // message.
    target.mBannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'mBannerPager'", ViewPager.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'mBtnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    // Calling unbind a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerPager = null;
    target.iv_point = null;
    target.mBtnGo = null;
  }
}
