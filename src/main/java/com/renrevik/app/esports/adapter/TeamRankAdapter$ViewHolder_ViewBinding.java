/*
 * Attaches a TeamRankAdapter.ViewHolder to its row's divider, name, win, loss and score text, team
 * icon and container. The constructor looks up and stores each view, and every lookup must
 * succeed. unbind() drops the target and nulls each field, and a second call throws
 * IllegalStateException.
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

public class TeamRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamRankAdapter.ViewHolder target;

  /**
   * A missing id, or a view of the wrong class, throws here with the quoted field name in the
   * message, before the adapter binds any data.
   */
  @UiThread
  public TeamRankAdapter$ViewHolder_ViewBinding(TeamRankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tvWin'", TextView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon, "field 'ivTeamIcon'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRankAdapter.ViewHolder target = this.target;
    // Dropping the target before clearing the fields is what makes a repeated unbind() fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.tvName = null;
    target.tvWin = null;
    target.tvFail = null;
    target.tvScore = null;
    target.ivTeamIcon = null;
    target.llContent = null;
  }
}
