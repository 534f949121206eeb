/*
 * Fills TeamDataFragment's package-visible view fields from an inflated layout and clears them
 * again. The constructor resolves each id inside the given root view and writes the result
 * straight into the target. unbind nulls the same seven fields, and each binding object can be
 * unbound only once.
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
import com.renrevik.app.esports.view2.SyncHorizontalScrollView;

public class TeamDataFragment_ViewBinding implements Unbinder {
  private TeamDataFragment target;

  @UiThread
  public TeamDataFragment_ViewBinding(TeamDataFragment target, View source) {
    this.target = target;
    // findRequiredView throws when the id is absent, naming the field in the message, so a layout
    // missing any of these views fails at bind time. The AsType variants also check the view's
    // class.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.recyclerViewAd = Utils.findRequiredViewAsType(source, R.id.recyclerViewAd, "field 'recyclerViewAd'", RecyclerView.class);
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", SyncHorizontalScrollView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", SyncHorizontalScrollView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.mEmptyLoading, "field 'mEmptyLoading'", LoadingEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so this.target can be cleared before the fields are. A
    // second unbind finds null and throws IllegalStateException.
    TeamDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.recyclerViewAd = null;
    target.scrollView1 = null;
    target.scrollView2 = null;
    target.recyclerViewLeft = null;
    target.recyclerView = null;
    target.mEmptyLoading = null;
  }
}
