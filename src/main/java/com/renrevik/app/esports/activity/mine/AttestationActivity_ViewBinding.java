/*
 * Connects AttestationActivity to its layout. Four buttons are stored into the activity's fields,
 * and those buttons plus four row views send their clicks to its onClick. Every clickable view is
 * also kept here so that unbind can remove its listener; unbind nulls the target first, so a
 * second call throws.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class AttestationActivity_ViewBinding implements Unbinder {
  private AttestationActivity target;

  private View viewBtnCard;

  private View viewBtnName;

  private View viewBtnPhoto;

  private View viewBtnMobile;

  private View viewRlCard;

  private View viewRlPhoto;

  private View viewRlMobile;

  private View viewRlName;

  @UiThread
  public AttestationActivity_ViewBinding(final AttestationActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup. For a button it is first found as a plain View, then
    // castView checks that it is a Button and throws with the quoted field name if it is not.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_card, "field 'btnCard' and method 'onClick'");
    target.btnCard = Utils.castView(view, R.id.btn_card, "field 'btnCard'", Button.class);
    viewBtnCard = view;
    // Each listener is debounced: a click that follows an accepted one before the listener
    // re-enables itself is dropped, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "field 'btnPhoto' and method 'onClick'");
    target.btnPhoto = Utils.castView(view, R.id.btn_photo, "field 'btnPhoto'", Button.class);
    viewBtnPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_name, "field 'btnName' and method 'onClick'");
    target.btnName = Utils.castView(view, R.id.btn_name, "field 'btnName'", Button.class);
    viewBtnName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mobile, "field 'btnMobile' and method 'onClick'");
    target.btnMobile = Utils.castView(view, R.id.btn_mobile, "field 'btnMobile'", Button.class);
    viewBtnMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    // The rows are bound for clicks only, with no field, because onClick only needs their ids.
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'onClick'");
    viewRlCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClick'");
    viewRlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onClick'");
    viewRlMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    viewRlName = view;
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
    AttestationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both steps are needed. Nulling the fields lets the activity drop its views, and removing the
    // listeners stops the views from reaching the activity through the captured target.
    target.btnCard = null;
    target.btnPhoto = null;
    target.btnName = null;
    target.btnMobile = null;

    // The constructor sets eight listeners and all eight are removed here. Any clickable view
    // added above needs a matching field and a matching removal.
    viewBtnCard.setOnClickListener(null);
    viewBtnCard = null;
    viewBtnPhoto.setOnClickListener(null);
    viewBtnPhoto = null;
    viewBtnName.setOnClickListener(null);
    viewBtnName = null;
    viewBtnMobile.setOnClickListener(null);
    viewBtnMobile = null;
    viewRlCard.setOnClickListener(null);
    viewRlCard = null;
    viewRlPhoto.setOnClickListener(null);
    viewRlPhoto = null;
    viewRlMobile.setOnClickListener(null);
    viewRlMobile = null;
    viewRlName.setOnClickListener(null);
    viewRlName = null;
  }
}
