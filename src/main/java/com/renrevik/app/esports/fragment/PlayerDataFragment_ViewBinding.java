/*
 * Binds PlayerDataFragment's view fields from its inflated layout and clears them again. The
 * constructor looks up seven views by id, checking the type of each one except the plain View.
 * unbind nulls those same fields, once.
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

public class PlayerDataFragment_ViewBinding implements Unbinder {
  private PlayerDataFragment target;

  @UiThread
  public PlayerDataFragment_ViewBinding(PlayerDataFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout and names the quoted field
    // in its message, so a layout without any of these ids fails at bind time.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.recyclerViewAd = Utils.findRequiredViewAsType(source, R.id.recycler_view_ad, "field 'recyclerViewAd'", RecyclerView.class);
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scroll_view1, "field 'scrollView1'", SyncHorizontalScrollView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scroll_view2, "field 'scrollView2'", SyncHorizontalScrollView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", LoadingEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDataFragment target = this.target;
    // Clearing target before the fields makes unbind a one-time call: a second call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references, so any of its methods touching these
    // fields would see null.
    target.viewTop = null;
    target.recyclerViewAd = null;
    target.scrollView1 = null;
    target.scrollView2 = null;
    target.recyclerViewLeft = null;
    target.recyclerView = null;
    target.mEmptyLoading = null;
  }
}
