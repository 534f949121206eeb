/*
 * Binds WriteCodeActivity's input field, alert text and OK button, and routes debounced clicks on
 * the button to its onClick, which submits the code. unbind nulls the three fields and removes the
 * button's listener, and it throws if the binding was already cleared.
 */
package com.renrevik.app.esports.activity.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class WriteCodeActivity_ViewBinding implements Unbinder {
  private WriteCodeActivity target;

  private View view2131296388;

  @UiThread
  public WriteCodeActivity_ViewBinding(final WriteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mTvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mTvAlert'", TextView.class);
    // btn_ok is looked up once and serves as both the mBtnOk field and the click target, so the
    // field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    view2131296388 = view;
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
    WriteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mTvAlert = null;
    target.mBtnOk = null;

    // The listener captures the activity, so removing it keeps the button from referencing the
    // activity after unbind.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
