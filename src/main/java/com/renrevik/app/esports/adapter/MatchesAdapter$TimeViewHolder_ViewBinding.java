/*
 * Sets the fields of MatchesAdapter.TimeViewHolder, the section-title row, and lets unbind null
 * them again so the holder drops its view references.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

/**
 * Fills TimeViewHolder's fields from the title row view.
 */
public class MatchesAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private MatchesAdapter.TimeViewHolder target;

  @UiThread
  public MatchesAdapter$TimeViewHolder_ViewBinding(MatchesAdapter.TimeViewHolder target,
      View source) {
    this.target = target;

    // The top spacer and the line are plain Views. The title container must be a LinearLayout and
    // the title a TextView, or the lookup throws.
    target.mVTop = Utils.findRequiredView(source, R.id.v_top, "field 'mVTop'");
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mVTopLine = Utils.findRequiredView(source, R.id.league_v_top_line, "field 'mVTopLine'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.league_tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesAdapter.TimeViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTop = null;
    target.mLlTitle = null;
    target.mVTopLine = null;
    target.mTvTitle = null;
  }
}
