/*
 * Generated ButterKnife binding for LeagueRankFragment: the constructor looks up each view by id
 * in the inflated layout and stores it in the fragment's package-private fields, and unbind sets
 * those fields back to null.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;

public class LeagueRankFragment_ViewBinding implements Unbinder {
  private LeagueRankFragment target;

  @UiThread
  public LeagueRankFragment_ViewBinding(LeagueRankFragment target, View source) {
    this.target = target;

    // The required-view helpers throw if an id is missing from the layout, naming the field in the
    // message, so a layout mismatch fails at bind time.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.segmentTab = Utils.findRequiredViewAsType(source, R.id.segmentTab, "field 'segmentTab'", SegmentTabLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewAd = Utils.findRequiredViewAsType(source, R.id.recyclerViewAd, "field 'recyclerViewAd'", RecyclerView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.mEmptyLoading, "field 'mEmptyLoading'", LoadingEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueRankFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.segmentTab = null;
    target.mTabLayout = null;
    target.recyclerView = null;
    target.recyclerViewAd = null;
    target.mEmptyLoading = null;
  }
}
