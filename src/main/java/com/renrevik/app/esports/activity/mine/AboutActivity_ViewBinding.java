/*
 * Connects AboutActivity to its layout. The constructor looks up nine views into the activity's
 * fields and routes clicks on the privacy and user agreement views to its onClick, and unbind
 * undoes both. The two clickable views are kept in fields so that unbind can detach their
 * listeners; a second call to unbind throws.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewPrivacy;

  private View viewUserAgreement;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout edit that drops or retypes one of these views fails at bind time
    // instead of leaving a null field.
    target.tvRlWeb = Utils.findRequiredViewAsType(source, R.id.tv_rl_web, "field 'tvRlWeb'", RelativeLayout.class);
    target.tvRlName = Utils.findRequiredViewAsType(source, R.id.tv_rl_name, "field 'tvRlName'", RelativeLayout.class);
    target.tvRlMobile = Utils.findRequiredViewAsType(source, R.id.tv_rl_mobile, "field 'tvRlMobile'", RelativeLayout.class);
    target.tvRlEmil = Utils.findRequiredViewAsType(source, R.id.tv_rl_emil, "field 'tvRlEmil'", RelativeLayout.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmil = Utils.findRequiredViewAsType(source, R.id.tv_emil, "field 'tvEmil'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewPrivacy = view;
    // The debouncing listener ignores clicks that follow an accepted one until it re-enables
    // itself, which keeps a quick double tap from opening the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above. The listeners are then
    // removed because they capture target and would otherwise keep the activity reachable from its
    // views.
    this.target = null;

    target.tvRlWeb = null;
    target.tvRlName = null;
    target.tvRlMobile = null;
    target.tvRlEmil = null;
    target.tvWeb = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvEmil = null;
    target.tvVersion = null;

    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
  }
}
