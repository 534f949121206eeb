/*
 * Fills the three text views of a score-list row holder from the row's view tree and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by name.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class MineScoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineScoreListAdapter.ViewHolder target;

  @UiThread
  public MineScoreListAdapter$ViewHolder_ViewBinding(MineScoreListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineScoreListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvScore = null;
  }
}
