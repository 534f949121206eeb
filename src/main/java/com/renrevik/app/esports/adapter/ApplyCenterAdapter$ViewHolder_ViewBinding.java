/*
 * Fills and later clears the seven view fields of ApplyCenterAdapter.ViewHolder. ButterKnife.bind
 * in the holder's constructor finds this class by the holder's binary name plus "_ViewBinding".
 * Its constructor looks each view up by id in the row and stores it in the holder. unbind nulls
 * the same fields and drops the link to the holder.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view.progress.ProgressButton;

public class ApplyCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyCenterAdapter.ViewHolder target;

  @UiThread
  public ApplyCenterAdapter$ViewHolder_ViewBinding(ApplyCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ApplyCenterAdapter casts this view's layout params to RecyclerView.LayoutParams, so this id
    // has to sit on the row's root view.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // Each required lookup throws when the id is absent or the view is of another class.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvBigIcon = Utils.findRequiredViewAsType(source, R.id.iv_big_icon, "field 'mIvBigIcon'", ImageView.class);
    target.mBtnState = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'mBtnState'", ProgressButton.class);
    target.labelFlow = Utils.findRequiredViewAsType(source, R.id.label_flow, "field 'labelFlow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCenterAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mIvIcon = null;
    target.mIvBigIcon = null;
    target.mBtnState = null;
    target.labelFlow = null;
  }
}
