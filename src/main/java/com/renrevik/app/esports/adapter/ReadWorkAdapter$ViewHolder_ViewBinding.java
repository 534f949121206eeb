/*
 * Connects the six view fields of ReadWorkAdapter's row holder to views in a row layout, and
 * clears them again later. The constructor looks up each view by id in the source view. Butter
 * Knife's required lookup throws if an id is missing or the view is not of the requested class.
 * unbind releases the holder and nulls every field it set, and can succeed only once per binding.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class ReadWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This binding owns the holder's view fields. A null here marks the binding as already cleared.
   */
  private ReadWorkAdapter.ViewHolder target;

  @UiThread
  public ReadWorkAdapter$ViewHolder_ViewBinding(ReadWorkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mTvAlert'", TextView.class);
    target.mTvAtm = Utils.findRequiredViewAsType(source, R.id.tv_atm, "field 'mTvAtm'", TextView.class);
    // The button id is bound as a plain TextView, so only TextView members are reachable through
    // this field.
    target.mBtnWork = Utils.findRequiredViewAsType(source, R.id.btn_work, "field 'mBtnWork'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first, so its fields can still be nulled after the stored
    // reference is cleared.
    ReadWorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind call fails at the check above
    // instead of nulling fields twice.
    this.target = null;

    target.mLlContent = null;
    target.mTvContent = null;
    target.mTvAlert = null;
    target.mTvAtm = null;
    target.mBtnWork = null;
    target.progressBar = null;
  }
}
