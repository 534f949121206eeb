/*
 * Connects RewardFragment's view fields and click handling to the inflated layout and releases
 * them again. The constructor looks up each view by id, failing if it is absent or of another
 * type, and routes clicks on tv_rule and ib_back to onClick through debouncing listeners. unbind
 * clears every field and listener, and a second call throws.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view.gifview.FrameSurfaceView;

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131297630;

  private View view2131297588;

  @UiThread
  public RewardFragment_ViewBinding(final RewardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.mTvDayPop = Utils.findRequiredViewAsType(source, R.id.tv_day_pop, "field 'mTvDayPop'", TextView.class);
    target.mTvPrizePop = Utils.findRequiredViewAsType(source, R.id.tv_gold_pop, "field 'mTvPrizePop'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvNextDay = Utils.findRequiredViewAsType(source, R.id.tv_next_day, "field 'mTvNextDay'", TextView.class);
    target.recyclerViewGold = Utils.findRequiredViewAsType(source, R.id.recycler_view_gold, "field 'recyclerViewGold'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mFrameGold = Utils.findRequiredViewAsType(source, R.id.mFrameGold, "field 'mFrameGold'", FrameSurfaceView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.mEmptyLoading, "field 'mEmptyLoading'", LoadingEmptyView.class);
    target.bannerFrame = Utils.findRequiredViewAsType(source, R.id.bannerFrame, "field 'bannerFrame'", FrameLayout.class);
    target.bannerRelative = Utils.findRequiredViewAsType(source, R.id.bannerRelative, "field 'bannerRelative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    view2131297588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardFragment target = this.target;
    // target doubles as the bound marker: it is nulled first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.mTvDayPop = null;
    target.mTvPrizePop = null;
    target.mTvScore = null;
    target.mTvDay = null;
    target.mTvNextDay = null;
    target.recyclerViewGold = null;
    target.recyclerView = null;
    target.mFrameGold = null;
    target.mEmptyLoading = null;
    target.bannerFrame = null;
    target.bannerRelative = null;

    // Removing the listeners drops their references to the fragment as well as the stored views.
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
  }
}
