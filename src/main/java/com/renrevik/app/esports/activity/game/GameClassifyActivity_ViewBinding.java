/*
 * Assigns GameClassifyActivity's tab strip, pager and loading overlay by id from the inflated
 * layout, and nulls all three on unbind. Each lookup is required and checks the view's type, so a
 * missing or mismatched id fails during binding rather than later in the activity.
 */
package com.renrevik.app.esports.activity.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.SelectItemsView;

public class GameClassifyActivity_ViewBinding implements Unbinder {
  private GameClassifyActivity target;

  @UiThread
  public GameClassifyActivity_ViewBinding(GameClassifyActivity target, View source) {
    this.target = target;

    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.m_select_items, "field 'mSelectItems'", SelectItemsView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.m_empty_loading, "field 'mEmptyLoading'", LoadingEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.mSelectItems = null;
    target.mViewPager = null;
    target.mEmptyLoading = null;
  }
}
