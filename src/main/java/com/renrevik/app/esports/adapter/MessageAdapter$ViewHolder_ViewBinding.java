/*
 * Sets the seven fields of MessageAdapter.ViewHolder from a message row's root view, with each
 * lookup checked for presence and type. unbind clears all seven, and a second call throws.
 * ButterKnife.bind in the holder's constructor creates this object.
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

/**
 * Fills MessageAdapter.ViewHolder's fields from the message row view.
 */
public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Only the divider is untyped. ivHead and ivNext must be ImageViews, because MessageAdapter
    // calls setImageResource on them, and llContent must be a LinearLayout for its background.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.msg_iv_head, "field 'ivHead'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // Throwing on a second call keeps a cleared binding from being reused silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.tvSendTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivHead = null;
    target.ivNext = null;
    target.llContent = null;
  }
}
