/*
 * Binds the content, alert, action-button and icon views of a new-hand task row holder and
 * releases them on unbind. The action button is looked up as a TextView.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class NewHandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHandAdapter.ViewHolder target;

  @UiThread
  public NewHandAdapter$ViewHolder_ViewBinding(NewHandAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception that cites the quoted field name.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mTvAlert'", TextView.class);
    target.mBtnWork = Utils.findRequiredViewAsType(source, R.id.btn_work, "field 'mBtnWork'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHandAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvAlert = null;
    target.mBtnWork = null;
    target.mIvIcon = null;
  }
}
