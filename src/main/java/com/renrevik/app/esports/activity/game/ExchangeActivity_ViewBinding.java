/*
 * Wires ExchangeActivity's fields to views in the inflated layout and routes two clicks back to
 * it. The constructor looks up each required view by id, casts it to the field's type and assigns
 * it. It also attaches debounced listeners to tv_no_account and btn_ok that call target.onClick.
 * unbind clears every field and both listeners, and refuses a second call.
 */
package com.renrevik.app.esports.activity.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field description is what appears in that error.
    target.mTvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'mTvAccountTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_no_account, "field 'mTvNoAccount' and method 'onClick'");
    target.mTvNoAccount = Utils.castView(view, R.id.tv_no_account, "field 'mTvNoAccount'", TextView.class);
    // The view is kept so unbind can still remove its listener after the activity's field has been
    // cleared.
    tvNoAccountView = view;
    // DebouncingOnClickListener ignores a second click in quick succession, so a double tap on
    // btn_ok does not send the same exchange twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtGameId = Utils.findRequiredViewAsType(source, R.id.et_game_id, "field 'mEtGameId'", EditText.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtAliAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_account, "field 'mEtAliAccount'", EditText.class);
    target.mEtAliName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'mEtAliName'", EditText.class);
    target.mLlAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'mLlAli'", LinearLayout.class);
    target.mLlAliBottom = Utils.findRequiredViewAsType(source, R.id.ll_ali_bottom, "field 'mLlAliBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of working on an already cleared
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccountTitle = null;
    target.mTvNoAccount = null;
    target.mBtnOk = null;
    target.mEtAccount = null;
    target.mEtGameId = null;
    target.mEtArea = null;
    target.mEtMobile = null;
    target.mEtAliAccount = null;
    target.mEtAliName = null;
    target.mLlAli = null;
    target.mLlAliBottom = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point.
    tvNoAccountView.setOnClickListener(null);
    tvNoAccountView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }

  private View tvNoAccountView;
  private View btnOkView;
}
