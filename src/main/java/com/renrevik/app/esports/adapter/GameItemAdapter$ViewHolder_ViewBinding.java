/*
 * Binds rl_item, game_tv_name and iv_check of a GameItemAdapter row into its ViewHolder, and
 * unbind nulls them again.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class GameItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameItemAdapter.ViewHolder target;

  @UiThread
  public GameItemAdapter$ViewHolder_ViewBinding(GameItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.game_tv_name, "field 'mTvName'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameItemAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlItem = null;
    target.mTvName = null;
    target.mIvCheck = null;
  }
}
