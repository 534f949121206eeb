/*
 * Fills TrendsRecordActivity's tab strip and pager fields from the layout, failing at bind time if
 * either id is missing or of another type. unbind clears them again and throws if called a second
 * time.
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

public class TrendsRecordActivity_ViewBinding implements Unbinder {
  private TrendsRecordActivity target;

  @UiThread
  public TrendsRecordActivity_ViewBinding(TrendsRecordActivity target, View source) {
    this.target = target;

    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.select_items, "field 'mSelectItems'", SelectItemsView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here, since this binding attached no listeners.
    target.mSelectItems = null;
    target.mViewPager = null;
  }
}
