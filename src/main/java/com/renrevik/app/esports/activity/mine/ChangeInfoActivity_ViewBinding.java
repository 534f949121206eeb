/*
 * Connects ChangeInfoActivity's three @BindView fields to views looked up by id under the given
 * source view, and nulls them again in unbind. findRequiredViewAsType finds each view and casts it
 * to the field's type.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  private ChangeInfoActivity target;

  @UiThread
  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target, View source) {
    this.target = target;

    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.tagInfo = Utils.findRequiredViewAsType(source, R.id.tag_info, "field 'tagInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeInfoActivity target = this.target;
    // unbind works once: the stored target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInfo = null;
    target.mIvDelete = null;
    target.tagInfo = null;
  }
}
