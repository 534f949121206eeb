/*
 * Wires the views of one trends record row into a TrendsRecordAdapter.MationHolder, and later
 * releases them. The constructor looks up twenty views by id in the row's view and writes each one
 * into the matching holder field. unbind nulls the same fields and drops the holder reference. The
 * instance keeps the holder only between those two calls, so unbind works once per binding and a
 * second call throws.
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

public class TrendsRecordAdapter$MationHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is non-null from construction until the first unbind, and a null
     * value marks the binding as cleared.
     */
    private TrendsRecordAdapter.MationHolder holder;

    /**
     * Every lookup is required: if an id is absent from source, or the view is not the requested
     * class, Utils throws. The row layout must therefore contain each of these ids with a matching
     * type. The description string names the field in that error.
     */
    @UiThread
    public TrendsRecordAdapter$MationHolder_ViewBinding(TrendsRecordAdapter.MationHolder target, View source) {
        this.holder = target;

        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", LinearLayout.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mIvVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'mIvVideoIcon'", ImageView.class);
        // mvLine is typed as a plain View, so it is fetched without a class check and any view
        // type with this id is accepted.
        target.mvLine = Utils.findRequiredView(source, R.id.mv_line, "field 'mvLine'");
        target.mRlReview = Utils.findRequiredViewAsType(source, R.id.rl_review, "field 'mRlReview'", RelativeLayout.class);
        target.mTvCommNum = Utils.findRequiredViewAsType(source, R.id.tv_comm_num, "field 'mTvCommNum'", TextView.class);
        target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
        target.mIvReviewDelete = Utils.findRequiredViewAsType(source, R.id.iv_review_delete, "field 'mIvReviewDelete'", ImageView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mLlAgain = Utils.findRequiredViewAsType(source, R.id.ll_again, "field 'mLlAgain'", LinearLayout.class);
        target.mTvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'mTvAgain'", TextView.class);
        target.mTvAgainMsg = Utils.findRequiredViewAsType(source, R.id.tv_again_msg, "field 'mTvAgainMsg'", TextView.class);
        target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
        target.mTvComm1 = Utils.findRequiredViewAsType(source, R.id.tv_comm1, "field 'mTvComm1'", TextView.class);
        target.mTvComm2 = Utils.findRequiredViewAsType(source, R.id.tv_comm2, "field 'mTvComm2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is read into a local and the field is cleared before the views are nulled.
        // A repeated call then hits the null check and throws instead of passing silently.
        TrendsRecordAdapter.MationHolder target = this.holder;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Nulling every field lets the row's views be released even if the holder itself is kept.
        target.mRlContent = null;
        target.mIvHead = null;
        target.mIvUserHead = null;
        target.mTvTitle = null;
        target.mTvUserName = null;
        target.mTvTime = null;
        target.mIvDelete = null;
        target.mIvVideoIcon = null;
        target.mvLine = null;
        target.mRlReview = null;
        target.mTvCommNum = null;
        target.mTvLikeNum = null;
        target.mIvReviewDelete = null;
        target.mTvState = null;
        target.mLlAgain = null;
        target.mTvAgain = null;
        target.mTvAgainMsg = null;
        target.mLlComment = null;
        target.mTvComm1 = null;
        target.mTvComm2 = null;
    }
}
