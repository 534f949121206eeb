/*
 * Binds TeamDetailDataFragment's tab bar and ViewPager fields from its layout and nulls them on
 * unbind. A missing or wrongly typed view throws at bind time.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.SelectItemsView;

public class TeamDetailDataFragment_ViewBinding implements Unbinder {
  private TeamDetailDataFragment target;

  @UiThread
  public TeamDetailDataFragment_ViewBinding(TeamDetailDataFragment target, View source) {
    this.target = target;
    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.mSelectItems, "field 'mSelectItems'", SelectItemsView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailDataFragment target = this.target;
    // Only one unbind is allowed per binding; a second one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectItems = null;
    target.mViewPager = null;
  }
}
