/*
 * Binds the three views of RewardGoldAdapter.ViewHolder from its row view when the holder's
 * constructor calls ButterKnife.bind, and nulls them in unbind(). Each lookup checks the view's
 * class and throws if the id is missing from adapter_reward_gold_item. The first unbind() clears
 * target, so a second call throws IllegalStateException.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RewardGoldAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardGoldAdapter.ViewHolder target;

  @UiThread
  public RewardGoldAdapter$ViewHolder_ViewBinding(RewardGoldAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvNum'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_gold_day, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardGoldAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvNum = null;
    target.tvDay = null;
  }
}
