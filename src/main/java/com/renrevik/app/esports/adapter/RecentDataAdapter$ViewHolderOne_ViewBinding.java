/*
 * Binds the three views of RecentDataAdapter.ViewHolderOne from its row view when the holder's
 * constructor calls ButterKnife.bind, and clears them in unbind(). vTopLine is looked up without a
 * class check and the other two with one, and a missing id throws. Because target is cleared on
 * the first unbind(), a second call throws.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecentDataAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private RecentDataAdapter.ViewHolderOne target;

  @UiThread
  public RecentDataAdapter$ViewHolderOne_ViewBinding(RecentDataAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvName'", TextView.class);
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon, "field 'ivTeamIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentDataAdapter.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.tvName = null;
    target.ivTeamIcon = null;
  }
}
