/*
 * Fills the eleven view fields of a MationAdapter.TenHolder from an item_information_simple_video
 * row, and clears them in unbind. Each id must be present with a compatible class, or
 * ButterKnife's Utils throws an IllegalStateException naming the field. The adapter may later swap
 * jzvdStd for another player instance. unbind then nulls whichever player the holder holds at that
 * time.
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
import com.renrevik.app.esports.view.jzvd.MyJzvdStd;

public class MationAdapter$TenHolder_ViewBinding implements Unbinder {
  private MationAdapter.TenHolder target;

  @UiThread
  public MationAdapter$TenHolder_ViewBinding(MationAdapter.TenHolder target, View source) {
    this.target = target;

    // rl_top_video must be a LinearLayout. The adapter clears it and adds the shared player to it.
    target.mRlTopVideo = Utils.findRequiredViewAsType(source, R.id.rl_top_video, "field 'mRlTopVideo'", LinearLayout.class);
    target.mRlTopVideoAll = Utils.findRequiredViewAsType(source, R.id.rl_top_video_all, "field 'mRlTopVideoAll'", RelativeLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mIvVideoNum = Utils.findRequiredViewAsType(source, R.id.iv_video_num, "field 'mIvVideoNum'", ImageView.class);
    // mTvInfo comes from tv_video_info here, not from tv_info as in the other holders.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_video_info, "field 'mTvInfo'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mLlNoLike = Utils.findRequiredViewAsType(source, R.id.ll_no_like, "field 'mLlNoLike'", RelativeLayout.class);
    // jzvd_std must be a MyJzvdStd, the player class the adapter sets up and casts to.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvd_std, "field 'jzvdStd'", MyJzvdStd.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MationAdapter.TenHolder target = this.target;
    // A second call throws here, because the reference was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTopVideo = null;
    target.mRlTopVideoAll = null;
    target.mRlContent = null;
    target.mIvUserHead = null;
    target.mIvVideoNum = null;
    target.mTvInfo = null;
    target.mTvUserName = null;
    target.mIvDelete = null;
    target.mLlNoLike = null;
    target.jzvdStd = null;
    target.mIvHead = null;
  }
}
