/*
 * Connects the twelve views of RealPlayerAdapter.ViewHolderOne to the row view it holds, and
 * releases them later. ButterKnife.bind(this, view) in the holder's constructor leads to the
 * constructor here. That constructor looks up each id under source and assigns the result to the
 * holder field of the same name. unbind() clears the same twelve fields. The holder's fields must
 * keep the names and types used here, and the row layout must contain every id, or binding fails.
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

public class RealPlayerAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private RealPlayerAdapter.ViewHolderOne target;

  @UiThread
  public RealPlayerAdapter$ViewHolderOne_ViewBinding(RealPlayerAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted field name appears in that error. Only view type 1 creates
    // ViewHolderOne, so adapter_real_player_tab_view must hold every id looked up here.
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon, "field 'ivTeamIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_team_level, "field 'tvLevel'", TextView.class);
    target.tvKda = Utils.findRequiredViewAsType(source, R.id.tv_team_kda, "field 'tvKda'", TextView.class);
    target.tvShuchu = Utils.findRequiredViewAsType(source, R.id.tv_team_shuchu, "field 'tvShuchu'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_team_money, "field 'tvMoney'", TextView.class);
    target.tvDalong = Utils.findRequiredViewAsType(source, R.id.tv_team_dalong, "field 'tvDalong'", TextView.class);
    target.tvXiaolong = Utils.findRequiredViewAsType(source, R.id.tv_team_xiaolong, "field 'tvXiaolong'", TextView.class);
    target.tvTa = Utils.findRequiredViewAsType(source, R.id.tv_team_ta, "field 'tvTa'", TextView.class);
    target.llPlayer = Utils.findRequiredViewAsType(source, R.id.ll_player_content, "field 'llPlayer'", LinearLayout.class);
    target.llEquip = Utils.findRequiredViewAsType(source, R.id.ll_equip_content, "field 'llEquip'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealPlayerAdapter.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the views, so a second unbind() stops at the check above and throws
    // instead of running twice.
    this.target = null;

    target.ivTeamIcon = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvKda = null;
    target.tvShuchu = null;
    target.tvMoney = null;
    target.tvDalong = null;
    target.tvXiaolong = null;
    target.tvTa = null;
    target.llPlayer = null;
    target.llEquip = null;
    target.llContent = null;
  }
}
