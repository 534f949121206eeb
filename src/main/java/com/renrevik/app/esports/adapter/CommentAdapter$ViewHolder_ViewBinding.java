/*
 * Attaches the views of one comment row to the fields of a CommentAdapter.ViewHolder and detaches
 * them again. The constructor finds each view by id in the row and stores it in the holder, so the
 * holder's fields are usable only after it has run. unbind is the matching teardown and may be
 * called once.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the holder whose fields were filled; it is set to null by unbind, and that null is how a
 * second unbind call is detected.
 */
public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or the view is not an ImageView,
    // so a layout change that drops a view fails here at bind time rather than later in the
    // adapter.
    target.mIvHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeadFrame'", ImageView.class);
    target.mIvNameIcon = Utils.findRequiredViewAsType(source, R.id.iv_name_icon, "field 'mIvNameIcon'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'mTvLikeNum'", TextView.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mIlLike = Utils.findRequiredViewAsType(source, R.id.il_like, "field 'mIlLike'", GifImageView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before nulling the fields makes a repeated unbind throw instead of
    // silently doing nothing.
    CommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the row's views be released even if the holder object itself
    // is still referenced.
    target.mIvHeadFrame = null;
    target.mIvNameIcon = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvLikeNum = null;
    target.mLlLike = null;
    target.mTvTime = null;
    target.mTvAnswer = null;
    target.mIvDelete = null;
    target.mIvLike = null;
    target.mIlLike = null;
    target.mLlContent = null;
  }
}
