package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the match-row holder. Every id here must exist in any layout a match row inflates,
 * including the fallback layout for types other than 1 and 2.
 */
public class RecentDataAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private RecentDataAdapter.ViewHolderTwo target;

  @UiThread
  public RecentDataAdapter$ViewHolderTwo_ViewBinding(RecentDataAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // A plain View lookup, so the divider may be any view class.
    target.vTopLine = Utils.findRequiredView(source, 2131297724, "field 'vTopLine'");
    target.tvKda = Utils.findRequiredViewAsType(source, 2131297654, "field 'tvKda'", TextView.class);
    target.tv_pick_rate = Utils.findRequiredViewAsType(source, 2131297623, "field 'tv_pick_rate'", TextView.class);
    target.tv_ban_rate = Utils.findRequiredViewAsType(source, 2131297537, "field 'tv_ban_rate'", TextView.class);
    target.tv_win_rate = Utils.findRequiredViewAsType(source, 2131297700, "field 'tv_win_rate'", TextView.class);
    target.tv_pick_count = Utils.findRequiredViewAsType(source, 2131297622, "field 'tv_pick_count'", TextView.class);
    target.tv_ban_count = Utils.findRequiredViewAsType(source, 2131297536, "field 'tv_ban_count'", TextView.class);
    target.tv_win_count = Utils.findRequiredViewAsType(source, 2131297699, "field 'tv_win_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws.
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
