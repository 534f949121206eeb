/*
 * Binds PersoninfoAcitivity's three text fields and its submit button from the inflated layout.
 * The name field is looked up under the et_ali_name id. btn_ok gets a debounced listener that
 * calls target.onClick, but the button is not stored on the activity. unbind nulls the fields,
 * detaches that listener, and throws if called a second time.
 */
package com.renrevik.app.esports.activity.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class PersoninfoAcitivity_ViewBinding implements Unbinder {
  private PersoninfoAcitivity target;

  private View submitButtonView;

  @UiThread
  public PersoninfoAcitivity_ViewBinding(final PersoninfoAcitivity target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    // btn_ok has no activity field, so this reference is the only way unbind can reach it to
    // remove the listener.
    submitButtonView = view;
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
    PersoninfoAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtName = null;
    target.mEtMobile = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
