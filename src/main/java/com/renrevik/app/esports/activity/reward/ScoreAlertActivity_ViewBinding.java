/*
 * Binds ScoreAlertActivity's text and button fields and forwards debounced clicks on the negative
 * button and the dismiss view to its onClick, which finishes the activity for both. The two
 * clicked views are kept in private fields so unbind can clear their listeners after nulling the
 * activity's fields.
 */
package com.renrevik.app.esports.activity.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class ScoreAlertActivity_ViewBinding implements Unbinder {
  private ScoreAlertActivity target;

  private View view2131296387;

  private View view2131297250;

  @UiThread
  public ScoreAlertActivity_ViewBinding(final ScoreAlertActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_negative is both the tvNegative field, cast to Button, and a click target, so one lookup
    // supplies both.
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onClick'");
    target.tvNegative = Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", Button.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dismiss has no field on the activity, so view2131297250 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'onClick'");
    view2131297250 = view;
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
    ScoreAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvNegative = null;

    // Removing each listener releases the anonymous object that captured the activity.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
  }
}
