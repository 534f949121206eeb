/*
 * Binds SearchFragment's view fields and three click handlers to the inflated layout, and releases
 * them on unbind. The constructor finds each required view by id and casts it into the target's
 * fields. The three clickable views forward through a DebouncingOnClickListener to target.onClick.
 * unbind clears the fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.FlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners.
   */
  private View newsTitleView;

  private View hotRankView;

  private View clearHistoryView;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'tvHotTitle'", TextView.class);
    target.rlFlowTitle = Utils.findRequiredViewAsType(source, R.id.rl_flows_title, "field 'rlFlowTitle'", RelativeLayout.class);
    target.rlMTitle = Utils.findRequiredViewAsType(source, R.id.rl_m_title, "field 'rlMTitle'", RelativeLayout.class);
    target.rlETitle = Utils.findRequiredViewAsType(source, R.id.rl_eva_title, "field 'rlETitle'", RelativeLayout.class);
    target.searchFlow = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'searchFlow'", FlowLayout.class);
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.rv_hot_for_you, "field 'hotRecycler'", RecyclerView.class);
    target.mationRecycler = Utils.findRequiredViewAsType(source, R.id.rv_mation, "field 'mationRecycler'", RecyclerView.class);
    target.evaluateRecycler = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'evaluateRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_more, "method 'onClick'");
    newsTitleView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, then
    // calls the fragment's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_rank, "method 'onClick'");
    hotRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClick'");
    clearHistoryView = view;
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
    SearchFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail instead of clearing again.
    this.target = null;

    target.tvHotTitle = null;
    target.rlFlowTitle = null;
    target.rlMTitle = null;
    target.rlETitle = null;
    target.searchFlow = null;
    target.hotRecycler = null;
    target.mationRecycler = null;
    target.evaluateRecycler = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the fragment.
    newsTitleView.setOnClickListener(null);
    newsTitleView = null;
    hotRankView.setOnClickListener(null);
    hotRankView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
