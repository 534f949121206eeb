/*
 * Assigns GameAllActivity's grid and loading overlay from the inflated layout and clears them
 * again on unbind. Both lookups are required, so a layout lacking either id fails at bind time,
 * and calling unbind twice throws IllegalStateException.
 */
package com.renrevik.app.esports.activity.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;

public class GameAllActivity_ViewBinding implements Unbinder {
  private GameAllActivity target;

  @UiThread
  public GameAllActivity_ViewBinding(GameAllActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.m_empty_loading, "field 'mEmptyLoading'", LoadingEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.gridView = null;
    target.mEmptyLoading = null;
  }
}
