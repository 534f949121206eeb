/*
 * Binds the fragment's list, refresh layout and loading view fields from the inflated layout by
 * id. A missing view or one of the wrong type fails at once. unbind sets all three fields to null
 * and can be called only once.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;

public class LeagueMatchesFragment_ViewBinding implements Unbinder {
  private LeagueMatchesFragment target;

  @UiThread
  public LeagueMatchesFragment_ViewBinding(LeagueMatchesFragment target, View source) {
    this.target = target;

    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recyclerView, "field 'bottomRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BetterRefreshLayout.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", LoadingEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueMatchesFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomRecyclerView = null;
    target.refreshLayout = null;
    target.mEmptyLoading = null;
  }
}
