/*
 * Binds the four views of a PlayerDataAdapter.ViewHolderOne rank row to the holder's fields, then
 * releases them. The constructor fills every field from the row view when the holder calls
 * ButterKnife.bind. unbind nulls the same fields and can succeed only once per binding.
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

public class PlayerDataAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private PlayerDataAdapter.ViewHolderOne target;

  @UiThread
  public PlayerDataAdapter$ViewHolderOne_ViewBinding(PlayerDataAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the inflated row. The quoted string names
    // the field in that error message.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvName'", TextView.class);
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon, "field 'ivTeamIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDataAdapter.ViewHolderOne target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vTopLine = null;
    target.tvRank = null;
    target.tvName = null;
    target.ivTeamIcon = null;
  }
}
