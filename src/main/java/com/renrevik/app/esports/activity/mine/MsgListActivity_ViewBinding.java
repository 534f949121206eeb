/*
 * Creating this object finds the views in source, fills the activity's badge fields and keeps the
 * two clickable rows; unbind reverses each of those steps. The constructor and unbind must run in
 * that order, and unbind only once, because the cleared target marks the bindings as gone.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

/**
 * Binds the two unread badges of the message categories and routes taps on the two category rows
 * to onClick. A missing id throws while the layout is being bound.
 */
public class MsgListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards means the bindings are gone.
   */
  private MsgListActivity target;

  private View systemView;

  private View twitterView;

  @UiThread
  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_num, "field 'tvMyNum'", TextView.class);
    target.tvActionNum = Utils.findRequiredViewAsType(source, R.id.tv_action_num, "field 'tvActionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSystem, "method 'onClick'");
    systemView = view;
    // Each listener hands the tapped view to the same onClick, so the target tells the two rows
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTwitter, "method 'onClick'");
    twitterView = view;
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
    MsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views makes any second unbind hit the check above and throw.
    this.target = null;

    target.tvMyNum = null;
    target.tvActionNum = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    systemView.setOnClickListener(null);
    systemView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
  }
}
