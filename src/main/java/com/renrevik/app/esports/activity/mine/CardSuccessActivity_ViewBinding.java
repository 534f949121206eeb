/*
 * Binds the icon, title, body and OK button of the result screen into the activity and sends OK
 * clicks, debounced, to its onClick. unbind nulls those fields and removes the listener; calling
 * it twice throws, because target is cleared on the first call.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class CardSuccessActivity_ViewBinding implements Unbinder {
  private CardSuccessActivity target;

  private View okButtonView;

  @UiThread
  public CardSuccessActivity_ViewBinding(final CardSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // btn_ok is both a field and a click source, so the view is also kept in okButtonView for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okButtonView = view;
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
    CardSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnOk = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
