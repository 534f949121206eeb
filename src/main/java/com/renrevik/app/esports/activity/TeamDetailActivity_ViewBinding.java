/*
 * Generated ButterKnife binding for TeamDetailActivity. The constructor looks up each view field
 * by id in the inflated layout. A required view that is missing or of the wrong type throws at
 * once instead of leaving the field null. It also routes clicks on iv_back to target.onClick,
 * through a DebouncingOnClickListener that drops rapid repeat clicks. unbind reverses all of it:
 * it clears the view fields and detaches the click listener so the activity no longer holds layout
 * views.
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

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View clickView;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
    this.target = target;

    target.tvTeamAll = Utils.findRequiredViewAsType(source, R.id.tv_team_all, "field 'tvTeamAll'", TextView.class);
    target.tvTeamWin = Utils.findRequiredViewAsType(source, R.id.tv_team_win, "field 'tvTeamWin'", TextView.class);
    target.tvTeamFail = Utils.findRequiredViewAsType(source, R.id.tv_team_fail, "field 'tvTeamFail'", TextView.class);
    target.tvTeamWinRate = Utils.findRequiredViewAsType(source, R.id.tv_team_win_rate, "field 'tvTeamWinRate'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon, "field 'ivTeamIcon'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.mSelectItems, "field 'mSelectItems'", SelectItemsView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The description string names the method only for the error message if the view is missing.
    View view= Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    clickView = view;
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
    TeamDetailActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails fast.
    this.target = null;

    target.tvTeamAll = null;
    target.tvTeamWin = null;
    target.tvTeamFail = null;
    target.tvTeamWinRate = null;
    target.tvLeagueName = null;
    target.ivTeamIcon = null;
    target.tvTeamName = null;
    target.mSelectItems = null;
    target.mViewPager = null;

    // Detaches the listener, whose inner class holds a reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
