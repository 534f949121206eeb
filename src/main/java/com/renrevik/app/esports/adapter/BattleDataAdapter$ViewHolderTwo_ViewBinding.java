/*
 * Fills and clears the seven view fields of BattleDataAdapter.ViewHolderTwo. ButterKnife.bind
 * reaches this class through the holder's binary name plus "_ViewBinding". The constructor
 * requires every id to be present in the row layout, and unbind nulls the same fields.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class BattleDataAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private BattleDataAdapter.ViewHolderTwo target;

  @UiThread
  public BattleDataAdapter$ViewHolderTwo_ViewBinding(BattleDataAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // Only visibility is changed on this view, so it is fetched as a plain View.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    // Any view type other than 1 builds ViewHolderTwo, including rows inflated from the fallback
    // layout, so each layout used that way must define all seven ids or this lookup throws.
    target.tvKda = Utils.findRequiredViewAsType(source, R.id.tv_kda, "field 'tvKda'", TextView.class);
    target.tv_pick_rate = Utils.findRequiredViewAsType(source, R.id.tv_pick_rate, "field 'tv_pick_rate'", TextView.class);
    target.tv_ban_rate = Utils.findRequiredViewAsType(source, R.id.tv_ban_rate, "field 'tv_ban_rate'", TextView.class);
    target.tv_win_rate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tv_win_rate'", TextView.class);
    target.tv_pick_count = Utils.findRequiredViewAsType(source, R.id.tv_pick_count, "field 'tv_pick_count'", TextView.class);
    target.tv_ban_count = Utils.findRequiredViewAsType(source, R.id.tv_ban_count, "field 'tv_ban_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BattleDataAdapter.ViewHolderTwo target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.tvKda = null;
    target.tv_pick_rate = null;
    target.tv_ban_rate = null;
    target.tv_win_rate = null;
    target.tv_pick_count = null;
    target.tv_ban_count = null;
  }
}
