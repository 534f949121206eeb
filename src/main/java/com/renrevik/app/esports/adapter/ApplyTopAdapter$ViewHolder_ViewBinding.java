/*
 * Fills and later clears the seven view fields of ApplyTopAdapter.ViewHolder. ButterKnife.bind in
 * the holder's constructor finds this class by the holder's binary name plus "_ViewBinding". Its
 * constructor looks each view up by id in the row and stores it in the holder. unbind nulls the
 * fields and forgets the holder.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view.progress.ProgressButton;

public class ApplyTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyTopAdapter.ViewHolder target;

  @UiThread
  public ApplyTopAdapter$ViewHolder_ViewBinding(ApplyTopAdapter.ViewHolder target, View source) {
    this.target = target;

    // ApplyTopAdapter casts this view's params to RecyclerView.LayoutParams, so it must be the
    // row's root.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // ApplyTopAdapter casts this view's params to LinearLayout.LayoutParams, so its parent in the
    // layout must be a LinearLayout.
    target.mRlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'mRlIcon'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mBtnState = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'mBtnState'", ProgressButton.class);
    target.mTvPop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'mTvPop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTopAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mRlIcon = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mIvIcon = null;
    target.mBtnState = null;
    target.mTvPop = null;
  }
}
