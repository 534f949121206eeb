/*
 * Fills ReadRecordActivity's loading view and RecyclerView fields from source, and unbind clears
 * them. No click listeners are bound, so no views are kept for unbind to release.
 */
package com.renrevik.app.esports.activity.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;

public class ReadRecordActivity_ViewBinding implements Unbinder {
  private ReadRecordActivity target;

  @UiThread
  public ReadRecordActivity_ViewBinding(ReadRecordActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a LoadingEmptyView.
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", LoadingEmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadRecordActivity target = this.target;
    // Throws when called a second time, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLoading = null;
    target.recyclerView = null;
  }
}
