/*
 * Connects DialogShare's six fields and its click handler to views in the sheet's layout. The five
 * buttons are each looked up, cast into their fields and given a debouncing listener that forwards
 * to target.onClick. The content container is only looked up. Button references are kept so unbind
 * can detach their listeners after clearing the target's fields, and unbind can run once.
 */
package com.renrevik.app.esports.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class DialogShare_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as finished.
   */
  private DialogShare target;

  private View viewWx;

  private View viewWxFriend;

  private View viewQq;

  private View viewCopy;

  private View viewCancel;

  @UiThread
  public DialogShare_ViewBinding(DialogShare target, View source) {
    this.target = target;

    View view;
    // The container is bound as a field only, and it has no click handler.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Each button is found once, cast to TextView for its field, then given the click route.
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    viewWx = view;
    // Rapid repeat taps are dropped, so one tap starts at most one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_friend, "field 'tvWxFriend' and method 'onClick'");
    target.tvWxFriend = Utils.castView(view, R.id.tv_wx_friend, "field 'tvWxFriend'", TextView.class);
    viewWxFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel goes through the same onClick, which dismisses for any id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogShare target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvWx = null;
    target.tvWxFriend = null;
    target.tvQq = null;
    target.tvCopy = null;
    target.tvCancel = null;

    // Detaching listeners first keeps later taps from reaching a dialog whose fields are already
    // null.
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewWxFriend.setOnClickListener(null);
    viewWxFriend = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
