/*
 * Sets the four view fields of HeroDataAdapter.ViewHolderOne from a row's root view and clears
 * them on unbind. The constructor must run before the holder's fields are read. unbind works only
 * once.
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

public class HeroDataAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private HeroDataAdapter.ViewHolderOne target;

  @UiThread
  public HeroDataAdapter$ViewHolderOne_ViewBinding(HeroDataAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout. The typed lookups also throw if the
    // view has the wrong class, so a layout change fails when the row is bound.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvName'", TextView.class);
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon, "field 'ivTeamIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeroDataAdapter.ViewHolderOne target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.tvRank = null;
    target.tvName = null;
    target.ivTeamIcon = null;
  }
}
