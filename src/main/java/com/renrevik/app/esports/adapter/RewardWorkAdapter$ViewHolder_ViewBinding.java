/*
 * Fills the view fields of a RewardWorkAdapter.ViewHolder from its row view and clears them again
 * on unbind. The constructor keeps the holder and looks up each id in the source view, failing at
 * once if a view is missing or has the wrong type. unbind nulls the same fields and can succeed
 * only once, because it clears the stored holder first.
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

public class RewardWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardWorkAdapter.ViewHolder target;

  @UiThread
  public RewardWorkAdapter$ViewHolder_ViewBinding(RewardWorkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mvLine is a plain View, so only its presence is checked, not its class.
    target.mvLine = Utils.findRequiredView(source, R.id.mv_line, "field 'mvLine'");
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mTvAlert'", TextView.class);
    target.mTvAtm = Utils.findRequiredViewAsType(source, R.id.tv_atm, "field 'mTvAtm'", TextView.class);
    target.mBtnWork = Utils.findRequiredViewAsType(source, R.id.btn_work, "field 'mBtnWork'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardWorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any second unbind hit the check
    // above.
    this.target = null;

    target.mvLine = null;
    target.mTvContent = null;
    target.mTvAlert = null;
    target.mTvAtm = null;
    target.mBtnWork = null;
    target.mIvIcon = null;
  }
}
