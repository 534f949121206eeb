/*
 * Connects a TTadScoreHolder to an item_info_tt_simple row by storing its iv_score_ad ImageView.
 * unbind clears the field again and throws when called a second time, because target is nulled
 * first.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class MationAdapter$TTadScoreHolder_ViewBinding implements Unbinder {
  private MationAdapter.TTadScoreHolder target;

  @UiThread
  public MationAdapter$TTadScoreHolder_ViewBinding(MationAdapter.TTadScoreHolder target,
      View source) {
    this.target = target;

    // The adapter also uses this same id as the tag key under which it stores the bound item.
    target.ivScoreAd = Utils.findRequiredViewAsType(source, R.id.iv_score_ad, "field 'ivScoreAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MationAdapter.TTadScoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScoreAd = null;
  }
}
