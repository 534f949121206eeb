/*
 * Fills the thirteen view fields of a MationAdapter.SevenHolder and clears them again in unbind.
 * The adapter uses this holder for view types 7 and 8, which inflate two different layouts:
 * item_information_three_vertical and item_information_vertical_3. Both layouts must contain every
 * id read here with a compatible class. Otherwise ButterKnife's Utils throws an
 * IllegalStateException naming the field, and holder construction fails for that view type.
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
import com.renrevik.app.esports.view.progress.ProgressButton;

public class MationAdapter$SevenHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run.
   */
  private MationAdapter.SevenHolder target;

  @UiThread
  public MationAdapter$SevenHolder_ViewBinding(MationAdapter.SevenHolder target, View source) {
    this.target = target;

    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    // ll_no_like must be a RelativeLayout in both layouts this holder is used with.
    target.mLlNoLike = Utils.findRequiredViewAsType(source, R.id.ll_no_like, "field 'mLlNoLike'", RelativeLayout.class);
    target.mTvBannerIcon = Utils.findRequiredViewAsType(source, R.id.tv_banner_icon, "field 'mTvBannerIcon'", TextView.class);
    target.mIvVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'mIvVideoIcon'", ImageView.class);
    // Untyped lookup, because mvLine is a plain View.
    target.mvLine = Utils.findRequiredView(source, R.id.v_line, "field 'mvLine'");
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    // btn_state must be a ProgressButton. The adapter shows it only for rows with skipType 9 and a
    // thirdApp.
    target.mBtnState = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'mBtnState'", ProgressButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MationAdapter.SevenHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw on the check above.
    this.target = null;

    target.mRlContent = null;
    target.mIvHead = null;
    target.mTvTitle = null;
    target.mTvInfo = null;
    target.mTvUserName = null;
    target.mTvNum = null;
    target.mIvDelete = null;
    target.mLlNoLike = null;
    target.mTvBannerIcon = null;
    target.mIvVideoIcon = null;
    target.mvLine = null;
    target.mRlBottom = null;
    target.mBtnState = null;
  }
}
