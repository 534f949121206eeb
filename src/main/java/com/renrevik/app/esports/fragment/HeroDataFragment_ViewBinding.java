/*
 * Binds HeroDataFragment's view fields from an inflated layout and clears them again. The
 * constructor looks each field up by id, and unbind sets them all back to null and can succeed
 * only once.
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

public class HeroDataFragment_ViewBinding implements Unbinder {
  private HeroDataFragment target;

  /**
   * Utils.findRequiredView throws if the id is absent from the layout, and the AsType variant also
   * checks that the view has the given class.
   */
  @UiThread
  public HeroDataFragment_ViewBinding(HeroDataFragment target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.recyclerViewAd = Utils.findRequiredViewAsType(source, R.id.recycler_view_ad, "field 'recyclerViewAd'", RecyclerView.class);
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", SyncHorizontalScrollView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", SyncHorizontalScrollView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.mEmptyLoading, "field 'mEmptyLoading'", LoadingEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeroDataFragment target = this.target;
    // A second unbind throws, because the line after this check cleared target on the first call.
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
