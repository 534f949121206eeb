/*
 * Sets the eight fields of MatchesAdapter.ViewHolder, which is shared by match row types 201, 202
 * and 203. The three layouts for those types must each contain all eight ids. unbind puts the
 * fields back to null and works only once.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

/**
 * Fills the match row holder from its view.
 */
public class MatchesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchesAdapter.ViewHolder target;

  @UiThread
  public MatchesAdapter$ViewHolder_ViewBinding(MatchesAdapter.ViewHolder target, View source) {
    this.target = target;

    // mLlContent must be a LinearLayout, because MatchesAdapter reads its layout params and sets a
    // click listener on it.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.league_ll_content, "field 'mLlContent'", LinearLayout.class);
    target.tvTeamName2 = Utils.findRequiredViewAsType(source, R.id.tv_team_name_2, "field 'tvTeamName2'", TextView.class);
    target.ivTeamIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_team_icon_2, "field 'ivTeamIcon2'", ImageView.class);
    target.tvTeamName1 = Utils.findRequiredViewAsType(source, R.id.tv_team_name_1, "field 'tvTeamName1'", TextView.class);
    target.ivTeamIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_team_icon_1, "field 'ivTeamIcon1'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTeamTime = Utils.findRequiredViewAsType(source, R.id.tv_team_time, "field 'tvTeamTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesAdapter.ViewHolder target = this.target;
    // Taking a local copy before clearing target lets the fields be nulled while a repeat call
    // still fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.tvTeamName2 = null;
    target.ivTeamIcon2 = null;
    target.tvTeamName1 = null;
    target.ivTeamIcon1 = null;
    target.tvCenter = null;
    target.tvState = null;
    target.tvTeamTime = null;
  }
}
