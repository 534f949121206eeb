/*
 * Connects the eight view fields of RealBattleAdapter's row holder to views in a team-stats row,
 * and clears them again later. The constructor looks up each view by id in the source view. The
 * divider is fetched as a plain View without a type check, and the texts and icon are fetched with
 * their exact classes. Butter Knife throws if any id is missing or a typed view does not match.
 * unbind nulls every field and can succeed only once per binding.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class RealBattleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This binding owns the holder's fields. A null here marks the binding as cleared.
   */
  private RealBattleAdapter.ViewHolder target;

  @UiThread
  public RealBattleAdapter$ViewHolder_ViewBinding(RealBattleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The holder only needs visibility and skinning for this divider, so no cast is requested.
    target.vTopLine = Utils.findRequiredView(source, R.id.vTopLine, "field 'vTopLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKill = Utils.findRequiredViewAsType(source, R.id.tv_kill, "field 'tvKill'", TextView.class);
    target.tvTuita = Utils.findRequiredViewAsType(source, R.id.tv_tuita, "field 'tvTuita'", TextView.class);
    target.tvDalong = Utils.findRequiredViewAsType(source, R.id.tv_dalong, "field 'tvDalong'", TextView.class);
    target.tvXiaolong = Utils.findRequiredViewAsType(source, R.id.tv_xiaolong, "field 'tvXiaolong'", TextView.class);
    target.tvShuijing = Utils.findRequiredViewAsType(source, R.id.tv_shuijing, "field 'tvShuijing'", TextView.class);
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon, "field 'ivTeamIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the reference is cleared, so the fields can still be
    // nulled afterwards.
    RealBattleAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.tvName = null;
    target.tvKill = null;
    target.tvTuita = null;
    target.tvDalong = null;
    target.tvXiaolong = null;
    target.tvShuijing = null;
    target.ivTeamIcon = null;
  }
}
