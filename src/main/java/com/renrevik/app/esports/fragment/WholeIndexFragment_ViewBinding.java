/*
 * Connects WholeIndexFragment's view fields to the views of its inflated layout and releases them
 * again. The constructor looks up each of the eight fields by id in the given root view.
 * findRequiredViewAsType throws when an id is missing or has the wrong type, naming the field in
 * its message. unbind clears the stored target first and then nulls every field, so a second
 * unbind throws IllegalStateException. Creating this binder is what ButterKnife.bind in
 * onCreateView does, and the returned object is kept as the fragment's unbinder.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;

public class WholeIndexFragment_ViewBinding implements Unbinder {
  private WholeIndexFragment target;

  @UiThread
  public WholeIndexFragment_ViewBinding(WholeIndexFragment target, View source) {
    this.target = target;

    target.recyclerViewAd = Utils.findRequiredViewAsType(source, R.id.recycler_view_ad, "field 'recyclerViewAd'", RecyclerView.class);
    target.segmentTab = Utils.findRequiredViewAsType(source, R.id.segment_tab, "field 'segmentTab'", TabLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.recyclerTopView = Utils.findRequiredViewAsType(source, R.id.recycler_top_view, "field 'recyclerTopView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.mEmptyLoading, "field 'mEmptyLoading'", LoadingEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BetterRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the null check instead
    // of touching the fragment again.
    this.target = null;

    target.recyclerViewAd = null;
    target.segmentTab = null;
    target.mTabLayout = null;
    target.recyclerTopView = null;
    target.recyclerView = null;
    target.mEmptyLoading = null;
    target.refreshLayout = null;
    target.scrollView = null;
  }
}
