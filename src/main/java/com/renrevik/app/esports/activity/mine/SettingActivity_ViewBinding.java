/*
 * Binds SettingActivity to its layout. The constructor fills the activity's four view fields and
 * attaches a debounced click listener to each of eight views, all forwarding to the activity's
 * single onClick, which tells them apart by id. Each listened view is held in its own field so
 * unbind can detach every listener and drop the references. btn_login serves both as the tvLogin
 * field and as a click target. unbind may be called once, and a second call throws.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and the null check in unbind relies on that.
   */
  private SettingActivity target;

  private View loginView;

  private View logoutView;

  private View feedbackView;

  private View checkUpdateView;

  private View clearCacheView;

  private View contactView;

  private View youngModeView;

  private View nightModeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used twice: castView checks that it is a TextView for tvLogin, and the
    // same view then gets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.btn_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.ivYoung = Utils.findRequiredViewAsType(source, R.id.iv_young, "field 'ivYoung'", ImageView.class);
    target.ivNight = Utils.findRequiredViewAsType(source, R.id.iv_night, "field 'ivNight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.click_user_info, "method 'onClick'");
    // logoutView holds the click_user_info row.
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    // feedbackView holds the about_us row.
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_check_update, "method 'onClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.young_mode, "method 'onClick'");
    youngModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Night mode is the last of the eight listened views, and unbind detaches them in the same
    // order.
    view = Utils.findRequiredView(source, R.id.night_mode, "method 'onClick'");
    nightModeView = view;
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
    SettingActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.tvCache = null;
    target.ivYoung = null;
    target.ivNight = null;

    // Listeners are removed before each reference is dropped, so the views stop calling into the
    // detached activity.
    loginView.setOnClickListener(null);
    loginView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    youngModeView.setOnClickListener(null);
    youngModeView = null;
    nightModeView.setOnClickListener(null);
    nightModeView = null;
  }
}
