/*
 * ButterKnife binding that fills landLayout from the source view and clears it on unbind;
 * unbinding twice throws because the target is nulled the first time.
 */
package com.renrevik.app.esports.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class LandVideoActivity_ViewBinding implements Unbinder {
  private LandVideoActivity target;

  @UiThread
  public LandVideoActivity_ViewBinding(LandVideoActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or not a LinearLayout; the quoted text names the field in that
    // error.
    target.landLayout = Utils.findRequiredViewAsType(source, R.id.ll_landscape_layout, "field 'landLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landLayout = null;
  }
}
