/*
 * Fills the twelve view fields of a MationAdapter.NineHolder and clears them again in unbind. The
 * row is inflated from item_information_vertical_2, the layout for view type 9. Each id must exist
 * there with a compatible class, or ButterKnife's Utils throws an IllegalStateException naming the
 * field. unbind works only once, because it drops the holder reference before nulling the fields.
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

public class MationAdapter$NineHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, and that null is what the repeated-call check
   * looks for.
   */
  private MationAdapter.NineHolder target;

  @UiThread
  public MationAdapter$NineHolder_ViewBinding(MationAdapter.NineHolder target, View source) {
    this.target = target;

    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mIvTopOne = Utils.findRequiredViewAsType(source, R.id.iv_top_one, "field 'mIvTopOne'", ImageView.class);
    target.mIvTopTwo = Utils.findRequiredViewAsType(source, R.id.iv_top_two, "field 'mIvTopTwo'", ImageView.class);
    target.mIvTopThird = Utils.findRequiredViewAsType(source, R.id.iv_top_third, "field 'mIvTopThird'", ImageView.class);
    target.mTvBannerIcon = Utils.findRequiredViewAsType(source, R.id.tv_banner_icon, "field 'mTvBannerIcon'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // btn_state must be a ProgressButton. The adapter passes this view to bindButton for
    // third-party app rows.
    target.mBtnState = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'mBtnState'", ProgressButton.class);
    target.mIvVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'mIvVideoIcon'", ImageView.class);
    // Untyped lookup, because mvLine is declared as a plain View.
    target.mvLine = Utils.findRequiredView(source, R.id.v_line, "field 'mvLine'");
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MationAdapter.NineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a second unbind fails on the check above rather than
    // touching the holder again.
    this.target = null;

    target.mRlContent = null;
    target.mIvTopOne = null;
    target.mIvTopTwo = null;
    target.mIvTopThird = null;
    target.mTvBannerIcon = null;
    target.mTvTitle = null;
    target.mTvUserName = null;
    target.mTvNum = null;
    target.mBtnState = null;
    target.mIvVideoIcon = null;
    target.mvLine = null;
    target.mRlBottom = null;
  }
}
