/*
 * Fills and clears the two view fields of BattleDataAdapter.ViewHolderOne. ButterKnife.bind finds
 * this class by the holder's binary name plus "_ViewBinding", and unbind nulls both fields.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class BattleDataAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private BattleDataAdapter.ViewHolderOne target;

  @UiThread
  public BattleDataAdapter$ViewHolderOne_ViewBinding(BattleDataAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    // Looked up without a type check, since the holder keeps it as a plain View and only changes
    // its visibility.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BattleDataAdapter.ViewHolderOne target = this.target;
    // Fails when called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.tvTime = null;
  }
}
