/*
 * Fills the thirteen view fields of a MationAdapter.MationHolder from its row view, and clears
 * them again in unbind. MationAdapter builds this holder for its default layout item_mation_rv and
 * for the layouts of view types 2 to 5. Each of those layouts must therefore contain every id read
 * here, with a compatible view class. Otherwise ButterKnife's Utils throws an
 * IllegalStateException naming the field, and the holder's constructor fails.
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

public class MationAdapter$MationHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated call is detected.
   */
  private MationAdapter.MationHolder target;

  @UiThread
  public MationAdapter$MationHolder_ViewBinding(MationAdapter.MationHolder target, View source) {
    this.target = target;

    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    // The ll_no_like view must be a RelativeLayout in every layout used with this holder, or the
    // type check fails.
    target.mLlNoLike = Utils.findRequiredViewAsType(source, R.id.ll_no_like, "field 'mLlNoLike'", RelativeLayout.class);
    target.mTvBannerIcon = Utils.findRequiredViewAsType(source, R.id.tv_banner_icon, "field 'mTvBannerIcon'", TextView.class);
    target.mIvVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'mIvVideoIcon'", ImageView.class);
    // mvLine is a plain View field, so this lookup needs no type check.
    target.mvLine = Utils.findRequiredView(source, R.id.v_line, "field 'mvLine'");
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MationAdapter.MationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind throw above.
    this.target = null;

    target.mRlContent = null;
    target.mIvHead = null;
    target.mIvUserHead = null;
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
  }
}
