/*
 * Generated ButterKnife binding for MatchBaseDataFragment: the constructor looks up six views by
 * id, among them the refresh layout, scroll view, comment list and both loading views, and stores
 * them in the fragment's fields; unbind sets the same fields back to null.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;

public class MatchBaseDataFragment_ViewBinding implements Unbinder {
  private MatchBaseDataFragment target;

  @UiThread
  public MatchBaseDataFragment_ViewBinding(MatchBaseDataFragment target, View source) {
    this.target = target;

    // Each required lookup throws when its id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.mEmptyLoading, "field 'mEmptyLoading'", LoadingEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BetterRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", LoadingEmptyView.class);
    // matchContent is bound after onCreateView has already inserted the header view into it.
    target.matchContent = Utils.findRequiredViewAsType(source, R.id.matchContent, "field 'matchContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchBaseDataFragment target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLoading = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.mRecycler = null;
    target.mEmptyView = null;
    target.matchContent = null;
  }
}
