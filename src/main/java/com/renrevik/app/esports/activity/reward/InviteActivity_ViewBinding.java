/*
 * Binds InviteActivity's five view fields and routes clicks on the share and copy buttons to its
 * onClick through debounced listeners. The two buttons are only click targets, so the private
 * fields are the one place they are held, and unbind uses them to remove the listeners. unbind
 * also nulls the activity's fields, and it throws if called a second time.
 */
package com.renrevik.app.esports.activity.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already unbound.
   */
  private InviteActivity target;

  private View view2131296383;

  private View view2131296379;

  /**
   * Each lookup throws IllegalStateException, naming the field or method in its message, if source
   * lacks the id or the view has the wrong class.
   */
  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.mLlCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'mLlCard'", ScrollView.class);
    target.mTvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'mTvShareCode'", TextView.class);
    // The field mRlContent is filled from the view with id rl_invite_content.
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_invite_content, "field 'mRlContent'", RelativeLayout.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCard = null;
    target.mTvShareCode = null;
    target.mRlContent = null;
    target.mTvCode = null;
    target.mIvBg = null;

    // Removing the listeners drops the anonymous listener objects that captured the activity, so
    // the buttons no longer reach it.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}
