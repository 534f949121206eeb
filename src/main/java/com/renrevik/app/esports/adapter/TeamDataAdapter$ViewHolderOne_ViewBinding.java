/*
 * Attaches a TeamDataAdapter.ViewHolderOne to the views of its row. The constructor looks up each
 * view by id and stores it in the matching holder field. unbind() later clears those fields, and
 * it may run only once per instance.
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

public class TeamDataAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private TeamDataAdapter.ViewHolderOne target;

  /**
   * Each required lookup throws if the source view has no child with that id, or if the child is
   * not the stated class. The quoted field name appears in that error message.
   */
  @UiThread
  public TeamDataAdapter$ViewHolderOne_ViewBinding(TeamDataAdapter.ViewHolderOne target, View source) {
    this.target = target;

    target.llTeamContent = Utils.findRequiredViewAsType(source, R.id.ll_team_content, "field 'llTeamContent'", LinearLayout.class);
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon, "field 'ivTeamIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDataAdapter.ViewHolderOne target = this.target;
    // Because target is nulled on the first call, a second unbind() fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTeamContent = null;
    target.vTopLine = null;
    target.tvRank = null;
    target.tvName = null;
    target.ivTeamIcon = null;
  }
}
