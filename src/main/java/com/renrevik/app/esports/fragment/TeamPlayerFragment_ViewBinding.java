/*
 * Binds recyclerViewAd, gridView and mEmptyLoading into TeamPlayerFragment by id and nulls them on
 * unbind. Each lookup throws if its view is absent or of another class.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;

public class TeamPlayerFragment_ViewBinding implements Unbinder {
  private TeamPlayerFragment target;

  @UiThread
  public TeamPlayerFragment_ViewBinding(TeamPlayerFragment target, View source) {
    this.target = target;
    target.recyclerViewAd = Utils.findRequiredViewAsType(source, R.id.recyclerViewAd, "field 'recyclerViewAd'", RecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.mEmptyLoading, "field 'mEmptyLoading'", LoadingEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally so this.target can be cleared first; a second unbind sees null
    // and throws IllegalStateException.
    TeamPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAd = null;
    target.gridView = null;
    target.mEmptyLoading = null;
  }
}
