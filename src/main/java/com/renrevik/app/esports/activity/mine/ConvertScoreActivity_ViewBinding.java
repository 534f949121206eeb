/*
 * Wires ConvertScoreActivity's two buttons to its onClick method and undoes that on unbind. Each
 * button is found by id and kept in a field. Each gets a DebouncingOnClickListener that forwards
 * the click to target.onClick.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class ConvertScoreActivity_ViewBinding implements Unbinder {
  private ConvertScoreActivity target;

  /**
   * The button references are kept only so unbind can remove their listeners.
   */
  private View viewScore2yq;

  private View viewScore2qb;

  @UiThread
  public ConvertScoreActivity_ViewBinding(final ConvertScoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_score2yq, "method 'onClick'");
    viewScore2yq = view;
    // The debouncing listener drops rapid repeated taps instead of calling onClick for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_score2qb, "method 'onClick'");
    viewScore2qb = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewScore2yq.setOnClickListener(null);
    viewScore2yq = null;
    viewScore2qb.setOnClickListener(null);
    viewScore2qb = null;
  }
}
