/*
 * Connects the ten views of RealPlayerAdapter.ViewHolderTwo to its row view, and releases them on
 * unbind(). The holder's constructor calls ButterKnife.bind, which ends up in the constructor
 * here. Each id is looked up under source and stored in the holder field of the same name. Every
 * view type other than 1 yields this holder, so each layout used for those types needs every id
 * listed.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RealPlayerAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private RealPlayerAdapter.ViewHolderTwo target;

  @UiThread
  public RealPlayerAdapter$ViewHolderTwo_ViewBinding(RealPlayerAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // vTopLine is fetched as a plain View with no class check. Every other lookup also checks the
    // view's class and throws if either the id or the class does not match.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon, "field 'ivTeamIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_team_level, "field 'tvLevel'", TextView.class);
    target.tvKda = Utils.findRequiredViewAsType(source, R.id.tv_team_kda, "field 'tvKda'", TextView.class);
    target.tvShuchu = Utils.findRequiredViewAsType(source, R.id.tv_team_shuchu, "field 'tvShuchu'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_team_money, "field 'tvMoney'", TextView.class);
    target.llPlayer = Utils.findRequiredViewAsType(source, R.id.ll_player_content, "field 'llPlayer'", LinearLayout.class);
    target.llEquip = Utils.findRequiredViewAsType(source, R.id.ll_equip_content, "field 'llEquip'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealPlayerAdapter.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw at the check above.
    this.target = null;

    target.vTopLine = null;
    target.ivTeamIcon = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvKda = null;
    target.tvShuchu = null;
    target.tvMoney = null;
    target.llPlayer = null;
    target.llEquip = null;
    target.llContent = null;
  }
}
