/*
 * Connects LoginActivity's view fields to the views in its layout and releases them again.
 * ButterKnife.bind(this) in LoginActivity runs the constructor, which looks up each view by id and
 * casts it to the field's type. unbind later drops the target and sets the same nine fields back
 * to null.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
    // naming the quoted field in its message.
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtVercode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'mEtVercode'", EditText.class);
    target.mTvGetVercode = Utils.findRequiredViewAsType(source, R.id.tv_get_vercode, "field 'mTvGetVercode'", TextView.class);
    target.mIvWxLogin = Utils.findRequiredViewAsType(source, R.id.iv_wx_login, "field 'mIvWxLogin'", ImageView.class);
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'mTvXieyi'", TextView.class);
    target.mTvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'mTvYinsi'", TextView.class);
    target.mLlWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'mLlWx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRegister = null;
    target.mEtAccount = null;
    target.mEtVercode = null;
    target.mTvGetVercode = null;
    target.mIvWxLogin = null;
    target.mTvTopTitle = null;
    target.mTvXieyi = null;
    target.mTvYinsi = null;
    target.mLlWx = null;
  }
}
