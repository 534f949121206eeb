/*
 * Connects LeagueDetailActivity's view fields to the views in its layout and routes taps on
 * iv_left to the activity's onClick. The constructor looks up each required view and fails at once
 * if one is missing or is of another type. unbind clears the fields and the listener, and may run
 * only once.
 */
package com.renrevik.app.esports.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.SelectItemsView;

public class LeagueDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what makes a second unbind throw.
   */
  private LeagueDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener installed here.
   */
  private View backView;

  @UiThread
  public LeagueDetailActivity_ViewBinding(final LeagueDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    // The icon field binds to the id iv_team_icon1, so the layout must contain a view with that
    // id.
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon1, "field 'ivTeamIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.mSelectItems, "field 'mSelectItems'", SelectItemsView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores taps that arrive right after one has been handled, so a
    // quick double tap reaches onClick only once.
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
    LeagueDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.ivTeamIcon = null;
    target.tvTime = null;
    target.tvState = null;
    target.mSelectItems = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
