/*
 * Binds the eight views of RecentDataAdapter.ViewHolderTwo from its row view when the holder's
 * constructor calls ButterKnife.bind, and clears them in unbind(). RecentDataAdapter pairs this
 * holder with every view type except 1. Each of those layouts must therefore contain all eight
 * ids, or the lookup throws while the holder is created. Clearing target at the start of unbind()
 * makes a repeated call throw.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecentDataAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private RecentDataAdapter.ViewHolderTwo target;

  @UiThread
  public RecentDataAdapter$ViewHolderTwo_ViewBinding(RecentDataAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    // Each text view is looked up by an id matching its field name and checked to be a TextView.
    // What RecentDataAdapter writes into these views does not follow those names.
    target.tvKda = Utils.findRequiredViewAsType(source, R.id.tv_team_kda, "field 'tvKda'", TextView.class);
    target.tv_pick_rate = Utils.findRequiredViewAsType(source, R.id.tv_pick_rate, "field 'tv_pick_rate'", TextView.class);
    target.tv_ban_rate = Utils.findRequiredViewAsType(source, R.id.tv_ban_rate, "field 'tv_ban_rate'", TextView.class);
    target.tv_win_rate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tv_win_rate'", TextView.class);
    target.tv_pick_count = Utils.findRequiredViewAsType(source, R.id.tv_pick_count, "field 'tv_pick_count'", TextView.class);
    target.tv_ban_count = Utils.findRequiredViewAsType(source, R.id.tv_ban_count, "field 'tv_ban_count'", TextView.class);
    target.tv_win_count = Utils.findRequiredViewAsType(source, R.id.tv_win_count, "field 'tv_win_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentDataAdapter.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.tvKda = null;
    target.tv_pick_rate = null;
    target.tv_ban_rate = null;
    target.tv_win_rate = null;
    target.tv_pick_count = null;
    target.tv_ban_count = null;
    target.tv_win_count = null;
  }
}
