/*
 * Wires the fourteen views of a message-row holder from its view tree: four LinearLayout sections,
 * two images, seven text views and a divider line. unbind nulls them all again. The holder's
 * constructor reaches this class through ButterKnife.bind.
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

public class MyMessageAdapter$MationHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, so a second unbind can be detected.
   */
  private MyMessageAdapter.MationHolder target;

  /**
   * Must run on the UI thread, where the view tree is read.
   */
  @UiThread
  public MyMessageAdapter$MationHolder_ViewBinding(MyMessageAdapter.MationHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the inflated layout or the view has a
    // different type, and the quoted field name appears in the message.
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", LinearLayout.class);
    target.mRlMine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'mRlMine'", LinearLayout.class);
    target.mRlMation = Utils.findRequiredViewAsType(source, R.id.rl_mation, "field 'mRlMation'", LinearLayout.class);
    target.mRlAtme = Utils.findRequiredViewAsType(source, R.id.rl_atme, "field 'mRlAtme'", LinearLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTrendsName = Utils.findRequiredViewAsType(source, R.id.tv_trends_name, "field 'mTvTrendsName'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvAtme = Utils.findRequiredViewAsType(source, R.id.tv_atme, "field 'mTvAtme'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // The divider is read as a plain View, so no type check is made.
    target.mvLine = Utils.findRequiredView(source, R.id.v_line, "field 'mvLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageAdapter.MationHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every reference is cleared, so the holder no longer holds any of the row's views.
    target.mRlContent = null;
    target.mRlMine = null;
    target.mRlMation = null;
    target.mRlAtme = null;
    target.mIvHead = null;
    target.mIvUserHead = null;
    target.mTvTitle = null;
    target.mTvTrendsName = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mTvSubmit = null;
    target.mTvAtme = null;
    target.mTvComment = null;
    target.mvLine = null;
  }
}
