/*
 * Looks up the tab strip and pager by id and assigns them to PrizeRecordActivity's fields. unbind
 * nulls both and throws if the bindings were already cleared, because the first call resets
 * target.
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

public class PrizeRecordActivity_ViewBinding implements Unbinder {
  private PrizeRecordActivity target;

  @UiThread
  public PrizeRecordActivity_ViewBinding(PrizeRecordActivity target, View source) {
    this.target = target;

    // Binding fails if the layout lacks either id or holds a view of another type there, so both
    // views must exist in the layout.
    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.select_items, "field 'mSelectItems'", SelectItemsView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectItems = null;
    target.mViewPager = null;
  }
}
