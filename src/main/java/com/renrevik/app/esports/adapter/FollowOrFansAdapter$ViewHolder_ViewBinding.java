/*
 * Binds the four views of a FollowOrFansAdapter row into its ViewHolder and nulls them again on
 * unbind. unbind throws on a second call.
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
import com.renrevik.app.esports.view2.CornerButton;

public class FollowOrFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowOrFansAdapter.ViewHolder target;

  @UiThread
  public FollowOrFansAdapter$ViewHolder_ViewBinding(FollowOrFansAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // vTopLine is looked up as a plain View with no class check. The other three must match their
    // declared class.
    target.vTopLine = Utils.findRequiredView(source, R.id.vTopLine, "field 'vTopLine'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mine_apply_tv_name, "field 'mTvName'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mBtnState = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'mBtnState'", CornerButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowOrFansAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.mTvName = null;
    target.mIvIcon = null;
    target.mBtnState = null;
  }
}
