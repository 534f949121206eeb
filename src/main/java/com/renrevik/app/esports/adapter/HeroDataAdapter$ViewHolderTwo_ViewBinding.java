/*
 * Sets the eight fields of HeroDataAdapter.ViewHolderTwo, the statistics row, from views found by
 * id in the row's root view. unbind later sets the same eight fields back to null. The
 * ViewHolderTwo constructor creates this object through ButterKnife.bind, so every field is set
 * before bindStatsItem reads it.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class HeroDataAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private HeroDataAdapter.ViewHolderTwo target;

  @UiThread
  public HeroDataAdapter$ViewHolderTwo_ViewBinding(HeroDataAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // The divider stays a plain View and is never cast. All seven text cells must be TextViews, or
    // the typed lookup throws with the field name in its message.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvKda = Utils.findRequiredViewAsType(source, R.id.tv_kda, "field 'tvKda'", TextView.class);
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
    HeroDataAdapter.ViewHolderTwo target = this.target;
    // The nulling order matches the lookup order above. Any field added to the holder has to be
    // added in both places.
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
