/*
 * Connects CollectActivity's tab strip and pager fields to the views with ids sv_items and
 * vp_vpager under the source view. findRequiredViewAsType throws if either is missing or of the
 * wrong type, and unbind nulls both fields.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.SelectItemsView;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.sv_items, "field 'mSelectItems'", SelectItemsView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_vpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectItems = null;
    target.mViewPager = null;
  }
}
